// Part of the API server stand-in: uploads. Signed URLs on this server itself (for a profile photo and the like): the
// file's bytes are PUT to one with its signature, once, and the file's URL is then stored where the caller sends it
// (or a chat message names it); a GET of that URL serves the file.
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class UploadRoutes {
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> signatures = new HashMap<>();

    UploadRoutes(ApiServer server) {
        server.route("POST", "/v2/users/getS3SignedUrl", this::signedUrl);
        server.openRoute("PUT", "/uploads/([^/]+)", this::upload);
        server.openRoute("GET", "/uploads/([^/]+)", this::download);
    }

    private synchronized Object signedUrl(Request request) {
        String type = request.body.has("contentType") ? request.body.get("contentType").getAsString() : null;
        int count = request.body.has("count") ? request.body.get("count").getAsInt() : 0;
        if (type == null || count < 1) throw new ApiError(400, "contentType and count are required");
        String extension = type.contains("/") ? "." + type.substring(type.indexOf('/') + 1).replaceAll("[^a-z0-9]", "") : "";
        List<Map<String, String>> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String key = UUID.randomUUID() + extension, signature = UUID.randomUUID().toString(), url = "http://" + request.host + "/uploads/" + key;
            signatures.put(key, signature);
            urls.add(Map.of("key", key, "uploadSignedUrl", url + "?signature=" + signature, "url", url));
        }
        return ApiServer.data(urls);
    }

    private synchronized Object upload(Request request) {
        String key = request.path.group(1);
        if (!signatures.containsKey(key) || !signatures.get(key).equals(request.query("signature"))) throw new ApiError(403, "Bad signature");
        if (request.raw.length == 0) throw new ApiError(400, "The file is empty");
        signatures.remove(key);
        uploads.put(key, request.raw);
        return ApiServer.message("Uploaded");
    }

    private synchronized Object download(Request request) {
        byte[] file = uploads.get(request.path.group(1));
        if (file == null) throw new ApiError(404, "No such file");
        return file;
    }
}
