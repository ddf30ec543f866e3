// Part of the API server stand-in: a store course's overview (a blocked course answers 406), its tabs, likes, its content updates (paged, with their counts) and their acceptance,
// library, upcoming live classes and their sessions; its coupons on graph-api (the best one, a page of them, the one
// applied; applying and reversing a redemption); the tutor's course actions (publish, feature, delete, reseller
// permissions, instalment alert); and buying it: gateways, cart, order, signed payload and the paid subscription.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class CourseRoutes {
    private final ApiServer server;
    // a course that cannot be opened, with the message its overview answers (406)
    public final Map<Integer, String> blocked = new HashMap<>();
    public final Map<Integer, Integer> likes = new HashMap<>();
    public final List<Integer> library = new ArrayList<>();
    public final Map<Integer, List<Map<String, Object>>> lives = new HashMap<>();
    public final List<Integer> sessions = new ArrayList<>();
    // redemptions by id: {code, courseId, state}
    public final Map<String, Map<String, Object>> redemptions = new LinkedHashMap<>();
    public final Map<Integer, Integer> published = new HashMap<>();
    public final List<Integer> featured = new ArrayList<>();
    public final Map<Integer, JsonObject> permissions = new HashMap<>();
    public final List<JsonObject> instalmentAlerts = new ArrayList<>();
    // orders by id: {orderId, gatewayOrderId, courseId, totalAmount}; purchases: the subscribe requests recorded
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final List<JsonObject> purchases = new ArrayList<>();
    // the batches that a course gives, with their content counts, as its detail lists them
    public final Map<Integer, List<Map<String, Object>>> batches = new HashMap<>();
    // a course's content updates not yet accepted (contentType 1 video, 2 document, 3 test), and the courses accepted
    public final Map<Integer, List<Map<String, Object>>> updates = new HashMap<>();
    public final List<Integer> accepted = new ArrayList<>();

    CourseRoutes(ApiServer server) {
        this.server = server;
        blocked.put(3, "Pay the pending instalment to open this course");
        List<Map<String, Object>> upcoming = new ArrayList<>();
        for (int i = 1; i <= 25; i++) upcoming.add(Map.of("id", 500 + i, "title", "Live class " + i, "startTime", "2030-01-" + (i < 10 ? "0" : "") + i + "T10:00:00.000Z"));
        lives.put(1, upcoming);
        batches.put(1, List.of(batch("Maths 10 Morning", "Algebra", 12, 1, 3), batch("Maths 10 Evening", "Geometry", 1, 4, 0)));
        for (int i = 1; i <= 24; i++) {
            CouponRoutes.Coupon coupon = new CouponRoutes.Coupon();
            coupon.code = "COURSE" + i;
            coupon.name = "Course offer " + i;
            coupon.amount = i;
            server.coupons.coupons.put(coupon.code, coupon);
        }
        List<Map<String, Object>> changed = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            int type = (i - 1) % 3 + 1;
            changed.add(Map.of("id", 700 + i, "name", "Update " + i, "contentType", type, "videoType", "exo-hosted",
                    "url", type == 2 ? "https://files.example/notes" + i + ".pdf" : "https://videos.example/update" + i + ".m3u8",
                    "testUrl", "https://tests.example/" + i, "isTestNative", 0));
        }
        updates.put(1, changed);
        server.route("GET", "/v2/course/content/updates/get/(\\d+)", request -> {
            int courseId = id(request);
            course(courseId);
            List<Map<String, Object>> all = updates.getOrDefault(courseId, List.of());
            int offset = request.queryInt("offset");
            int end = Math.min(all.size(), offset + request.queryInt("limit"));
            int[] counts = new int[4];
            for (Map<String, Object> update : all) counts[(Integer) update.get("contentType")]++;
            return ApiServer.data(Map.of("contentUpdates", offset < end ? all.subList(offset, end) : List.of(),
                    "metaData", Map.of("lastModified", "2030-01-15T10:00:00.000Z",
                            "resources", Map.of("videos", counts[1], "files", counts[2], "tests", counts[3]))));
        });
        server.route("POST", "/v2/course/content/updates/accept/(\\d+)", request -> {
            int courseId = id(request);
            course(courseId);
            updates.remove(courseId);
            accepted.add(courseId);
            return ApiServer.message("Updates accepted");
        });
        server.route("GET", "/v2/course/(\\d+)", this::overview);
        server.route("GET", "/v2/course/courseTabList/(\\d+)", request -> {
            course(id(request));
            List<Map<String, Object>> tabs = new ArrayList<>(List.of(Map.of("type", "OVERVIEW", "name", "Overview"),
                    Map.of("type", "CONTENT", "name", "Content"), Map.of("type", "UPDATES", "name", "Updates")));
            // a course that holds live classes shows them in its own tab
            if (server.live.hasLiveClasses(2, id(request))) tabs.add(Map.of("type", "LIVE_CLASSES", "name", "Live classes"));
            return ApiServer.data(Map.of("tabs", tabs));
        });
        server.route("POST", "/v2/course/like/update", request -> {
            int courseId = course(request.body).intValue();
            int status = request.body.get("status").getAsInt();
            likes.put(courseId, status);
            return Map.of("message", status == 1 ? "Course liked" : "Course unliked", "data", Map.of("status", status));
        });
        server.route("POST", "/v2/course/shared/addCourseToLibrary", request -> {
            library.add(course(request.body).intValue());
            return ApiServer.message("Course added to your library");
        });
        server.route("GET", "/v2/course/live/upcoming", request -> {
            List<Map<String, Object>> all = lives.getOrDefault(request.queryInt("courseId"), List.of());
            int offset = request.queryInt("offset");
            int end = Math.min(all.size(), offset + request.queryInt("limit"));
            return ApiServer.data(Map.of("list", offset < end ? all.subList(offset, end) : List.of()));
        });
        server.route("POST", "/v2/live/classes/schedule/createSession", this::session);
        server.route("POST", "/v2/live/classes/student", this::session);
        server.openRoute("POST", "/cams/graph-api", this::coupons);
        server.route("DELETE", "/v2/course/delete/(\\d+)", request -> {
            server.storeRoutes.courses.remove(course(id(request)));
            return ApiServer.message("Course deleted");
        });
        server.route("PUT", "/v2/course/shared/permissions/(\\d+)", request -> {
            course(id(request));
            if (request.body.size() == 0) throw new ApiError(400, "No permissions given");
            permissions.put(id(request), request.body);
            return ApiServer.message("Reseller permissions updated");
        });
        server.route("PUT", "/v2/course/status", request -> {
            int status = request.body.get("status").getAsInt();
            published.put(course(request.body).intValue(), status);
            return Map.of("message", status == 1 ? "Course published" : "Course unpublished", "data", Map.of("isOpenModal", false));
        });
        server.route("POST", "/v2/course/feature/status/update", request -> {
            featured.add(course(request.body).intValue());
            return ApiServer.message("Course marked as featured");
        });
        server.route("POST", "/v2/course/installment/alert", request -> {
            course(request.body);
            instalmentAlerts.add(request.body);
            return ApiServer.message("Instalment alert sent");
        });
        server.route("GET", "/v2/course/payment/gateways", request -> ApiServer.data(Map.of("gateways", List.of("RAZORPAY"))));
        server.route("POST", "/v2/course/cart/addNew", this::order);
        server.route("POST", "/v2/course/order/create", this::order);
        server.route("POST", "/v2/course/cart/signedPayload", request -> {
            Map<String, Object> order = order(string(request.body, "orderId"));
            return ApiServer.data(Map.of("orderId", order.get("orderId"), "amount", order.get("totalAmount"),
                    "signedPayload", "signed:" + order.get("gatewayOrderId")));
        });
        // A purchase is recorded only with the payment's transaction id, for an order that exists or a course bought
        // straight from its detail
        server.route("POST", "/v2/course/cart/subscribe", request -> {
            Integer courseId = request.body.has("orderId") ? (Integer) order(string(request.body, "orderId")).get("courseId") : course(request.body);
            if (string(request.body, "paymentTransactionId") == null || string(request.body, "paymentTransactionId").isEmpty())
                throw new ApiError(400, "The payment is not complete");
            purchases.add(request.body);
            course(courseId).put("isPurchased", 1);
            return ApiServer.data(Map.of("showMessage", 0));
        });
    }

    private static int id(Request request) {
        return Integer.parseInt(request.path.group(1));
    }

    private Map<String, Object> course(int id) {
        for (Map<String, Object> course : server.storeRoutes.courses) if (course.get("id").equals(id)) return course;
        throw new ApiError(404, "There is no course " + id);
    }

    private Integer course(JsonObject body) {
        if (!body.has("courseId")) throw new ApiError(400, "courseId is required");
        int id = body.get("courseId").getAsInt();
        course(id);
        return id;
    }

    private Object overview(Request request) {
        int id = id(request);
        Map<String, Object> course = course(id);
        if (blocked.containsKey(id)) throw new ApiError(406, blocked.get(id));
        Map<String, Object> data = new HashMap<>(course);
        data.put("description", "About " + course.get("name"));
        data.put("isLiked", likes.getOrDefault(id, 0));
        data.put("isPublished", published.getOrDefault(id, 1));
        data.put("tutorId", Store.TUTOR_ID);
        data.put("relatedCoursesUrl", "v2/courses?tabCategory=" + course.get("tabCategory") + "&limit=3&offset=0");
        data.put("courseDetail", Map.of("id", id, "name", course.get("name"), "price", course.get("price"),
                "discount", course.get("discount"), "batches", batches.getOrDefault(id, List.of())));
        return ApiServer.data(data);
    }

    private static Map<String, Object> batch(String name, String subject, int videos, int files, int tests) {
        return Map.of("name", name, "course", "Class 10", "subject", subject, "tutor", Map.of("name", "Asha Verma"),
                "resources", Map.of("videos", videos, "files", files, "tests", tests));
    }

    private Object session(Request request) {
        int sessionId = request.body.get("liveSessionId").getAsInt();
        boolean known = lives.values().stream().anyMatch(list -> list.stream().anyMatch(live -> live.get("id").equals(sessionId)));
        if (!known) throw new ApiError(404, "There is no live class " + sessionId);
        sessions.add(sessionId);
        return ApiServer.data(Map.of("sessionId", sessionId, "url", "https://live.classplus.example/session/" + sessionId));
    }

    // A cart's order: the course list must name a course; its amount is less the applied coupon's discount
    private Object order(Request request) {
        if (!request.body.has("courseList") || request.body.getAsJsonArray("courseList").size() == 0) throw new ApiError(400, "The cart is empty");
        int courseId = request.body.getAsJsonArray("courseList").get(0).getAsInt();
        Map<String, Object> course = course(courseId);
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", "ORDER-" + (orders.size() + 1));
        order.put("gatewayOrderId", "order_" + (orders.size() + 1));
        order.put("gatewayTimeout", 600);
        order.put("courseId", courseId);
        long amount = request.body.has("currentAmount") && !request.body.get("currentAmount").isJsonNull()
                ? request.body.get("currentAmount").getAsLong() : ((Number) course.get("price")).longValue();
        // less the discount (a percentage) of the coupon applied to this cart's course
        Map<String, Object> redemption = redemptions.get(string(request.body, "redemptionId"));
        if (redemption != null && "CLAIMED".equals(redemption.get("state")) && String.valueOf(courseId).equals(redemption.get("courseId")))
            amount -= Math.round(amount * server.coupons.coupons.get(redemption.get("code")).amount / 100);
        order.put("totalAmount", amount);
        orders.put((String) order.get("orderId"), order);
        return ApiServer.data(order);
    }

    private Map<String, Object> order(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) throw new ApiError(404, "There is no order " + orderId);
        return order;
    }

    // graph-api: the course overview's coupon operations, known by what their query asks for
    private Object coupons(Request request) {
        String query = request.body.has("query") ? request.body.get("query").getAsString() : "";
        JsonObject variables = request.body.has("variables") ? request.body.getAsJsonObject("variables") : new JsonObject();
        boolean apply = query.contains("redeem(courseIds:"), reverse = query.contains("reverse("), best = query.contains("optimumCoupon(");
        boolean page = query.contains("coupons(limit:$limit"), applied = query.contains("coursePrice(") && !page;
        if (!apply && !reverse && !best && !page && !applied) return null;
        if (!server.store.isSession(string(variables, "token"))) throw new ApiError(401, "Your session has expired. Please log in again.");
        if (apply || reverse) {
            String code = string(variables, "code");
            if (!server.coupons.coupons.containsKey(code)) return Map.of("errors", List.of(Map.of("message", code + " is not a valid coupon")));
            if (reverse) {
                Map<String, Object> redemption = redemptions.get(string(variables, "redemptionId"));
                if (redemption == null || !code.equals(redemption.get("code"))) return Map.of("errors", List.of(Map.of("message", "This coupon is not applied")));
                redemption.put("state", "REVERSED");
                return ApiServer.data(Map.of("id", string(variables, "redemptionId"), "state", "REVERSED"));
            }
            String id = "R" + (redemptions.size() + 1);
            redemptions.put(id, new HashMap<>(Map.of("code", code, "courseId", string(variables, "courseId"), "state", "CLAIMED")));
            return ApiServer.data(Map.of("id", id));
        }
        List<CouponRoutes.Coupon> all = new ArrayList<>(server.coupons.coupons.values());
        if (best) {
            CouponRoutes.Coupon top = all.stream().max((a, b) -> Double.compare(a.amount, b.amount)).orElse(null);
            if (top == null) return ApiServer.data(null);
            long price = ((Number) course(variables.getAsJsonArray("courseIds").get(0).getAsInt()).get("price")).longValue();
            return ApiServer.data(Map.of("optimumCoupon", Map.of("coupon", Map.of("code", top.code, "name", top.name),
                    "maxDiscount", price * top.amount / 100, "hasCoupon", true)));
        }
        List<Map<String, Object>> coupons = new ArrayList<>();
        if (page) {
            int offset = variables.get("offset").getAsInt();
            int end = Math.min(all.size(), offset + variables.get("limit").getAsInt());
            for (CouponRoutes.Coupon coupon : offset < end ? all.subList(offset, end) : List.<CouponRoutes.Coupon>of())
                coupons.add(Map.of("code", coupon.code, "name", coupon.name, "amount", coupon.amount));
            return ApiServer.data(Map.of("coupons", coupons, "totalCount", all.size()));
        }
        // the coupon applied to the course, if one is
        redemptions.forEach((id, redemption) -> {
            if ("CLAIMED".equals(redemption.get("state")) && redemption.get("courseId").equals(string(variables, "courseId")))
                coupons.add(Map.of("code", redemption.get("code"), "name", server.coupons.coupons.get(redemption.get("code")).name, "redeemId", id));
        });
        return ApiServer.data(Map.of("coupons", coupons));
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
