// Part of the API server stand-in: a homework's students (who submitted it, the batch's students) and their bulk
// approval, a student's test result, and the profile tabs of a student (batches, info with parents) with the parents'
// contacts, courses and assignments (filtered by date), the performance tab through PerformanceRoutes. Profile photos are
// uploaded through UploadRoutes.
// Seed: homework 31 of batch MATHS10 with 25 students (even ids submitted), student 201 with parent 301, one course and
// assignments submitted 2, 20 and 60 days ago; the results of test T1 (course 5, content 7) and of the live tab's quiz
// T704 (batch 11, content 704).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class HomeworkRoutes {
    static final int HOMEWORK_ID = 31, STUDENT_ID = 201;
    public final Map<Integer, String> students = new TreeMap<>();
    public final List<Integer> submitted = new ArrayList<>();
    public final List<Integer> approved = new ArrayList<>();
    public final Map<Integer, Map<String, String>> parents = new LinkedHashMap<>();
    public final Map<Integer, Map<String, String>> profiles = new TreeMap<>();
    public final Map<String, Map<String, Object>> testStats = new TreeMap<>(); // "course/test/content" -> the result
    public final UploadRoutes uploads;
    public final PerformanceRoutes performance = new PerformanceRoutes();
    private int nextParentId = 301;

    HomeworkRoutes(ApiServer server) {
        for (int id = 1; id <= 25; id++) {
            students.put(id, String.format("Student %02d", id));
            if (id % 2 == 0) submitted.add(id);
        }
        addParent("Ravi Kumar", "9876543210", "ravi@example.com");
        profiles.put(STUDENT_ID, new TreeMap<>(Map.of("name", "Asha Kumar", "mobile", "9123456780")));
        testStats.put("5/T1/7", Map.of("testName", "Algebra test", "marks", 42.5, "maxMarks", 50, "rank", 3, "totalStudents", 25,
                "correct", 17, "incorrect", 3));
        testStats.put("11/T704/704", Map.of("testName", "Equations quiz", "marks", 8, "maxMarks", 10, "rank", 1, "totalStudents", 12,
                "correct", 4, "incorrect", 1));
        uploads = new UploadRoutes(server);
        server.route("GET", "/v3/homework/(\\d+)/students", this::homeworkStudents);
        server.route("GET", "/v2/batches/([^/]+)/students", this::batchStudents);
        server.route("POST", "/v3/homework/(\\d+)/approve", this::approve);
        server.route("GET", "/v2/course/content/testStats/(\\d+)/([^/]+)/(\\d+)", this::testStats);
        server.route("GET", "/v2/profiles/users/tabs", this::tabs);
        server.route("GET", "/v2/profiles/users/data", this::tabData);
        server.route("POST", "/tutors/students/(\\d+)/parents", this::addParent);
        server.route("DELETE", "/v2/tutors/remove/parent/(\\d+)/(\\d+)", this::removeParent);
        server.route("POST", "/tutors/update/profile", this::updateProfile);
        server.route("POST", "/v2/profiles/users/details/update", this::updateDetails);
    }

    private synchronized void addParent(String name, String mobile, String email) {
        Map<String, String> parent = new TreeMap<>(Map.of("name", name, "mobile", mobile));
        if (email != null) parent.put("email", email);
        parents.put(nextParentId++, parent);
    }

    private List<Map<String, Object>> page(List<Integer> ids, Request request, boolean withAnswers) {
        String search = request.query("search");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids) {
            if (search != null && !students.get(id).toLowerCase().contains(search.toLowerCase())) continue;
            Map<String, Object> row = new LinkedHashMap<>(Map.of("studentId", id, "name", students.get(id)));
            if (withAnswers) row.put("attachments", 1);
            rows.add(row);
        }
        int offset = request.queryInt("offset"), limit = request.queryInt("limit");
        return rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size()));
    }

    private Object homeworkStudents(Request request) {
        if (Integer.parseInt(request.path.group(1)) != HOMEWORK_ID) throw new ApiError(404, "No such homework");
        List<Integer> ids = "submitted".equals(request.query("status")) ? submitted : new ArrayList<>(students.keySet());
        return ApiServer.data(Map.of("students", page(ids, request, true), "totalCount", ids.size()));
    }

    private Object batchStudents(Request request) {
        if (!"MATHS10".equals(request.path.group(1))) throw new ApiError(404, "No such batch");
        return ApiServer.data(Map.of("students", page(new ArrayList<>(students.keySet()), request, false)));
    }

    private synchronized Object approve(Request request) {
        boolean all = request.body.has("isAllSelected") && request.body.get("isAllSelected").getAsBoolean();
        List<Integer> selected = ids(request.body, "selectedStudents"), unselected = ids(request.body, "unselectedStudents");
        if (!all && selected.isEmpty()) throw new ApiError(400, "Select the students to approve");
        for (int id : all ? submitted : selected) if (!unselected.contains(id) && !approved.contains(id)) approved.add(id);
        return ApiServer.message(approved.size() + " approved");
    }

    private static List<Integer> ids(JsonObject body, String key) {
        List<Integer> ids = new ArrayList<>();
        if (body.has(key)) for (JsonElement id : body.getAsJsonArray(key)) ids.add(id.getAsInt());
        return ids;
    }

    private Object testStats(Request request) {
        Map<String, Object> stats = testStats.get(request.path.group(1) + "/" + request.path.group(2) + "/" + request.path.group(3));
        if (stats == null) throw new ApiError(404, "No such test");
        return ApiServer.data(stats);
    }

    private Object tabs(Request request) {
        Map<String, String> profile = profile(request.queryInt("userId"));
        Map<String, Object> meta = new LinkedHashMap<>(profile);
        meta.put("userId", request.queryInt("userId"));
        meta.put("type", 1);
        List<Map<String, Object>> tabs = List.of(
                Map.of("tabName", "batches", "tabNameToShow", "Batches", "tabCategory", 2),
                Map.of("tabName", "info", "tabNameToShow", "Info", "tabCategory", 1),
                Map.of("tabName", "courses", "tabNameToShow", "Courses", "tabCategory", 3),
                Map.of("tabName", "assignments", "tabNameToShow", "Assignments", "tabCategory", 4),
                PerformanceRoutes.TAB);
        return ApiServer.data(Map.of("metaData", meta, "tabs", tabs));
    }

    private Map<String, String> profile(int userId) {
        Map<String, String> profile = profiles.get(userId);
        if (profile == null) throw new ApiError(404, "No such user");
        return profile;
    }

    private synchronized Object tabData(Request request) {
        profile(request.queryInt("userId"));
        // the categories as the performance filter asks for them: 2 batches, 3 courses
        switch (request.queryInt("tabCategoryId")) {
            case 2:
                return ApiServer.data(Map.of("responseData", List.of(Map.of("batchId", 11, "batchName", "Class 10 Maths", "batchCode", "MATHS10", "attendance", "90%"))));
            case 3:
                return ApiServer.data(Map.of("responseData", Map.of("courses", List.of(Map.of("id", 5, "name", "Algebra crash course")))));
            case 4:
                return ApiServer.data(Map.of("responseData", assignments(request.query("startDate"), request.query("endDate"))));
            case PerformanceRoutes.TAB_CATEGORY:
                return performance.tests(request);
            case 1:
                List<Map<String, Object>> items = new ArrayList<>();
                parents.forEach((id, parent) -> {
                    Map<String, Object> item = new LinkedHashMap<>(parent);
                    item.put("id", id);
                    item.put("keyToShow", "Parent");
                    item.put("value", parent.get("name"));
                    items.add(item);
                });
                Map<String, Object> section = Map.of("sectionId", 3, "sectionName", "Parents", "sectionNameToShow", "Parents",
                        "isValueEditable", 1, "subSections", items, "sectionFooter", Map.of("text", "Add parent"));
                return ApiServer.data(Map.of("responseData", List.of(section)));
            default:
                throw new ApiError(406, "No data for this tab");
        }
    }

    // The assignments submitted between two dates (yyyy-MM-dd, either may be left out)
    private static List<Map<String, Object>> assignments(String start, String end) {
        List<Map<String, Object>> assignments = new ArrayList<>();
        int id = 41;
        for (int daysAgo : new int[]{2, 20, 60}) {
            String date = LocalDate.now().minusDays(daysAgo).toString();
            if ((start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0))
                assignments.add(Map.of("id", id, "topic", "Homework " + id, "tutorName", "Mr Rao", "submissionDate", date,
                        "statusToShow", "Submitted", "statusColor", "#2E7D32"));
            id++;
        }
        return assignments;
    }

    // A parent's mobile number is ten digits
    private static String mobile(JsonObject body) {
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : "";
        if (!mobile.matches("\\+?\\d*\\d{10}")) throw new ApiError(400, "Enter a valid mobile number");
        return mobile;
    }

    private Object addParent(Request request) {
        if (Integer.parseInt(request.path.group(1)) != STUDENT_ID) throw new ApiError(404, "No such student");
        String name = request.body.has("name") ? request.body.get("name").getAsString() : "";
        if (name.isEmpty()) throw new ApiError(400, "Enter the parent's name");
        addParent(name, mobile(request.body), request.body.has("email") ? request.body.get("email").getAsString() : null);
        return ApiServer.message("Parent added");
    }

    private synchronized Object removeParent(Request request) {
        if (parents.remove(Integer.parseInt(request.path.group(2))) == null) throw new ApiError(404, "No such parent");
        return ApiServer.message("Parent removed");
    }

    private synchronized Object updateProfile(Request request) {
        int userId = request.body.get("userId").getAsInt();
        Map<String, String> user = parents.containsKey(userId) ? parents.get(userId) : profile(userId);
        String mobile = request.body.has("mobile") ? mobile(request.body) : null;
        user.put("name", request.body.get("name").getAsString());
        if (mobile != null) user.put("mobile", mobile);
        return ApiServer.message("Profile updated");
    }

    private synchronized Object updateDetails(Request request) {
        JsonElement url = request.body.get("imageUrl");
        profile(request.queryInt("userId")).put("imageUrl", url == null || url.isJsonNull() ? "" : url.getAsString());
        return ApiServer.message("Profile updated");
    }
}
