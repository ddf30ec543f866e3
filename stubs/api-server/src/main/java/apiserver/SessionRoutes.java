// Part of the API server stand-in: live sessions. A tutor creates a batch's live session (it uses one of the
// organisation's live-class credits, which NotificationRoutes holds), starts it with its stream key, joins its
// 100ms room, asks for its HLS stream and ends it; a participant joins a running one.
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class SessionRoutes {
    private final NotificationRoutes credits;
    private int nextId = 901;
    // session id -> the session (title, entity, stream key, state)
    public final Map<Integer, Map<String, Object>> sessions = new LinkedHashMap<>();

    SessionRoutes(ApiServer server) {
        this.credits = server.notifications;
        server.route("POST", "/v2/live/create/new", this::create);
        server.route("POST", "/v2/live/create/student", this::existing);
        server.route("GET", "/v2/live/get/existing/(\\d+)", request -> existingData(find(Integer.parseInt(request.path.group(1)))));
        server.route("PUT", "/v2/live/start/(\\d+)", this::start);
        server.route("PUT", "/v2/live/end/(\\d+)", this::end);
        server.route("POST", "/v1/100ms/joinSession", this::join);
        server.route("POST", "/v1/100ms/getStreamUrl", this::streamUrl);
        server.openRoute("GET", "/hls/(\\d+)/index.m3u8", this::masterPlaylist);
        server.openRoute("GET", "/hls/(\\d+)/(\\d+)p.m3u8", this::mediaPlaylist);
    }

    private synchronized Object create(Request request) {
        if (!request.body.has("entityId") || request.body.get("entityId").getAsInt() <= 0) throw new ApiError(400, "A live class needs its batch");
        if (credits.liveCreditsLeft <= 0) throw new ApiError(403, "Your live class credits are used up. Recharge to go live.");
        credits.liveCreditsLeft--;
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("sessionId", nextId++);
        session.put("entityId", request.body.get("entityId").getAsInt());
        String title = request.body.has("title") ? request.body.get("title").getAsString() : "";
        session.put("title", title.isEmpty() ? "Live class" : title);
        session.put("streamKey", UUID.randomUUID().toString());
        session.put("state", "created");
        sessions.put((Integer) session.get("sessionId"), session);
        return answer(session);
    }

    private Map<String, Object> find(int id) {
        Map<String, Object> session = sessions.get(id);
        if (session == null) throw new ApiError(404, "No live session " + id);
        return session;
    }

    private static Map<String, Object> answer(Map<String, Object> session) {
        Map<String, Object> json = ApiServer.data(Map.of("sessionId", session.get("sessionId"), "title", session.get("title"), "streamKey", session.get("streamKey")));
        json.put("status", "success");
        return json;
    }

    private static Object existingData(Map<String, Object> session) {
        return ApiServer.data(Map.of("sessionId", session.get("sessionId"), "title", session.get("title"), "streamKey", session.get("streamKey"),
                "isTextAnimationEnabled", 0, "isLogoAnimationEnabled", 0, "isLocalLogEnabled", 0));
    }

    private synchronized Object existing(Request request) {
        Map<String, Object> session = find(request.body.get("liveSessionId").getAsInt());
        if ("ended".equals(session.get("state"))) throw new ApiError(400, "This live class has ended");
        return existingData(session);
    }

    private synchronized Object start(Request request) {
        Map<String, Object> session = find(Integer.parseInt(request.path.group(1)));
        if (!session.get("streamKey").equals(request.body.has("streamKey") ? request.body.get("streamKey").getAsString() : session.get("streamKey"))) {
            throw new ApiError(400, "Wrong stream key");
        }
        if ("ended".equals(session.get("state"))) throw new ApiError(400, "This live class has ended");
        session.put("state", "live");
        return answer(session);
    }

    private synchronized Object join(Request request) {
        int id = Integer.parseInt(request.body.get("sessionId").getAsString());
        Map<String, Object> session = find(id);
        if (!"live".equals(session.get("state"))) throw new ApiError(400, "This live class is not live");
        return ApiServer.data(Map.of("token", "hms-" + id + "-" + request.body.get("userId").getAsString(), "roomId", "room-" + id, "hmsSessionId", String.valueOf(id)));
    }

    private synchronized Object streamUrl(Request request) {
        Map<String, Object> session = find(Integer.parseInt(request.body.get("hmsSessionId").getAsString()));
        return ApiServer.data(Map.of("streamUrl", "http://" + request.host + "/hls/" + session.get("sessionId") + "/index.m3u8"));
    }

    // A session's HLS stream: a master playlist of three qualities, each a media playlist of one segment
    private synchronized Object masterPlaylist(Request request) {
        find(Integer.parseInt(request.path.group(1)));
        return ("#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=854x480,CODECS=\"avc1.42c01e\"\n480p.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,CODECS=\"avc1.42c01f\"\n720p.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080,CODECS=\"avc1.42c028\"\n1080p.m3u8\n").getBytes();
    }

    private synchronized Object mediaPlaylist(Request request) {
        find(Integer.parseInt(request.path.group(1)));
        // The playlist closes with EXT-X-ENDLIST, which HLS uses to mark a playlist as complete,
        // so players treat this stream as a finished six-second video. A live HLS stream would
        // leave that tag off and keep adding segments.
        return ("#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\n" + request.path.group(2) + "p-0.ts\n#EXT-X-ENDLIST\n").getBytes();
    }

    private synchronized Object end(Request request) {
        Map<String, Object> session = find(Integer.parseInt(request.path.group(1)));
        session.put("state", "ended");
        return ApiServer.message("Live class ended");
    }
}
