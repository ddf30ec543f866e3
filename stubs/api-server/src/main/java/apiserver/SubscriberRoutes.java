// Part of the API server stand-in: video-watch tracking. The watch events (view, duration, count) that the app sends
// as a video is played, and the offline activity of downloaded videos: their view counts and durations are added up
// per content, and each answer says whether the device is to remove the download (a content in toRemove) or, where
// a limit is set, how many views and how much time the download allows. Also the students' post-class feedback
// (a rating of 1 to 5 and a comment on their attendance of a class).
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class SubscriberRoutes {
    // the watch events received, as sent
    public final List<JsonObject> activities = new ArrayList<>();
    // contents whose downloads the devices are to remove, and the view limit of a content's download
    public final Set<String> toRemove = new HashSet<>();
    public final Map<String, Integer> maxCount = new HashMap<>();
    // content id -> views and duration reported from devices
    private final Map<String, long[]> offlineTotals = new HashMap<>();
    // the feedback given, as sent
    public final List<JsonObject> feedback = new ArrayList<>();

    SubscriberRoutes(ApiServer server) {
        server.route("POST", "/v2/course/content/updateSubscriberActivity", this::update);
        server.route("POST", "/v2/course/content/activity/offline", this::offline);
        server.route("POST", "/v2/attendance/feedback", this::feedback);
    }

    private static String required(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) throw new ApiError(400, name + " is required");
        return value.getAsString();
    }

    private synchronized Object update(Request request) {
        for (String name : new String[]{"courseId", "contentId", "activityType"}) required(request.body, name);
        activities.add(request.body);
        return ApiServer.message("Activity updated");
    }

    private synchronized Object offline(Request request) {
        JsonArray contents = JsonParser.parseString(required(request.body, "offlineContents")).getAsJsonArray();
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonElement element : contents) {
            JsonObject content = element.getAsJsonObject();
            String id = required(content, "contentId");
            long[] totals = offlineTotals.computeIfAbsent(id, k -> new long[2]);
            totals[0] += content.has("viewCount") ? content.get("viewCount").getAsLong() : 0;
            totals[1] += content.has("duration") ? content.get("duration").getAsLong() : 0;
            Map<String, Object> output = new LinkedHashMap<>();
            output.put("contentId", id);
            output.put("url", content.has("url") ? content.get("url").getAsString() : null);
            output.put("toRemove", toRemove.contains(id) ? 1 : 0);
            output.put("maxCount", maxCount.getOrDefault(id, -1));
            output.put("viewCount", totals[0]);
            output.put("maxDuration", -1);
            output.put("duration", totals[1]);
            output.put("lastSeek", content.has("lastSeek") ? content.get("lastSeek").getAsLong() : 0);
            answer.add(Map.of("outputData", output));
        }
        return ApiServer.data(answer);
    }

    private synchronized Object feedback(Request request) {
        required(request.body, "attendanceId");
        int rating = Integer.parseInt(required(request.body, "rating"));
        if (rating < 1 || rating > 5) throw new ApiError(400, "rating must be 1 to 5");
        feedback.add(request.body);
        return ApiServer.message("Thanks for your feedback");
    }
}
