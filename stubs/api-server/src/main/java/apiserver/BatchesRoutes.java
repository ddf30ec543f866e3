// Part of the API server stand-in: the tutor's batches (list, create, archive, delete), a batch screen's tab order,
// the create form's category/course/subject lists and code check, a video resource's status, and a batch's live session (deleted).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

class BatchesRoutes {
    static final String[][] TABS = {{"OVERVIEW", "Overview"}, {"TIMETABLE", "Timetable"}, {"RESOURCES", "Resources"}, {"LIVE_CLASSES", "Live Classes"}};
    // categories -> courses -> subjects, each as {id, name}
    static final Object[][] CATEGORIES = {{1, "School", new Object[][]{{7, "Class 10", new Object[][]{{70, "Maths"}, {71, "Science"}}}}},
            {2, "Competitive", new Object[][]{{8, "JEE", new Object[][]{{80, "Physics"}}}}}};
    private final Store store;
    private int nextBatchId = 100;

    BatchesRoutes(ApiServer server, Store store) {
        this.store = store;
        Store.Batch maths = store.batches.get("MATHS10");
        maths.subjects.add("Maths");
        maths.courseName = "Class 10";
        maths.shareMessage = "Join my batch Class 10 Maths with code MATHS10";
        maths.requestedStudentsCount = 1;
        for (String name : new String[]{"Ravi Kumar", "Meera Das"}) maths.students.add(Map.of("studentId", maths.students.size() + 1, "name", name));
        maths.currentStudentsCount = maths.students.size();
        // its live session; whether its tutor may go live is added as the live credits allow (BatchRoutes' overview)
        maths.liveCard = Map.of("text1", "Teach your students live", "canDelete", 1, "liveSessionId", 501, "isAgora", 1);
        maths.zoomLiveCard = Map.of("text1", "Zoom class at 5 pm", "liveSessionId", 601, "cta", Map.of("text", "Join Zoom", "deeplink", Map.of("screen", "AGORA_LIVE", "paramOne", "601")));
        maths.faculties.add(Map.of("id", Store.TUTOR_ID, "name", "Asha Rao"));
        maths.presentStudents = 1;
        maths.absentStudents = 1;
        maths.announcements.add(Map.of("description", "Test on Friday", "createdAt", "2024-05-01T10:00:00.000Z", "attachments", List.of()));
        server.route("GET", "/v2/batches/details", this::list);
        server.route("GET", "/v2/batch/tabs/([^/]+)", request -> ApiServer.data(Map.of("tabs", tabs())));
        server.route("POST", "/v2/batches/create(?:/[^/]*)?", this::create);
        server.route("GET", "/v3/batches/categories", request -> list(CATEGORIES));
        server.route("GET", "/v2/batch/courses", request -> list(children(CATEGORIES, request.queryInt("categoryId"))));
        server.route("GET", "/v2/batch/subjects", request -> list(children(coursesOfAll(), request.queryInt("courseId"))));
        server.route("GET", "/batches/([^/]+)/check", this::check);
        server.route("GET", "/v3/resource/video/status/([^/]+)", request -> videoStatus(server.resources, request));
        server.route("PATCH", "/v2/batches/archive", this::archive);
        server.route("DELETE", "/batches/([^/]+)", this::delete);
        server.route("DELETE", "/v2/live/(?:delete|classes)/(\\d+)", this::deleteLiveSession);
    }

