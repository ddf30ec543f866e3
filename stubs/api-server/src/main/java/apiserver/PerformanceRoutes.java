// Part of the API server stand-in: the performance tab of a student's profile (tab category 5, answered through
// HomeworkRoutes' /v2/profiles/users/data): the tests of a sub-tab (1 batch tests, 2 course tests), filtered by batches
// (batchIdColl), courses, dates (startDate/endDate, yyyy-MM-dd) and test types (1 online, 2 offline, 3 practice, 4 subjective).
// Seed: student 201's tests: in batch 11 online ones 3 and 20 days ago, a subjective one 1 day ago and an offline one 30
// days ago, in batch 12 an online one 5 days ago; practice tests of course 5 (10 days ago) and course 6 (15 days ago).
package apiserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class PerformanceRoutes {
    static final int TAB_CATEGORY = 5, BATCH_TESTS = 1, COURSE_TESTS = 2;
    static final Map<String, Object> TAB = Map.of("tabName", "performance", "tabNameToShow", "Performance", "tabCategory", TAB_CATEGORY,
            "subTabs", List.of(subTab(BATCH_TESTS, "Batch test", "batchIdColl"), subTab(COURSE_TESTS, "Course test", "courses")));
    public final List<Map<String, Object>> tests = new ArrayList<>();

    PerformanceRoutes() {
        test(61, "Algebra test", 1, BATCH_TESTS, 11, 3);
        test(62, "Geometry test", 1, BATCH_TESTS, 11, 20);
        test(63, "Essay test", 4, BATCH_TESTS, 11, 1);
        test(64, "Mensuration test", 1, BATCH_TESTS, 12, 5);
        test(65, "Geometry worksheet", 2, BATCH_TESTS, 11, 30);
        test(66, "Algebra practice", 3, COURSE_TESTS, 5, 10);
        test(67, "Old course quiz", 3, COURSE_TESTS, 6, 15);
    }

    private static Map<String, Object> subTab(int id, String name, String groupFilter) {
        List<Map<String, String>> filters = new ArrayList<>();
        for (String key : new String[]{"dateRange", "testType", groupFilter}) filters.add(Map.of("key", key));
        return Map.of("id", id, "name", name, "filters", filters);
    }

    // A test of a batch or course (groupId) taken some days ago; offline tests have no solution page
    private void test(int id, String name, int type, int subTab, int groupId, int daysAgo) {
        Map<String, Object> test = new LinkedHashMap<>(Map.of("id", id, "testName", name, "testType", type, "subTabId", subTab,
                "groupId", groupId, "testDate", LocalDate.now().minusDays(daysAgo).toString(), "marks", 40, "maxMarks", 50));
        if (type != 2) test.put("solutionUrl", "https://tests.example.com/solutions/" + id);
        tests.add(test);
    }

    synchronized Object tests(Request request) {
        int subTab = request.queryInt("subTabId");
        if (subTab != BATCH_TESTS && subTab != COURSE_TESTS) throw new ApiError(400, "No such sub-tab");
        List<Integer> groups = ids(request.query(subTab == BATCH_TESTS ? "batchIdColl" : "courses"));
        List<Integer> types = ids(request.query("testType"));
        String start = request.query("startDate"), end = request.query("endDate");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> test : tests) {
            String date = (String) test.get("testDate");
            if ((int) test.get("subTabId") == subTab && (groups.isEmpty() || groups.contains((Integer) test.get("groupId")))
                    && (types.isEmpty() || types.contains((Integer) test.get("testType")))
                    && (start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0))
                found.add(test);
        }
        return ApiServer.data(Map.of("performanceData", found));
    }

    // "1,2" as ids; bad input is refused
    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list == null || list.isEmpty()) return ids;
        try {
            for (String id : list.split(",")) ids.add(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Bad id list: " + list);
        }
        return ids;
    }
}
