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
}
