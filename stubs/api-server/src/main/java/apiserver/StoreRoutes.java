// Part of the API server stand-in: the store's course tabs and courses (searched and paged), and the survey or
// deeplink that a screen's survey check answers.
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.Request;

public class StoreRoutes {
    public final List<Map<String, String>> tabs = new ArrayList<>();
    public final List<Map<String, Object>> courses = new ArrayList<>();
    // a screen's survey check answer ({type, surveyHash, deeplinkHash, deeplink}); none: no survey
    public final Map<String, Map<String, Object>> surveys = new HashMap<>();

    StoreRoutes(ApiServer server) {
        tabs.add(Map.of("tabName", "All courses", "tabCategory", "1"));
        tabs.add(Map.of("tabName", "Test series", "tabCategory", "2"));
        courses.add(course(1, "Algebra Foundation", "1", 1000, 200, Map.of("isPurchased", 0, "courseTags", List.of("Bestseller", "Class 10"),
                "couponTagEmblem", Map.of("text", "WELCOME10 applies", "color", "#FFFFFF", "bgColor", "#FC7C49"))));
        courses.add(course(2, "Geometry Live", "1", 1500, 0, Map.of("isPurchased", 1)));
        courses.add(course(3, "Trigonometry Plus", "1", 1200, 0, Map.of("isPurchased", 0, "unpaidInstallment", 1)));
        for (int i = 4; i <= 24; i++) courses.add(course(i, "Practice Set " + i, "1", 300, 0, Map.of()));
        courses.add(course(25, "Mock Test Series", "2", 500, 100, Map.of()));

        server.route("GET", "/v2/course/coursesTabList", request -> ApiServer.data(Map.of("tabs", tabs)));
        server.route("GET", "/v2/courses", this::courses);
        server.route("GET", "/v2/org/monkey", request -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("data", surveys.get(request.query("screen")));
            return answer;
        });
    }

    private static Map<String, Object> course(int id, String name, String category, float price, float discount, Map<String, Object> more) {
        Map<String, Object> course = new HashMap<>(more);
        course.put("id", id);
        course.put("name", name);
        course.put("tabCategory", category);
        course.put("price", price);
        course.put("discount", discount);
        return course;
    }

    // A tab's courses whose name holds the search text, a page (limit, offset) at a time
    private Object courses(Request request) {
        String category = request.query("tabCategoryId");
        String search = request.query("search");
        int limit = request.queryInt("limit");
        int offset = request.queryInt("offset");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            if (category != null && !category.equals(course.get("tabCategory"))) continue;
            if (search != null && !((String) course.get("name")).toLowerCase().contains(search.toLowerCase())) continue;
            found.add(course);
        }
        return ApiServer.data(Map.of("courses", found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))));
    }
}