    private Object list(Request request) {
        int isArchive = request.query("isArchive") == null ? 0 : request.queryInt("isArchive");
        List<Store.Batch> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Batch batch : store.batches.values()) if (batch.isArchive == isArchive) list.add(batch);
        }
        list.sort(Comparator.comparing((Store.Batch batch) -> batch.batchId).reversed());
        return ApiServer.data(Map.of("totalCount", list.size(), "list", list));
    }

    private static List<Map<String, Object>> tabs() {
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (String[] tab : TABS) tabs.add(Map.of("type", tab[0], "name", tab[1]));
        return tabs;
    }

    // The name is required, the code is letters and digits and not taken yet
    private Object create(Request request) {
        String name = string(request.body, "batchName");
        String code = string(request.body, "batchCode");
        if (name.isEmpty()) throw new ApiError(400, "Please enter the batch name");
        if (!code.matches("[A-Za-z0-9]{3,20}")) throw new ApiError(400, "A batch code is 3 to 20 letters or digits");
        synchronized (store) {
            if (store.batches.containsKey(code)) throw new ApiError(409, "The batch code " + code + " is taken");
            Store.Batch batch = new Store.Batch();
            batch.batchId = nextBatchId++;
            batch.batchCode = code;
            batch.name = name;
            batch.ownerId = Store.TUTOR_ID;
            if (request.body.has("batchStartDate")) batch.createdDate = string(request.body, "batchStartDate") + "T00:00:00.000Z";
            if (request.body.has("studentIds")) {
                for (JsonElement id : request.body.getAsJsonArray("studentIds")) batch.students.add(Map.of("studentId", id.getAsInt()));
            }
            batch.currentStudentsCount = batch.students.size();
            store.batches.put(code, batch);
        }
        return ApiServer.message("Batch created");
    }

    private Object check(Request request) {
        String code = request.path.group(1);
        if (store.batches.containsKey(code)) throw new ApiError(409, "The batch code is taken");
        return ApiServer.data(Map.of("isAvailable", 1));
    }

    // The status of a batch's video (by its key) as the batch's resources hold it
    private Object videoStatus(ResourceRoutes resources, Request request) {
        String code = request.query("batchCode");
        if (code == null || !store.batches.containsKey(code)) throw new ApiError(404, "No batch with code " + code);
        synchronized (resources) {
            for (ResourceRoutes.Video video : resources.videos)
                if (video.batchCode.equals(code) && video.key.equals(request.path.group(1))) return ApiServer.message("The video " + video.title + " is " + video.status);
        }
        throw new ApiError(404, "No video " + request.path.group(1) + " in the batch " + code);
    }

    private Object archive(Request request) {
        if (!request.body.has("batchCodes") || !request.body.has("isArchive")) throw new ApiError(400, "batchCodes and isArchive are required");
        int isArchive = request.body.get("isArchive").getAsInt();
        synchronized (store) {
            for (JsonElement code : request.body.getAsJsonArray("batchCodes")) {
                Store.Batch batch = store.batches.get(code.getAsString());
                if (batch == null) throw new ApiError(404, "No batch with code " + code.getAsString());
                batch.isArchive = isArchive;
            }
        }
        return ApiServer.data(Map.of("isArchive", isArchive));
    }

    private Object delete(Request request) {
        synchronized (store) {
            if (store.batches.remove(request.path.group(1)) == null) throw new ApiError(404, "No batch with code " + request.path.group(1));
        }
        return ApiServer.message("Batch deleted");
    }

    // A batch's live session (its live or Zoom card) by the session's id
    private Object deleteLiveSession(Request request) {
        int id = Integer.parseInt(request.path.group(1));
        synchronized (store) {
            for (Store.Batch batch : store.batches.values()) {
                if (batch.liveCard != null && Integer.valueOf(id).equals(batch.liveCard.get("liveSessionId"))) batch.liveCard = null;
                else if (batch.zoomLiveCard != null && Integer.valueOf(id).equals(batch.zoomLiveCard.get("liveSessionId"))) batch.zoomLiveCard = null;
                else continue;
                return ApiServer.message("Live session deleted");
            }
        }
        throw new ApiError(404, "No live session " + id);
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    private static Object list(Object[][] items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] item : items) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", item[0]);
            entry.put("name", item[1]);
            list.add(entry);
        }
        return ApiServer.data(Map.of("list", list));
    }

    private static Object[][] children(Object[][] items, int id) {
        for (Object[] item : items) if ((int) item[0] == id) return (Object[][]) item[2];
        throw new ApiError(404, "No item with id " + id);
    }

    private static Object[][] coursesOfAll() {
        List<Object[]> courses = new ArrayList<>();
        for (Object[] category : CATEGORIES) courses.addAll(List.of((Object[][]) category[2]));
        return courses.toArray(new Object[0][]);
    }
}
