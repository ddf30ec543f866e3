// Part of the API server stand-in: a store course's content (paged, searched by name, free items only on ask), the
// course events that opening an item logs, and the documents' and videos' files (a missing one answers 404).
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class CourseContentRoutes {
    // a course's content: {id, name, contentType (1 video, 2 document), url, isFree, ...}
    public final Map<Integer, List<Map<String, Object>>> contents = new HashMap<>();
    // the searches asked for, in order, and the course events logged (each with its courseId)
    public final List<String> searches = new ArrayList<>();
    public final List<JsonObject> events = new ArrayList<>();
    // the documents' files by name
    public final Map<String, byte[]> files = new HashMap<>();

    CourseContentRoutes(ApiServer server) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", 800 + i);
            item.put("isFree", i <= 3 ? 1 : 0);
            if (i % 5 == 0) {
                item.put("name", "Notes " + i);
                item.put("contentType", 2);
                item.put("url", "/v2/course/content/file/notes" + i + ".pdf");
                item.put("isAllowOutSideAppPdfDownload", 1);
            } else {
                item.put("name", (i % 2 == 0 ? "Algebra lesson " : "Geometry lesson ") + i);
                item.put("contentType", 1);
                item.put("videoType", "exo-hosted");
                item.put("url", "/v2/course/content/file/lesson" + i + ".m3u8");
            }
            items.add(item);
        }
        contents.put(1, items);
        files.put("notes5.pdf", "%PDF-1.4 notes 5".getBytes(StandardCharsets.UTF_8));
        // lesson 1's HLS playlist and its one segment (the other videos have no files)
        files.put("lesson1.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nlesson1-0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        files.put("lesson1-0.ts", new byte[188]);

        server.route("GET", "/v2/course/content/get", request -> {
            int courseId = request.queryInt("courseId");
            if (!contents.containsKey(courseId)) throw new ApiError(404, "There is no course " + courseId);
            String search = request.query("search");
            searches.add(search);
            boolean free = "1".equals(request.query("freeContent"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> item : contents.get(courseId)) {
                if (search != null && !((String) item.get("name")).toLowerCase().contains(search.toLowerCase())) continue;
                if (free && !item.get("isFree").equals(1)) continue;
                Map<String, Object> copy = new HashMap<>(item);
                copy.put("url", "http://" + request.host + item.get("url"));
                found.add(copy);
            }
            int offset = request.queryInt("offset");
            int end = Math.min(found.size(), offset + request.queryInt("limit"));
            return ApiServer.data(Map.of("contentList", offset < end ? found.subList(offset, end) : List.of()));
        });
        server.route("POST", "/v2/event/(\\d+)", request -> {
            int courseId = Integer.parseInt(request.path.group(1));
            if (!contents.containsKey(courseId)) throw new ApiError(404, "There is no course " + courseId);
            if (!request.body.has("contentId") || !request.body.has("contentType")) throw new ApiError(400, "contentId and contentType are required");
            JsonObject event = request.body.deepCopy();
            event.addProperty("courseId", courseId);
            events.add(event);
            return ApiServer.message("Event created");
        });
        server.openRoute("GET", "/v2/course/content/file/(.+)", request -> {
            byte[] file = files.get(request.path.group(1));
            if (file == null) throw new ApiError(404, "No such file");
            return file;
        });
    }
}
