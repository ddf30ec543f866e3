// Part of the API server stand-in: resources, study material, folders and their files (attachments), tags and
// organisation categories. Seeded with a free study-material folder "Algebra notes" (id 501) holding two files.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class ResourceRoutes {
    public final Map<Integer, Folder> folders = new LinkedHashMap<>();
    private int nextId = 900;

    public static class Attachment {
        public int id;
        public String fileName;
        public String format;
        public String public_id;
        public String url;
    }

    public static class Folder {
        public int id;
        public String name;
        public List<Attachment> attachments = new ArrayList<>();
        transient int parentId;
        transient int batchId;
        transient List<Integer> tags = new ArrayList<>();
    }

    public static class Category {
        public int id;
        public String name;
        public int hasSubCategory;
        transient int parentId;
    }

    public final List<Category> categories = new ArrayList<>();
    public final List<Integer> orgCategoryIds = new ArrayList<>();

    ResourceRoutes(ApiServer server, Store store) {
        addCategory(1, "School", 0, 1);
        addCategory(11, "Class 10", 1, 0);
        addCategory(12, "Class 12", 1, 0);
        addCategory(2, "Languages", 0, 0);
        server.route("GET", "/v2/orgCat/get", this::categories);
        server.route("GET", "/v2/course/categoryList/get", this::categoryList);
        server.route("PUT", "/v2/course/categoryList/update", this::chooseCategory);
        server.route("POST", "/v2/orgCat/map", request -> mapCategories(store, request));
        Folder notes = addFolder(501, "Algebra notes");
        addAttachment(notes, "linear-equations.pdf", "https://files.example/upload/linear-equations.pdf");
        addAttachment(notes, "quadratics.pdf", "https://files.example/upload/quadratics.pdf");
        server.route("GET", "/v2/attachments/(\\d+)", request -> ApiServer.data(folder(Integer.parseInt(request.path.group(1)))));
        server.route("POST", "/v2/attachments", this::addAttachments);
        server.route("DELETE", "/v2/attachments", this::deleteAttachments);
        server.route("DELETE", "/v2/folders", this::deleteFolders);
        resourceRoutes(server);
        studyMaterialRoutes(server, store);
    }

    // ── The resources lists: videos and their folders, a batch's (batchCode) or the free ones (batchCode "") ──

    public static class Video {
        public int id;
        public String title;
        public String key;
        public String type;
        public String duration = "00:10:30";
        public int speedControl = 1;
        public int isHidden;
        public List<Integer> tags = new ArrayList<>();
        transient String batchCode;
        transient int folderId;
        transient String status = "ready"; // what a link to the video's status answers
    }

    public static class VideoFolder {
        public int id;
        public String name;
        public List<Map<String, Object>> tags = new ArrayList<>();
        transient String batchCode;
        transient int parentId;
    }

    public final List<Video> videos = new ArrayList<>();
    public final List<VideoFolder> videoFolders = new ArrayList<>();
    static final String[][] TAGS = {{"1", "Algebra"}, {"2", "Geometry"}};

    private void resourceRoutes(ApiServer server) {
        addVideoFolder("MATHS10", 0, "Chapter 1");
        addVideo("MATHS10", 0, "Linear equations", "https://videos.example/lin-eq.mp4", "exo-hosted").tags.add(1);
        addVideo("MATHS10", 0, "Triangles", "https://www.youtube.com/watch?v=tri0001", "youtube-hosted").tags.add(2);
        addVideoFolder("", 0, "Free lessons");
        addVideo("", 0, "Welcome", "https://videos.example/welcome.mp4", "exo-hosted");
        server.route("POST", "/v2/resourcesV2/([^/]+)/(\\d+)", request -> list(request.path.group(1), Integer.parseInt(request.path.group(2)), request.body));
        server.route("POST", "/v2/students/resources/([^/]+)/(\\d+)", request -> list(request.path.group(1), Integer.parseInt(request.path.group(2)), request.body));
        server.route("POST", "/v2/videos/folder/(\\d+)", request -> list("", Integer.parseInt(request.path.group(1)), request.body));
        server.route("GET", "/v2/tags", request -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String[] tag : TAGS) tags.add(Map.of("id", Integer.parseInt(tag[0]), "name", tag[1]));
            return ApiServer.data(Map.of("list", tags));
        });
        // a batch's videos: add, rename or show/hide (name / isHidden), delete; its folders: add, rename, delete
        server.route("POST", "/batches/([^/]+)/resources", request -> addVideoFrom(request.path.group(1), request.body));
        server.route("PATCH", "/batches/([^/]+)/resources/(\\d+)", request -> updateVideo(request.path.group(1), Integer.parseInt(request.path.group(2)), request.body, "name"));
        server.route("DELETE", "/batches/([^/]+)/resources/(\\d+)", request -> deleteVideos(request.path.group(1), List.of(Integer.parseInt(request.path.group(2)))));
        server.route("POST", "/v2/resources/([^/]+)", request -> addFolderFrom(request.path.group(1), request.body));
        server.route("PATCH", "/v2/resources/([^/]+)/(\\d+)", request -> renameFolder(request.path.group(1), Integer.parseInt(request.path.group(2)), request.body));
        server.route("DELETE", "/v2/resources/([^/]+)", request -> deleteVideoFolders(request.path.group(1), arrayOf(request.body, "folderIdColl")));
        // the free videos and their folders
        server.route("POST", "/v2/videos", request -> addVideoFrom("", request.body));
        server.route("PATCH", "/v2/videos/(\\d+)", request -> updateVideo("", Integer.parseInt(request.path.group(1)), request.body, "title"));
        server.route("DELETE", "/v2/videos", request -> deleteVideos("", ids(arrayOf(request.body, "videosIdColl"))));
        server.route("POST", "/v2/videos/folders", request -> addFolderFrom("", request.body));
        server.route("PATCH", "/v2/videos/folders/(\\d+)", request -> renameFolder("", Integer.parseInt(request.path.group(1)), request.body));
        server.route("DELETE", "/v2/videos/folders", request -> deleteVideoFolders("", arrayOf(request.body, "folderIdColl")));
    }

    private synchronized VideoFolder addVideoFolder(String batchCode, int parentId, String name) {
        VideoFolder folder = new VideoFolder();
        folder.id = nextId++;
        folder.name = name;
        folder.batchCode = batchCode;
        folder.parentId = parentId;
        videoFolders.add(folder);
        return folder;
    }

    private synchronized Video addVideo(String batchCode, int folderId, String title, String url, String type) {
        Video video = new Video();
        video.id = nextId++;
        video.title = title;
        video.key = url.contains("v=") ? url.substring(url.indexOf("v=") + 2) : url;
        video.type = type;
        video.batchCode = batchCode;
        video.folderId = folderId;
        videos.add(video);
        return video;
    }

    // One page (offset, limit) of a folder's folders then videos, searched, sorted (name/title, else newest first) and filtered by tags ("1,2")
    private synchronized Object list(String batchCode, int parentId, JsonObject body) {
        String search = body.has("search") ? body.get("search").getAsString().toLowerCase() : "";
        List<String> tags = body.has("tags") && !body.get("tags").isJsonNull() && !body.get("tags").getAsString().isEmpty()
                ? List.of(body.get("tags").getAsString().split(",")) : List.of();
        boolean byName = body.has("sortBy") && !"createdAt".equals(body.get("sortBy").getAsString());
        List<VideoFolder> folders = new ArrayList<>();
        for (VideoFolder folder : videoFolders)
            if (folder.batchCode.equals(batchCode) && folder.parentId == parentId && folder.name.toLowerCase().contains(search) && tags.isEmpty()) folders.add(folder);
        List<Video> shown = new ArrayList<>();
        for (Video video : videos)
            if (video.batchCode.equals(batchCode) && video.folderId == parentId && video.title.toLowerCase().contains(search)
                    && (tags.isEmpty() || video.tags.stream().anyMatch(tag -> tags.contains(String.valueOf(tag))))) shown.add(video);
        folders.sort(byName ? java.util.Comparator.comparing(folder -> folder.name.toLowerCase()) : java.util.Comparator.comparing(folder -> -folder.id));
        shown.sort(byName ? java.util.Comparator.comparing(video -> video.title.toLowerCase()) : java.util.Comparator.comparing(video -> -video.id));
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0, limit = body.has("limit") ? body.get("limit").getAsInt() : 20;
        List<Object> all = new ArrayList<>(folders);
        all.addAll(shown);
        List<Object> page = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("folders", page.stream().filter(item -> item instanceof VideoFolder).toArray());
        data.put("videos", page.stream().filter(item -> item instanceof Video).toArray());
        data.put("foldersCount", folders.size());
        data.put("videoCount", shown.size());
        data.put("shareabilityDialogData", shareData("{videoName}"));
        return ApiServer.data(data);
    }

    // The share prompt of a video (the list's names it {videoName}, the app fills it in)
    private static Map<String, Object> shareData(String videoName) {
        return Map.of("title", "Share this video", "description", "Watch " + videoName + " on Sunrise Coaching",
                "shareText", "Watch it on the Sunrise Coaching app", "template", Map.of("templateType", "template_type_1"),
                "cta3", Map.of("text", "Share", "textColor", "#000000"));
    }

    private Object addVideoFrom(String batchCode, JsonObject body) {
        Video video = addVideo(batchCode, body.has("folderId") ? body.get("folderId").getAsInt() : 0, textOf(body, "title"), textOf(body, "url"), "exo-hosted");
        return ApiServer.data(Map.of("id", video.id, "shareabilityDialogData", shareData(video.title)));
    }

    private synchronized Video video(String batchCode, int id) {
        return videos.stream().filter(video -> video.id == id && video.batchCode.equals(batchCode)).findFirst()
                .orElseThrow(() -> new ApiError(404, "No video with id " + id));
    }

    private Object updateVideo(String batchCode, int id, JsonObject body, String nameField) {
        Video video = video(batchCode, id);
        if (body.has("isHidden")) video.isHidden = intOf(body, "isHidden");
        else video.title = textOf(body, nameField);
        return ApiServer.message(body.has("isHidden") ? "Visibility updated" : "Video renamed");
    }

    private synchronized Object deleteVideos(String batchCode, List<Integer> ids) {
        for (int id : ids) videos.remove(video(batchCode, id));
        return ApiServer.message("Deleted");
    }

    private Object addFolderFrom(String batchCode, JsonObject body) {
        addVideoFolder(batchCode, body.has("parentFolderId") ? body.get("parentFolderId").getAsInt() : 0, textOf(body, "name"));
        return ApiServer.message("Folder created");
    }

    private synchronized VideoFolder videoFolder(String batchCode, int id) {
        return videoFolders.stream().filter(folder -> folder.id == id && folder.batchCode.equals(batchCode)).findFirst()
                .orElseThrow(() -> new ApiError(404, "No folder with id " + id));
    }

    private Object renameFolder(String batchCode, int id, JsonObject body) {
        videoFolder(batchCode, id).name = textOf(body, "name");
        return ApiServer.message("Folder updated");
    }

    private synchronized Object deleteVideoFolders(String batchCode, JsonArray ids) {
        for (int id : ids(ids)) videoFolders.remove(videoFolder(batchCode, id));
        return ApiServer.message("Folders deleted");
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : array) ids.add(id.getAsInt());
        return ids;
    }

    private void addCategory(int id, String name, int parentId, int hasSubCategory) {
        Category category = new Category();
        category.id = id;
        category.name = name;
        category.parentId = parentId;
        category.hasSubCategory = hasSubCategory;
        categories.add(category);
    }

    // The top categories, or the sub-categories of the ids in pcIds ("[1, 2]")
    private Object categories(Request request) {
        List<Integer> parents = new ArrayList<>();
        for (String id : request.query.getOrDefault("pcIds", "").replaceAll("[\\[\\] ]", "").split(",")) {
            if (!id.isEmpty()) parents.add(Integer.parseInt(id));
        }
        List<Category> shown = new ArrayList<>();
        for (Category category : categories) {
            if (parents.isEmpty() ? category.parentId == 0 : parents.contains(category.parentId)) shown.add(category);
        }
        return ApiServer.data(Map.of("categories", shown, "heading", parents.isEmpty() ? "What do you teach?" : "Choose the classes"));
    }

    public Integer chosenCategoryId;

    // The categories of one level as a single-choice list (categoryList/get?level=..)
    private Object categoryList(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category category : categories) {
            if ((category.parentId == 0) == "1".equals(request.query("level")))
                list.add(Map.of("id", category.id, "parentId", category.parentId, "name", category.name,
                        "isSelected", Integer.valueOf(category.id).equals(chosenCategoryId)));
        }
        return ApiServer.data(Map.of("charLimit", 30, "categoryList", list));
    }

    private Object chooseCategory(Request request) {
        int id = intOf(request.body, "categoryId");
        if (categories.stream().noneMatch(category -> category.id == id)) throw new ApiError(400, "No category with id " + id);
        chosenCategoryId = id;
        return ApiServer.message("Category saved");
    }

    private Object mapCategories(Store store, Request request) {
        JsonArray ids = arrayOf(request.body, "categoryIds");
        List<Integer> chosen = new ArrayList<>();
        for (JsonElement id : ids) {
            if (categories.stream().noneMatch(category -> category.id == id.getAsInt())) throw new ApiError(400, "No category with id " + id);
            chosen.add(id.getAsInt());
        }
        synchronized (this) {
            orgCategoryIds.clear();
            orgCategoryIds.addAll(chosen);
            store.org.toShowCategorySelection = 0;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "Categories saved");
        answer.put("data", Map.of("deeplink", Map.of("screen", "FOLDER_DETAIL", "paramOne", "501")));
        return answer;
    }

    private synchronized Folder addFolder(int id, String name) {
        Folder folder = new Folder();
        folder.id = id;
        folder.name = name;
        folders.put(id, folder);
        return folder;
    }

    private synchronized Attachment addAttachment(Folder folder, String fileName, String url) {
        Attachment attachment = new Attachment();
        attachment.id = nextId++;
        attachment.fileName = fileName;
        attachment.url = url;
        attachment.format = url.substring(url.lastIndexOf('.') + 1);
        folder.attachments.add(attachment);
        return attachment;
    }

    private synchronized Folder folder(int id) {
        Folder folder = folders.get(id);
        if (folder == null) throw new ApiError(404, "No folder with id " + id);
        return folder;
    }

    private Object addAttachments(Request request) {
        Folder folder = folder(intOf(request.body, "folderId"));
        JsonArray files = arrayOf(request.body, request.body.has("documents") ? "documents" : "attachments");
        for (JsonElement file : files) {
            JsonObject json = file.getAsJsonObject();
            String url = textOf(json, "url");
            Attachment attachment = addAttachment(folder, textOf(json, "fileName"), url);
            if (json.has("public_id") && !json.get("public_id").isJsonNull()) attachment.public_id = json.get("public_id").getAsString();
        }
        return ApiServer.message("Files added");
    }

    private Object deleteAttachments(Request request) {
        Folder folder = folder(intOf(request.body, "folderId"));
        JsonArray ids = arrayOf(request.body, request.body.has("documentsIdColl") ? "documentsIdColl" : "attachmentsIdColl");
        synchronized (this) {
            for (JsonElement id : ids) {
                if (!folder.attachments.removeIf(attachment -> attachment.id == id.getAsInt()))
                    throw new ApiError(404, "No file with id " + id + " in this folder");
            }
        }
        return ApiServer.message("Files deleted");
    }

    private Object deleteFolders(Request request) {
        JsonArray ids = arrayOf(request.body, "folderIdColl");
        for (JsonElement id : ids) folder(id.getAsInt());
        synchronized (this) {
            for (JsonElement id : ids) folders.remove(id.getAsInt());
        }
        return ApiServer.message("Folders deleted");
    }

    static int intOf(JsonObject body, String name) {
        try {
            return body.get(name).getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, name + " is required");
        }
    }

    static String textOf(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) throw new ApiError(400, name + " is required");
        return value.getAsString().trim();
    }

    static JsonArray arrayOf(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().size() == 0) throw new ApiError(400, name + " is required");
        return value.getAsJsonArray();
    }

    // ── Study material: a folder's sub-folders and files (folder 0 the top one), free (batchId 0) or a batch's; a file
    // renamed; a batch's files (documents) as the free ones; a batch's study-material link ──

    public final Map<String, String> studyMaterialUrls = new LinkedHashMap<>();

    private void studyMaterialRoutes(ApiServer server, Store store) {
        folders.get(501).tags.add(1);
        server.route("POST", "/v2/folder/(\\d+)", request -> studyMaterial(Integer.parseInt(request.path.group(1)), request.body));
        server.route("POST", "/v2/folder/file/(\\d+)", request -> renameFile(Integer.parseInt(request.path.group(1)), textOf(request.body, "name")));
        // a folder added (a batch's with its id in the path) or renamed
        server.route("POST", "/v2/folders/?(\\d*)", request -> addStudyFolder(request.path.group(1), request.body));
        server.route("PATCH", "/v2/folders/(\\d+)", request -> {
            folder(Integer.parseInt(request.path.group(1))).name = textOf(request.body, "name");
            return ApiServer.message("Folder updated");
        });
        server.route("POST", "/v2/documents", this::addAttachments);
        server.route("DELETE", "/v2/documents", this::deleteAttachments);
        server.route("POST", "/v2/batches/([^/]+)/study-material", request -> {
            String code = request.path.group(1), url = request.body.has("batchStudyMaterialUrl") ? request.body.get("batchStudyMaterialUrl").getAsString().trim() : "";
            if (!store.batches.containsKey(code)) throw new ApiError(404, "No batch with code " + code);
            if (!url.isEmpty() && !url.matches("https?://\\S+")) throw new ApiError(400, "Enter a valid link");
            synchronized (this) {
                studyMaterialUrls.put(code, url);
            }
            return ApiServer.message("Study material updated");
        });
    }

    private synchronized Object addStudyFolder(String batchId, JsonObject body) {
        int parentId = body.has("parentFolderId") ? body.get("parentFolderId").getAsInt() : 0;
        if (parentId != 0) folder(parentId);
        Folder folder = addFolder(nextId++, textOf(body, "name"));
        folder.parentId = parentId;
        folder.batchId = batchId.isEmpty() ? 0 : Integer.parseInt(batchId);
        if (body.has("tagsIdColl")) for (JsonElement tag : body.getAsJsonArray("tagsIdColl")) folder.tags.add(tag.getAsInt());
        return ApiServer.message("Folder created");
    }

    // One page (offset, limit) of the folder's sub-folders (searched, filtered by tags "1,2") then its files (searched)
    private synchronized Object studyMaterial(int id, JsonObject body) {
        boolean batch = body.has("batchFreeResource") && body.get("batchFreeResource").getAsInt() == 1;
        int batchId = batch && body.has("batchId") ? body.get("batchId").getAsInt() : 0;
        String search = body.has("search") ? body.get("search").getAsString().toLowerCase() : "";
        String tags = body.has("tags") ? body.get("tags").getAsString() : "";
        List<Object> all = new ArrayList<>();
        for (Folder folder : folders.values())
            if (folder.parentId == id && folder.batchId == batchId && (batchId != 0) == batch && folder.name.toLowerCase().contains(search)
                    && (tags.isEmpty() || folder.tags.stream().anyMatch(tag -> List.of(tags.split(",")).contains(String.valueOf(tag))))) all.add(folder);
        if (id != 0) for (Attachment file : folder(id).attachments) if (file.fileName.toLowerCase().contains(search)) all.add(file);
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0, limit = body.has("limit") ? body.get("limit").getAsInt() : 20;
        List<Object> page = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("folders", page.stream().filter(item -> item instanceof Folder).toArray());
        data.put("attachments", page.stream().filter(item -> item instanceof Attachment).toArray());
        return ApiServer.data(data);
    }

    private synchronized Object renameFile(int id, String name) {
        for (Folder folder : folders.values())
            for (Attachment file : folder.attachments)
                if (file.id == id) {
                    file.fileName = name;
                    return ApiServer.message("File renamed");
                }
        throw new ApiError(404, "No file with id " + id);
    }
}
