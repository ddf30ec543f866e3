// Part of the API server stand-in: live classes. A batch's or course's live classes and recordings (paged, searched),
// a live class's details from its own data, a recording's deletion, the recordings' HLS streams (served here), and the
// live card that says whether its tutor may go live (the organisation's live-class credits, which NotificationRoutes
// holds and recharges).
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
    // "type/entity id" (1 a batch, 2 a course) -> its live classes, newest first
    final Map<String, List<Map<String, Object>>> liveClasses = new LinkedHashMap<>();

    LiveRoutes(ApiServer server, Store store) {
        this.store = store;
        this.credits = server.notifications;
        int batchId = store.batches.get("MATHS10").batchId;
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(content(701, "Quadratic equations", "exo-hosted", 1, "/live/701/index.m3u8", "1714550400000", 52, 1));
        list.add(content(702, "Linear equations", "youtube-hosted", 1, "https://youtu.be/dQw4w9WgXcQ", "1714636800000", 40, 2));
        list.add(content(703, "Equations notes", "", 2, "http://127.0.0.1/live/703/notes.pdf", "1714723200000", 30, 2));
        Map<String, Object> test = content(704, "Equations quiz", "", 3, "http://127.0.0.1/live/704/test", "1714809600000", 20, 0);
        test.put("testId", "T704");
        test.put("isTestNative", 1);
        list.add(test);
        liveClasses.put("1/" + batchId, list);
        // the store's course 2 (Geometry Live) holds two recordings of its own
        liveClasses.put("2/2", new ArrayList<>(List.of(content(801, "Triangles", "exo-hosted", 1, "/live/801/index.m3u8", "1715068800000", 61, 14),
                content(802, "Circles", "exo-hosted", 1, "/live/802/index.m3u8", "1715155200000", 58, 12))));
        server.route("GET", "/v2/live/classes/list/videos", this::list);
        server.route("GET", "/v2/course/live/videos", this::details);
        server.route("DELETE", "/v2/live/video/delete/(\\d+)", this::delete);
        // A recording's HLS stream: a media playlist of two segments, each served as its bytes
        server.openRoute("GET", "/live/(\\d+)/index.m3u8", request -> {
            find(Integer.parseInt(request.path.group(1)));
            return "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\n0.ts\n#EXTINF:6.0,\n1.ts\n#EXT-X-ENDLIST\n".getBytes();
        });
        server.openRoute("GET", "/live/(\\d+)/[01]\\.ts", request -> {
            find(Integer.parseInt(request.path.group(1)));
            // Each segment is 16 blocks of 188 bytes, the MPEG-TS packet size, but every byte is
            // zero. A real transport stream packet starts with the sync byte 0x47, so unlike a
            // real recording these segments hold no media a player can decode.
            return new byte[188 * 16];
        });
    }

    // A live class: where it streams (a path on this server, or an address elsewhere), when it was held, for how many minutes, and how many attended
    private static Map<String, Object> content(int id, String name, String videoType, int contentType, String url, String date, int minutes, int attended) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        item.put("description", "Live class recording");
        item.put("videoType", videoType);
        item.put("contentType", contentType);
        item.put("url", url);
        item.put("isAgora", 1);
        item.put("date", date);
        item.put("durationInMiliSecond", minutes * 60_000L);
        item.put("attended", attended);
        return item;
    }

    // A page of a batch's or course's live classes; those streamed here with this server's address, and a batch's live card
    private Object list(Request request) {
        int entityId = request.queryInt("entityId");
        boolean batch = request.queryInt("type") == 1;
        int limit = request.queryInt("limit");
        int offset = request.queryInt("offset");
        String search = request.query("search");
        List<Map<String, Object>> matching = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> item : liveClasses.getOrDefault(request.query("type") + "/" + entityId, List.of())) {
                if (search != null && !((String) item.get("name")).toLowerCase().contains(search.toLowerCase())) continue;
                Map<String, Object> shown = new LinkedHashMap<>(item);
                if (((String) item.get("url")).startsWith("/")) shown.put("url", "http://" + request.host + item.get("url"));
                matching.add(shown);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", matching.size());
        data.put("totalStudents", batch ? studentsOf(entityId) : 0);
        data.put("list", matching.subList(Math.min(offset, matching.size()), Math.min(offset + limit, matching.size())));
        data.put("canGoLive", batch ? 1 : 0);
        if (batch) data.put("liveCard", liveCard(entityId));
        return ApiServer.data(data);
    }

    private int studentsOf(int batchId) {
        synchronized (store) {
            for (Store.Batch batch : store.batches.values()) if (batch.batchId == batchId) return batch.students.size();
        }
        return 0;
    }

    // With credits left the card's action starts a live class; without, it prompts a recharge
    Map<String, Object> liveCard(int batchId) {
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

    private synchronized Map<String, Object> find(int id) {
        for (List<Map<String, Object>> list : liveClasses.values()) {
            for (Map<String, Object> item : list) if ((int) item.get("id") == id) return item;
        }
        throw new ApiError(404, "No live class " + id);
    }

    // A live class's details: its date, its batch's students, its length and how many attended
    private Object details(Request request) {
        Map<String, Object> item;
        String entity = "";
        synchronized (this) {
            item = find(request.queryInt("sessionId"));
            for (Map.Entry<String, List<Map<String, Object>>> entry : liveClasses.entrySet()) if (entry.getValue().contains(item)) entity = entry.getKey();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classTitle", item.get("name"));
        data.put("date", item.get("date"));
        if (entity.startsWith("1/")) data.put("studentsEnrolledMessage", studentsOf(Integer.parseInt(entity.substring(2))) + " students enrolled");
        data.put("liveInfo", List.of(Map.of("label", "Duration", "value", (long) item.get("durationInMiliSecond") / 60_000 + " min"),
                Map.of("label", "Attended", "value", String.valueOf(item.get("attended")))));
        return ApiServer.data(data);
    }

    // type: 1 a batch, 2 a course
    synchronized boolean hasLiveClasses(int type, int entityId) {
        return !liveClasses.getOrDefault(type + "/" + entityId, List.of()).isEmpty();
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
