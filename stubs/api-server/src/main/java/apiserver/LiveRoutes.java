// Part of the API server stand-in: live classes. A batch's live classes and recordings (paged, searched), a live
// class's details, a recording's deletion, and the live card that says whether its tutor may go live (the
// organisation's live-class credits, which NotificationRoutes holds and recharges).
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

class LiveRoutes {
    private final Store store;
    private final NotificationRoutes credits;
    // entity id (a batch's id) -> its live classes, newest first
    final Map<Integer, List<Map<String, Object>>> liveClasses = new LinkedHashMap<>();

    LiveRoutes(ApiServer server, Store store) {
        this.store = store;
        this.credits = server.notifications;
        int batchId = store.batches.get("MATHS10").batchId;
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(content(701, "Quadratic equations", "exo-hosted", 1, "http://127.0.0.1/live/701/index.m3u8"));
        list.add(content(702, "Linear equations", "youtube-hosted", 1, "https://youtu.be/dQw4w9WgXcQ"));
        list.add(content(703, "Equations notes", "", 2, "http://127.0.0.1/live/703/notes.pdf"));
        Map<String, Object> test = content(704, "Equations quiz", "", 3, "http://127.0.0.1/live/704/test");
        test.put("testId", "T704");
        test.put("isTestNative", 1);
        list.add(test);
        liveClasses.put(batchId, list);
        server.route("GET", "/v2/live/classes/list/videos", this::list);
        server.route("GET", "/v2/course/live/videos", this::details);
        server.route("DELETE", "/v2/live/video/delete/(\\d+)", this::delete);
    }

    private static Map<String, Object> content(int id, String name, String videoType, int contentType, String url) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        item.put("description", "Live class of Class 10 Maths");
        item.put("videoType", videoType);
        item.put("contentType", contentType);
        item.put("url", url);
        item.put("isAgora", 1);
        return item;
    }

    private Object list(Request request) {
        int entityId = request.queryInt("entityId");
        int limit = request.queryInt("limit");
        int offset = request.queryInt("offset");
        String search = request.query("search");
        List<Map<String, Object>> matching = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> item : liveClasses.getOrDefault(entityId, List.of())) {
                if (search == null || ((String) item.get("name")).toLowerCase().contains(search.toLowerCase())) matching.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", matching.size());
        data.put("totalStudents", studentsOf(entityId));
        data.put("list", matching.subList(Math.min(offset, matching.size()), Math.min(offset + limit, matching.size())));
        data.put("canGoLive", 1);
        data.put("liveCard", liveCard(entityId));
        return ApiServer.data(data);
    }

    private int studentsOf(int batchId) {
        synchronized (store) {
            for (Store.Batch batch : store.batches.values()) if (batch.batchId == batchId) return batch.students.size();
        }
        return 0;
    }

    // With credits left the card's action starts a live class; without, it prompts a recharge
    private Map<String, Object> liveCard(int batchId) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("isLiveClassEligible", 1);
        card.put("liveSessionId", 0);
        if (credits.liveCreditsLeft > 0) {
            card.put("cta", Map.of("text", "Go Live", "deeplink", Map.of("screen", "LIVE_SESSION", "paramOne", String.valueOf(batchId))));
        } else {
            Map<String, Object> recharge = Map.of("screen", "LIVE_RECHARGE");
            card.put("cta", Map.of("text", "Go Live", "deeplink", recharge, "creditsExhaustedPrompt",
                    Map.of("title", "Live class credits used up", "message", "Recharge to go live with your students.", "buttonText", "Recharge")));
            card.put("creditsExhaustedMessage", Map.of("text", "Your live class credits are used up.",
                    "rechargeCta", Map.of("text", "Recharge now", "deeplink", recharge)));
        }
        return card;
    }

    private Map<String, Object> find(int id) {
        for (List<Map<String, Object>> list : liveClasses.values()) {
            for (Map<String, Object> item : list) if ((int) item.get("id") == id) return item;
        }
        throw new ApiError(404, "No live class " + id);
    }

    private Object details(Request request) {
        Map<String, Object> item;
        synchronized (this) {
            item = find(request.queryInt("sessionId"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classTitle", item.get("name"));
        data.put("date", "1714550400000");
        data.put("studentsEnrolledMessage", "2 students enrolled");
        data.put("liveInfo", List.of(Map.of("label", "Duration", "value", "45 min"), Map.of("label", "Attended", "value", "2")));
        return ApiServer.data(data);
    }

    private Object delete(Request request) {
        int id = Integer.parseInt(request.path.group(1));
        synchronized (this) {
            Map<String, Object> item = find(id);
            for (List<Map<String, Object>> list : liveClasses.values()) list.remove(item);
        }
        return ApiServer.message("Live class deleted");
    }
}
