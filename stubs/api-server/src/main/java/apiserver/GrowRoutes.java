// Part of the API server stand-in: growth tools. Poster templates, the tutor's growth videos (listed, deleted) and
// the video templates whose text variables make a new video; a variable outside its length limits is refused.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class GrowRoutes {
    public final List<Map<String, Object>> posters = new ArrayList<>();
    /** The tutor's videos by id. */
    public final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    /** Each template's text variables. */
    public final Map<String, List<Map<String, Object>>> templates = new LinkedHashMap<>();
    private int nextVideoId = 3;

    GrowRoutes(ApiServer server) {
        posters.add(Map.of("id", 1, "templateImage", "posters/admissions-open.png"));
        posters.add(Map.of("id", 2, "templateImage", "posters/results.png"));
        templates.put("t1", List.of(Map.of("key", "orgName", "fieldTitle", "Institute name", "minCharacters", 3,
                "maxCharacters", 20, "preFilledText", "Sunrise Coaching")));
        video("v1", "t1", "Admissions open");
        video("v2", "t1", "Toppers 2026");
        server.route("GET", "/v3/marketingCollateral", request -> ApiServer.data(Map.of("list", posters)));
        server.route("GET", "/v3/marketingVideoCollateral/video/list", request -> ApiServer.data(Map.of("list", new ArrayList<>(videos.values()))));
        server.route("DELETE", "/v3/marketingVideoCollateral/video/delete/([^/]+)", request -> {
            if (videos.remove(request.path.group(1)) == null) throw new ApiError(404, "No such video");
            return ApiServer.message("Video deleted");
        });
        server.route("GET", "/v3/marketingVideoCollateral/template/([^/]+)", request -> ApiServer.data(Map.of("variables", template(request.path.group(1)))));
        server.route("POST", "/v3/marketingVideoCollateral/video/create", this::create);
    }

    private void video(String id, String templateId, String title) {
        videos.put(id, Map.of("videoId", id, "templateId", templateId, "categoryType", "admissions", "title", title,
                "videoUrl", "https://videos.example/" + id + ".mp4"));
    }

    private List<Map<String, Object>> template(String id) {
        List<Map<String, Object>> variables = templates.get(id);
        if (variables == null) throw new ApiError(404, "No such template");
        return variables;
    }

    private Object create(Request request) {
        String templateId = request.body.get("templateId").getAsString();
        List<Map<String, Object>> variables = template(templateId);
        for (JsonElement element : request.body.getAsJsonArray("variables")) {
            JsonObject given = element.getAsJsonObject();
            Map<String, Object> variable = variables.stream().filter(v -> v.get("key").equals(given.get("key").getAsString()))
                    .findFirst().orElseThrow(() -> new ApiError(400, "Unknown variable"));
            int length = given.get("value").getAsString().length();
            if (length < (int) variable.get("minCharacters") || length > (int) variable.get("maxCharacters"))
                throw new ApiError(400, variable.get("fieldTitle") + " has the wrong length");
        }
        video("v" + nextVideoId++, templateId, request.body.getAsJsonArray("variables").get(0).getAsJsonObject().get("value").getAsString());
        return ApiServer.message("Your video is being made");
    }
}
