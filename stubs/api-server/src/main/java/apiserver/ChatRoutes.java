// Part of the API server stand-in: chat. Users one can chat with (and their batch and course filters), 1:1 and group
// conversations with their participants, rights and messages, reports, and signed upload URLs with the upload itself.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class ChatRoutes {
    public static final int PAGE = 20;
    private static final String[] REASONS = {"Abusive language", "Spam", "Harassment"};
    private final Store store;
    public final Map<Integer, ChatUser> users = new LinkedHashMap<>();
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> signatures = new HashMap<>();
    private int nextId = 1;
    private int nextConversation = 1;

    public static class ChatUser {
        public int userId;
        public String name;
        public int userType;
        public int batchId;
    }

    public static class Message {
        public String _messageId;
        public String _conversationId;
        public String message;
        public int type;
        public String attachmentUrl;
        public String attachmentType;
        public int userId;
        public String userName;
        public String createdAt;
    }

    public static class Conversation {
        public String id;
        public String name;
        public int type;
        public int replyStatus = 1;
        public int membersMuted;
        public final Map<Integer, Integer> participants = new LinkedHashMap<>(); // user id -> can reply
        public final List<Integer> admins = new ArrayList<>();
        public final List<Integer> mutedBy = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>(); // oldest first
        public final List<Map<String, Object>> options = new ArrayList<>();
    }

    ChatRoutes(ApiServer server, Store store) {
        this.store = store;
        ChatUser tutor = user(Store.TUTOR_ID, "Asha Verma", 2, 0);
        user(102, "Ravi Admin", 3, 0);
        for (int i = 1; i <= 30; i++) user(200 + i, String.format("Student %02d", i), 1, i <= 24 ? 11 : 12);
        Conversation group = conversation(2, "Class 10 Maths group", tutor.userId);
        for (int i = 1; i <= 24; i++) group.participants.put(200 + i, 1);
        for (int i = 1; i <= 25; i++) addMessage(group, 200 + (i % 24) + 1, "Question " + i, null);
        group.options.add(Map.of("text", "Add students", "icon", "", "deeplink", Map.of("screen", "CHAT_CONTACTS")));
        Conversation chat = conversation(1, null, tutor.userId);
        chat.participants.put(202, 1);
        addMessage(chat, 202, "Good morning ma'am", null);
        addMessage(chat, tutor.userId, "Good morning Student 02", null);

        server.route("GET", "/v2/chats/users/get", this::users);
        server.route("GET", "/v2/chats/filter/get", this::filters);
        server.route("POST", "/v2/chats/conversations/add", this::add);
        server.route("GET", "/v2/chats/conversations/check", this::check);
        server.route("GET", "/v2/chats/conversations/get", this::messages);
        server.route("GET", "/v2/chats/conversationList/get", this::conversationList);
        server.route("GET", "/v2/chats/participants/get", this::participants);
        server.route("POST", "/v2/chats/participants/update", this::updateParticipants);
        server.route("POST", "/v2/chats/conversations/update", this::update);
        server.route("POST", "/v2/chats/permissions/update", this::permissions);
        server.route("POST", "/v2/chats/conversations/leave", this::leave);
        server.route("POST", "/v2/chats/message/update", this::deleteMessages);
        server.route("GET", "/v2/chats/report/meta/get", request -> ApiServer.data(Map.of("reasons", reasons())));
        server.route("POST", "/v2/chats/report/conversation/new", this::report);
        server.route("POST", "/v2/users/getS3SignedUrl", this::signedUrl);
        server.openRoute("PUT", "/uploads/([^/]+)", this::upload);
        server.openRoute("GET", "/uploads/([^/]+)", this::download);
    }

    private ChatUser user(int id, String name, int type, int batchId) {
        ChatUser user = new ChatUser();
        user.userId = id;
        user.name = name;
        user.userType = type;
        user.batchId = batchId;
        users.put(id, user);
        return user;
    }

    private synchronized Conversation conversation(int type, String name, int creator) {
        Conversation conversation = new Conversation();
        conversation.id = "conv" + nextConversation++;
        conversation.type = type;
        conversation.name = name;
        conversation.participants.put(creator, 1);
        conversation.admins.add(creator);
        conversations.put(conversation.id, conversation);
        return conversation;
    }

    private synchronized Message addMessage(Conversation conversation, int userId, String text, String attachmentUrl) {
        Message message = new Message();
        message._messageId = "msg" + nextId++;
        message._conversationId = conversation.id;
        message.message = text;
        message.type = attachmentUrl == null ? 1 : 2;
        message.attachmentUrl = attachmentUrl;
        message.attachmentType = attachmentUrl == null ? null : attachmentUrl.substring(attachmentUrl.lastIndexOf('.'));
        message.userId = userId;
        message.userName = users.get(userId).name;
        message.createdAt = String.format("2024-05-01T10:%02d:00.000Z", conversation.messages.size() % 60);
        conversation.messages.add(message);
        return message;
    }

    private int me(Request request) {
        return store.sessions.get(request.token);
    }

    // A conversation that the caller takes part in
    private Conversation mine(Request request, String id) {
        Conversation conversation = id == null ? null : conversations.get(id);
        if (conversation == null) throw new ApiError(404, "No conversation " + id);
        if (!conversation.participants.containsKey(me(request))) throw new ApiError(403, "You are not in this conversation");
        return conversation;
    }

    private Conversation admin(Request request, String id) {
        Conversation conversation = mine(request, id);
        if (!conversation.admins.contains(me(request))) throw new ApiError(403, "Only an admin can do this");
        return conversation;
    }

    private static List<Integer> ids(String list) {
        if (list == null || list.isEmpty()) return null;
        return java.util.Arrays.stream(list.replaceAll("[\\[\\]]", "").split(",")).map(String::trim).map(Integer::parseInt).collect(Collectors.toList());
    }

    private static List<Integer> ids(JsonObject body, String name) {
        if (!body.has(name) || !body.get(name).isJsonArray()) return new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray(name)) ids.add(id.getAsInt());
        return ids;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private Map<String, Object> userJson(ChatUser user, Conversation conversation) {
        Map<String, Object> json = new HashMap<>();
        json.put("userId", user.userId);
        json.put("name", user.name);
        json.put("userType", user.userType);
        if (conversation != null) {
            json.put("isAdmin", conversation.admins.contains(user.userId) ? 1 : 0);
            json.put("canReply", conversation.participants.get(user.userId));
        }
        return json;
    }

    private Map<String, Object> conversationJson(Conversation conversation, int me) {
        Map<String, Object> json = new HashMap<>();
        json.put("_conversationId", conversation.id);
        json.put("conversationType", conversation.type);
        json.put("conversationName", conversation.name != null ? conversation.name : conversation.participants.keySet().stream()
                .filter(id -> id != me).map(id -> users.get(id).name).findFirst().orElse(""));
        json.put("isMute", conversation.mutedBy.contains(me) ? 1 : 0);
        json.put("replyStatus", conversation.replyStatus);
        json.put("membersMuted", conversation.membersMuted);
        json.put("options", conversation.options);
        return json;
    }

    private synchronized Object users(Request request) {
        int limit = request.queryInt("limit"), offset = request.queryInt("offset");
        String search = request.query("search");
        List<Integer> batches = ids(request.query("batchId")), types = ids(request.query("userType"));
        Conversation idle = "1".equals(request.query("filterNonAddedUser")) ? mine(request, request.query("_idleConversationId")) : null;
        int me = me(request);
        List<ChatUser> matching = users.values().stream()
                .filter(user -> user.userId != me)
                .filter(user -> types == null ? user.userType == 1 : types.contains(user.userType))
                .filter(user -> batches == null || batches.contains(user.batchId))
                .filter(user -> search == null || user.name.toLowerCase().contains(search.toLowerCase()))
                .filter(user -> idle == null || !idle.participants.containsKey(user.userId))
                .collect(Collectors.toList());
        List<Map<String, Object>> page = matching.stream().skip(offset).limit(limit).map(user -> userJson(user, null)).collect(Collectors.toList());
        return ApiServer.data(Map.of("users", page, "totalCount", matching.size(), "recipientAllowed", matching.size(), "offset", offset + page.size()));
    }

    private Object filters(Request request) {
        List<Map<String, Object>> batchList = new ArrayList<>();
        for (Store.Batch batch : store.batches.values()) batchList.add(Map.of("id", batch.batchId, "name", batch.name));
        batchList.add(Map.of("id", 12, "name", "Class 9 Science"));
        String search = request.query("search");
        if (search != null) batchList.removeIf(batch -> !((String) batch.get("name")).toLowerCase().contains(search.toLowerCase()));
        List<Map<String, Object>> courses = List.of(Map.of("id", 7, "name", "Maths Foundation"));
        return ApiServer.data(Map.of("batchData", Map.of("batchesList", batchList), "courseData", Map.of("coursesList", courses)));
    }

    private synchronized Object add(Request request) {
        int me = me(request);
        int type = request.body.has("conversationType") ? request.body.get("conversationType").getAsInt() : 0;
        List<Integer> participants = ids(request.body, "participantList");
        if (participants.isEmpty() || !users.keySet().containsAll(participants)) throw new ApiError(400, "Pick the participants");
        Conversation conversation;
        int existing = 0;
        if (type == 2) {
            String name = text(request.body, "conversationName");
            if (name == null || name.trim().isEmpty()) throw new ApiError(400, "The group needs a name");
            conversation = conversation(2, name.trim(), me);
            for (int id : participants) conversation.participants.put(id, 1);
        } else if (type == 1 && participants.size() == 1) {
            conversation = oneToOne(me, participants.get(0));
            if (conversation == null) {
                conversation = conversation(1, null, me);
                conversation.participants.put(participants.get(0), 1);
            } else existing = 1;
        } else throw new ApiError(400, "Unknown conversation type");
        JsonObject details = request.body.has("messageDetails") ? request.body.getAsJsonObject("messageDetails") : null;
        if (details != null) {
            String url = details.has("attachmentUrl") ? details.get("attachmentUrl").getAsString() : null;
            if (details.get("type").getAsInt() == 2 && url == null) throw new ApiError(400, "The attachment is missing");
            addMessage(conversation, me, text(details, "message"), url);
        }
        return ApiServer.data(Map.of("_conversationId", conversation.id, "isExisting", existing));
    }

    private Conversation oneToOne(int me, int other) {
        for (Conversation conversation : conversations.values()) {
            if (conversation.type == 1 && conversation.participants.containsKey(me) && conversation.participants.containsKey(other)) return conversation;
        }
        return null;
    }

    private synchronized Object check(Request request) {
        Conversation conversation = oneToOne(me(request), request.queryInt("participantUserId"));
        Map<String, Object> json = new HashMap<>();
        json.put("isExisting", conversation == null ? 0 : 1);
        if (conversation != null) json.put("_conversationId", conversation.id);
        return ApiServer.data(json);
    }

    // A page of messages newest first, older than _lastMessageId when it is given
    private synchronized Object messages(Request request) {
        Conversation conversation = mine(request, request.query("_conversationId"));
        String last = request.query("_lastMessageId");
        int end = conversation.messages.size();
        if (last != null && !last.isEmpty()) {
            end = -1;
            for (int i = 0; i < conversation.messages.size(); i++) if (conversation.messages.get(i)._messageId.equals(last)) end = i;
            if (end < 0) throw new ApiError(404, "No message " + last);
        }
        List<Message> page = new ArrayList<>(conversation.messages.subList(Math.max(0, end - PAGE), end));
        java.util.Collections.reverse(page);
        return ApiServer.data(Map.of("messages", page, "conversation", conversationJson(conversation, me(request))));
    }

    private synchronized Object conversationList(Request request) {
        int me = me(request);
        String id = request.query("_conversationId");
        List<Map<String, Object>> list = conversations.values().stream()
                .filter(c -> c.participants.containsKey(me) && (id == null || c.id.equals(id)))
                .map(c -> conversationJson(c, me)).collect(Collectors.toList());
        return ApiServer.data(Map.of("conversationList", list));
    }

    private synchronized Object participants(Request request) {
        Conversation conversation = mine(request, request.query("_conversationId"));
        String search = request.query("search");
        List<Map<String, Object>> matching = conversation.participants.keySet().stream().map(users::get)
                .filter(user -> search == null || user.name.toLowerCase().contains(search.toLowerCase()))
                .map(user -> userJson(user, conversation)).collect(Collectors.toList());
        List<Map<String, Object>> page = matching.stream().skip(request.queryInt("offset")).limit(request.queryInt("limit")).collect(Collectors.toList());
        return ApiServer.data(Map.of("participantList", page, "totalCount", matching.size()));
    }

    // action 1 adds the listed users, 0 removes them
    private synchronized Object updateParticipants(Request request) {
        Conversation conversation = admin(request, text(request.body, "_conversationId"));
        List<Integer> ids = ids(request.body, "participantIdList");
        if (ids.isEmpty() || !users.keySet().containsAll(ids) || !request.body.has("action")) throw new ApiError(400, "Pick the participants");
        int action = request.body.get("action").getAsInt();
        for (int id : ids) {
            if (action == 1) conversation.participants.putIfAbsent(id, 1);
            else if (action == 0) conversation.participants.remove(id);
            else throw new ApiError(400, "Unknown action " + action);
        }
        return ApiServer.message(action == 1 ? "Participants added" : "Participant removed");
    }

    private synchronized Object update(Request request) {
        String id = text(request.body, "_conversationId");
        JsonObject body = request.body;
        if (body.has("conversationName")) {
            String name = body.get("conversationName").getAsString().trim();
            if (name.isEmpty()) throw new ApiError(400, "The group needs a name");
            admin(request, id).name = name;
            return ApiServer.message("Group renamed");
        }
        Conversation conversation = mine(request, id);
        if (body.has("isMute")) {
            conversation.mutedBy.remove((Integer) me(request));
            if (body.get("isMute").getAsInt() == 1) conversation.mutedBy.add(me(request));
            return ApiServer.message(body.get("isMute").getAsInt() == 1 ? "Conversation muted" : "Conversation unmuted");
        }
        if (body.has("clearConversation")) {
            conversation.messages.clear();
            return ApiServer.message("Chat cleared");
        }
        if (body.has("deleteConversation")) {
            conversation.participants.remove(me(request));
            return ApiServer.message("Chat deleted");
        }
        if (body.has("replyStatus") || body.has("canReply")) {
            admin(request, id).replyStatus = (body.has("replyStatus") ? body.get("replyStatus") : body.get("canReply")).getAsInt();
            return ApiServer.message("Reply setting saved");
        }
        throw new ApiError(400, "Nothing to update");
    }

    // A participant's reply right (participantId, canReply), or whether only admins may write (isMute)
    private synchronized Object permissions(Request request) {
        Conversation conversation = admin(request, text(request.body, "_conversationId"));
        if (request.body.has("participantId") && request.body.has("canReply")) {
            int participant = request.body.get("participantId").getAsInt();
            if (!conversation.participants.containsKey(participant)) throw new ApiError(404, "No such participant");
            conversation.participants.put(participant, request.body.get("canReply").getAsInt());
        } else if (request.body.has("isMute")) {
            conversation.membersMuted = request.body.get("isMute").getAsInt();
        } else throw new ApiError(400, "Nothing to update");
        return ApiServer.message("Permissions saved");
    }

    private synchronized Object leave(Request request) {
        Conversation conversation = mine(request, text(request.body, "_conversationId"));
        conversation.participants.remove(me(request));
        conversation.admins.remove((Integer) me(request));
        return ApiServer.message("You left the conversation");
    }

    private synchronized Object deleteMessages(Request request) {
        Conversation conversation = mine(request, text(request.body, "_conversationId"));
        JsonArray ids = request.body.has("_messageIdList") ? request.body.getAsJsonArray("_messageIdList") : new JsonArray();
        if (ids.size() == 0) throw new ApiError(400, "Pick the messages");
        List<String> list = new ArrayList<>();
        ids.forEach(id -> list.add(id.getAsString()));
        conversation.messages.removeIf(message -> list.contains(message._messageId) && message.userId == me(request));
        return ApiServer.message("Messages deleted");
    }

    private List<Map<String, Object>> reasons() {
        List<Map<String, Object>> reasons = new ArrayList<>();
        for (int i = 0; i < REASONS.length; i++) reasons.add(Map.of("id", i + 1, "text", REASONS[i]));
        return reasons;
    }

    private synchronized Object report(Request request) {
        mine(request, text(request.body, "_conversationId"));
        int reason = request.body.has("reasonId") ? request.body.get("reasonId").getAsInt() : 0;
        if (reason < 1 || reason > REASONS.length) throw new ApiError(400, "Pick a reason");
        reports.add(Map.of("conversationId", text(request.body, "_conversationId"), "reasonId", reason, "userId", me(request)));
        return ApiServer.message("Thanks, we will look into it");
    }

    // Signed URLs on this server itself: PUT the file there with the signature, then it is served at the URL without it
    private synchronized Object signedUrl(Request request) {
        String type = text(request.body, "contentType");
        int count = request.body.has("count") ? request.body.get("count").getAsInt() : 0;
        if (type == null || count < 1) throw new ApiError(400, "contentType and count are required");
        String extension = type.contains("/") ? "." + type.substring(type.indexOf('/') + 1).replaceAll("[^a-z0-9]", "") : "";
        List<Map<String, String>> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String key = UUID.randomUUID() + extension, signature = UUID.randomUUID().toString();
            signatures.put(key, signature);
            urls.add(Map.of("key", key, "uploadSignedUrl", "http://" + request.host + "/uploads/" + key + "?signature=" + signature));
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
