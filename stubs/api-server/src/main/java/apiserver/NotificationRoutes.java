// Part of the API server stand-in: notifications (sent, scheduled, received), their recipients, the SMS count of a
// message, the organisation's SMS and live-class credits with their recharges, and a batch's classes by date with the
// attendance marked for each (each student of the batch present or absent).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class NotificationRoutes {
    private static final DateTimeFormatter SCHEDULE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A notification as the app reads it; its kind is SENT, SCHEDULED or RECEIVED. */
    public static class Notification {
        public String _id;
        public transient String kind;
        public String type = "GENERAL";
        public String message;
        public String recipients;
        public String scheduledAt;
        public String createdAt;
        public Integer isRead;
        public String deeplink;
        public transient int sendSms;
    }

    public final List<Notification> notifications = new ArrayList<>();
    public final Map<String, String> receivers = new LinkedHashMap<>();
    public final List<JsonObject> recharges = new ArrayList<>();
    public long smsLeft = 100;
    public long liveCreditsLeft = 0;
    public static final double PRICE_PER_SMS = 0.25;
    public static final double PRICE_PER_LIVE_CREDIT = 2;
    public static final long MINIMUM_SMS = 100;
    public static final long MINIMUM_LIVE_CREDITS = 10;
    private final Store store;
    private int nextId = 1;
    // the attendance marked: "batchId/date/classId" (class 0: the batch's day) -> student id -> 1 present, 0 absent
    public final Map<String, Map<Integer, Integer>> attendance = new HashMap<>();

    NotificationRoutes(ApiServer server, Store store) {
        this.store = store;
        for (String[] receiver : new String[][]{{"All students", "ALL_STUDENTS"}, {"All parents", "ALL_PARENTS"}, {"All tutors", "ALL_TUTORS"},
                {"Class 10 Maths", "BATCH_11"}, {"Class 9 Science", "BATCH_12"}, {"Class 8 English", "BATCH_13"}, {"Class 12 Physics", "BATCH_14"}}) {
            receivers.put(receiver[1], receiver[0]);
        }
        String now = LocalDateTime.now().format(SCHEDULE);
        for (int i = 1; i <= 25; i++) {
            Notification received = add("RECEIVED", "Fee reminder " + i + " from Sunrise Coaching", "ALL_TUTORS", null);
            received.createdAt = now;
            received.isRead = i <= 23 ? 1 : 0;
        }
        notifications.get(notifications.size() - 1).deeplink = "{\"screen\":\"SMS_RECHARGE\"}";
        add("SENT", "Tomorrow's class starts at 10", "BATCH_11", null).createdAt = now;
        server.route("GET", "/v2/notifications", this::list);
        server.route("POST", "/v2/notifications", request -> {
            JsonObject body = request.body;
            Notification notification = add(null, null, null, null);
            fill(notification, body);
            return ApiServer.message("Notification sent");
        });
        server.route("PATCH", "/v2/notifications/([^/]+)", request -> {
            Notification notification = find(request.path.group(1));
            if (!"SCHEDULED".equals(notification.kind)) throw new ApiError(400, "Only a scheduled notification can be edited");
            fill(notification, request.body);
            return ApiServer.message("Notification updated");
        });
        server.route("PUT", "/v2/notifications/([^/]+)", request -> {
            Notification notification = find(request.path.group(1));
            if (!"RECEIVED".equals(notification.kind)) throw new ApiError(400, "Only a received notification can be read");
            synchronized (this) {
                notification.isRead = 1;
            }
            return ApiServer.message("Marked as read");
        });
        server.route("PUT", "/v2/notifications", request -> {
            synchronized (this) {
                for (Notification notification : notifications) if ("RECEIVED".equals(notification.kind)) notification.isRead = 1;
            }
            return ApiServer.message("All marked as read");
        });
        server.route("GET", "/v2/notifications/receivers/data", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            receivers.forEach((value, name) -> list.add(Map.of("name", name, "value", value, "type", value.startsWith("ALL_") ? "radio" : "checkbox")));
            return ApiServer.data(list);
        });
        server.route("POST", "/v3/utilities/sms_length", this::smsLength);
        server.route("GET", "/v2/org/details/smsRecharge", request -> ApiServer.data(Map.of("smsLeft", smsLeft, "pricePerSms", PRICE_PER_SMS, "minimumSms", MINIMUM_SMS)));
        server.route("GET", "/v2/org/details/liveRecharge", request -> ApiServer.data(liveDetails()));
        server.route("POST", "/v2/org/smsRecharge", request -> {
            smsLeft += recharge(request.body, "rechargedSMS", PRICE_PER_SMS, MINIMUM_SMS);
            return ApiServer.message("SMS recharged");
        });
        server.route("POST", "/v2/org/liveVideoRecharge", request -> {
            liveCreditsLeft += recharge(request.body, "credits", PRICE_PER_LIVE_CREDIT, MINIMUM_LIVE_CREDITS);
            return ApiServer.message("Live class credits recharged");
        });
        server.route("GET", "/v2/attendance/tab/(\\d+)", this::classesOfDate);
        server.route("GET", "/v2/batches/attendance/history/(\\d+)", this::attendanceOf);
        server.route("POST", "/v2/batches/markAttendance/(\\d+)", request -> markAttendance(request, false));
        server.route("PATCH", "/v2/batches/markAttendance/(\\d+)", request -> markAttendance(request, true));
    }

    private synchronized Notification add(String kind, String message, String recipients, String scheduledAt) {
        Notification notification = new Notification();
        notification._id = "n" + nextId++;
        notification.kind = kind;
        notification.message = message;
        notification.recipients = recipients;
        notification.scheduledAt = scheduledAt;
        notifications.add(notification);
        return notification;
    }

    private synchronized Notification find(String id) {
        for (Notification notification : notifications) if (notification._id.equals(id)) return notification;
        throw new ApiError(404, "No notification " + id);
    }

    // A message to known recipients, sent now or at a time to come; an SMS uses up the SMS credits it takes
    private void fill(Notification notification, JsonObject body) {
        String message = body.has("message") ? body.get("message").getAsString() : "";
        if (message.isBlank()) {
            drop(notification);
            throw new ApiError(400, "message is required");
        }
        List<String> to = new ArrayList<>();
        for (JsonElement recipient : body.has("recipients") ? body.getAsJsonArray("recipients") : new JsonArray()) {
            to.add(recipient.getAsString());
        }
        if (to.isEmpty() || !receivers.keySet().containsAll(to)) {
            drop(notification);
            throw new ApiError(400, "Choose recipients from the list");
        }
        String scheduledAt = null;
        if (body.has("scheduledAt")) {
            try {
                LocalDateTime at = LocalDateTime.parse(body.get("scheduledAt").getAsString(), SCHEDULE);
                if (at.isBefore(LocalDateTime.now().withSecond(0).withNano(0))) throw new DateTimeParseException("in the past", "", 0);
                scheduledAt = at.format(SCHEDULE);
            } catch (DateTimeParseException e) {
                drop(notification);
                throw new ApiError(400, "scheduledAt must be a time to come (yyyy-MM-dd HH:mm)");
            }
        }
        int sendSms = body.has("sendSms") ? body.get("sendSms").getAsInt() : 0;
        synchronized (this) {
            long sms = sendSms == 1 && notification.sendSms == 0 ? (long) smsCount(message) * to.size() : 0;
            if (sms > smsLeft) {
                drop(notification);
                throw new ApiError(400, "Not enough SMS credits");
            }
            smsLeft -= sms;
            notification.message = message;
            notification.recipients = String.join(",", to);
            notification.scheduledAt = scheduledAt;
            notification.kind = scheduledAt == null ? "SENT" : "SCHEDULED";
            notification.createdAt = LocalDateTime.now().format(SCHEDULE);
            notification.sendSms = sendSms;
        }
    }

    // A notification being created that the server refused is not kept
    private synchronized void drop(Notification notification) {
        if (notification.kind == null) notifications.remove(notification);
    }

    private Object list(Request request) {
        String kind = request.query("type") == null ? "" : request.query("type").toUpperCase(Locale.ROOT);
        if (!Set.of("SENT", "SCHEDULED", "RECEIVED").contains(kind)) throw new ApiError(400, "type must be sent, scheduled or received");
        int limit = request.queryInt("limit"), offset = request.queryInt("offset");
        if (limit <= 0 || offset < 0) throw new ApiError(400, "limit and offset must be positive");
        List<Notification> page = new ArrayList<>();
        int unread = 0, scheduled = 0, index = 0;
        synchronized (this) {
            // The newest first
            for (int i = notifications.size() - 1; i >= 0; i--) {
                Notification notification = notifications.get(i);
                if ("SCHEDULED".equals(notification.kind)) scheduled++;
                if (!kind.equals(notification.kind)) continue;
                if (Integer.valueOf(0).equals(notification.isRead)) unread++;
                if (index >= offset && page.size() < limit) page.add(notification);
                index++;
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("notifications", page);
        data.put("unreadCount", unread);
        data.put("scheduledCount", scheduled);
        return ApiServer.data(data);
    }

    // GSM text fits 160 characters in one SMS and 153 in each part of a longer one; other text 70 and 67
    static int smsCount(String message) {
        boolean gsm = message.chars().allMatch(c -> c < 128);
        int single = gsm ? 160 : 70, part = gsm ? 153 : 67;
        return message.length() <= single ? 1 : (message.length() + part - 1) / part;
    }

    private Object smsLength(Request request) {
        String message = request.body.has("message") ? request.body.get("message").getAsString() : "";
        if (message.isEmpty()) throw new ApiError(400, "message is required");
        boolean gsm = message.chars().allMatch(c -> c < 128);
        Map<String, Object> data = new HashMap<>();
        data.put("length", message.length());
        data.put("smsCount", smsCount(message));
        data.put("smsLeft", smsLeft);
        data.put("info", List.of(gsm ? "One SMS holds 160 characters; a longer message is sent in parts of 153" : "One SMS holds 70 characters of this language; a longer message is sent in parts of 67",
                "Each recipient receives the whole message", "SMS credits are used when the notification is sent"));
        return ApiServer.data(data);
    }

    private Map<String, Object> liveDetails() {
        Map<String, Object> data = new HashMap<>();
        data.put("creditsLeft", liveCreditsLeft);
        data.put("pricePerCredit", PRICE_PER_LIVE_CREDIT);
        data.put("minimumCredits", MINIMUM_LIVE_CREDITS);
        if (liveCreditsLeft == 0) {
            data.put("creditsExhaustedMessage", Map.of("text", "Your live class credits are used up.",
                    "rechargeCta", Map.of("text", "Recharge now", "deeplink", Map.of("screen", "LIVE_RECHARGE"))));
        }
        return data;
    }

    // A paid recharge: its payment is new, it buys at least the minimum and its amount is the units' price
    private synchronized long recharge(JsonObject body, String unitsName, double price, long minimum) {
        String paymentId = body.has("paymentId") ? body.get("paymentId").getAsString() : "";
        if (paymentId.isBlank()) throw new ApiError(400, "paymentId is required");
        for (JsonObject recharge : recharges) {
            if (recharge.get("paymentId").getAsString().equals(paymentId)) throw new ApiError(409, "This payment is already recorded");
        }
        long units = body.has(unitsName) ? body.get(unitsName).getAsLong() : 0;
        if (units < minimum) throw new ApiError(400, unitsName + " must be at least " + minimum);
        long amount = body.has("totalAmount") ? body.get("totalAmount").getAsLong() : -1;
        if (amount != Math.round(units * price)) throw new ApiError(400, "totalAmount does not match the units bought");
        recharges.add(body);
        return units;
    }

    // The batch's weekly classes on a date (today when none is given), a page at a time, with the dates near it that have classes
    private Object classesOfDate(Request request) {
        int batchId = Integer.parseInt(request.path.group(1));
        Store.Batch batch = batchOf(batchId);
        LocalDate date = dateOf(request.query("attDate"));
        int limit = request.queryInt("limit"), offset = request.queryInt("offset");
        String search = request.query("search") == null ? "" : request.query("search").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> timings = new ArrayList<>();
        Set<Integer> daysWithClasses = new HashSet<>();
        Set<Integer> present = new HashSet<>();
        boolean marked = false;
        synchronized (store) {
            for (Store.BatchClass batchClass : store.classes) {
                if (batchClass.batchId != batchId) continue;
                daysWithClasses.add(batchClass.day);
                if (batchClass.day != date.getDayOfWeek().getValue() % 7) continue;
                String subject = "Class " + batchClass.startTime;
                if (!subject.toLowerCase(Locale.ROOT).contains(search)) continue;
                Map<String, Object> timing = new HashMap<>();
                timing.put("id", batchClass.id);
                timing.put("classId", batchClass.id);
                timing.put("subjectName", subject);
                timing.put("facultyName", store.users.get(Store.TUTOR_ID).name);
                timing.put("start", batchClass.startTime);
                timing.put("end", batchClass.endTime);
                timing.put("canTakeAttendance", date.isAfter(LocalDate.now()) ? 0 : 1);
                Map<Integer, Integer> marks = attendance.get(batchId + "/" + date + "/" + batchClass.id);
                timing.put("marked", marks == null ? 0 : 1);
                if (marks != null) {
                    marked = true;
                    marks.forEach((student, mark) -> { if (mark == 1) present.add(student); });
                    timing.put("presentStudents", Collections.frequency(marks.values(), 1));
                }
                timing.put("totalStudents", batch.students.size());
                timings.add(timing);
            }
        }
        timings.sort((a, b) -> ((String) a.get("start")).compareTo((String) b.get("start")));
        List<String> selectedDates = new ArrayList<>();
        for (int i = -7; i <= 7; i++) {
            LocalDate near = date.plusDays(i);
            if (daysWithClasses.contains(near.getDayOfWeek().getValue() % 7)) selectedDates.add(near.toString());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("selectedDates", selectedDates);
        data.put("totalStudentInBatch", batch.students.size());
        if (!timings.isEmpty()) {
            data.put("timings", timings.subList(Math.min(offset, timings.size()), Math.min(offset + limit, timings.size())));
            // the students present in a class of that date, once one is marked
            if (marked) data.put("totalStudentCount", present.size());
        }
        return ApiServer.data(data);
    }

    private Store.Batch batchOf(int batchId) {
        synchronized (store) {
            for (Store.Batch batch : store.batches.values()) if (batch.batchId == batchId) return batch;
        }
        throw new ApiError(404, "No such batch");
    }

    // today when none is given
    private static LocalDate dateOf(String date) {
        try {
            return date == null ? LocalDate.now() : LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "attDate must be yyyy-MM-dd");
        }
    }

    private static int studentIdOf(Map<String, Object> student) {
        return ((Number) student.get("studentId")).intValue();
    }

    // A class's attendance on a date: each student of the batch, present or absent as marked (all present until it is)
    private Object attendanceOf(Request request) {
        Store.Batch batch = batchOf(Integer.parseInt(request.path.group(1)));
        String classId = request.query("classId") == null ? "0" : request.query("classId");
        List<Map<String, Object>> students = new ArrayList<>();
        synchronized (store) {
            Map<Integer, Integer> marks = attendance.get(batch.batchId + "/" + dateOf(request.query("attDate")) + "/" + classId);
            for (Map<String, Object> student : batch.students) {
                students.add(Map.of("studentId", studentIdOf(student), "name", student.getOrDefault("name", ""),
                        "isPresent", marks == null ? 1 : marks.getOrDefault(studentIdOf(student), 0)));
            }
            return ApiServer.data(Map.of("isMarked", marks == null ? 0 : 1, "students", students));
        }
    }

    // Marks a class's attendance (POST) or updates the marked one (PATCH): students of the batch, present (1) or absent (0)
    private Object markAttendance(Request request, boolean update) {
        Store.Batch batch = batchOf(Integer.parseInt(request.path.group(1)));
        JsonElement classId = request.body.get("classId");
        String key = batch.batchId + "/" + dateOf(request.body.has("attDate") ? request.body.get("attDate").getAsString() : null) + "/" + (classId == null ? "0" : classId.getAsString());
        if (!request.body.has("students")) throw new ApiError(400, "students are required");
        Map<Integer, Integer> marks = new HashMap<>();
        synchronized (store) {
            for (JsonElement element : request.body.getAsJsonArray("students")) {
                int id = element.getAsJsonObject().get("studentId").getAsInt();
                if (batch.students.stream().noneMatch(student -> studentIdOf(student) == id)) throw new ApiError(400, "Student " + id + " is not in the batch");
                marks.put(id, element.getAsJsonObject().get("isPresent").getAsInt() == 1 ? 1 : 0);
            }
            if (update != attendance.containsKey(key)) throw update ? new ApiError(404, "No attendance is marked for this class") : new ApiError(409, "Attendance is already marked for this class");
            attendance.put(key, marks);
        }
        return ApiServer.message(update ? "Attendance updated" : "Attendance marked");
    }
}
