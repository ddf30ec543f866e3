// Part of the API server stand-in: the graph-api operations on a tutor's coupons (details, switching on and off,
// minimum cart value and limits, deletion) and a coupon's settled redemptions, a page at a time. An operation is
// known by what its query asks for. A coupon that does not exist is a 404; a value that the rules refuse is an
// error in the answer's "errors", as graph-api reports it.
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

public class CouponRoutes {
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    private final ApiServer server;

    public static class Coupon {
        public String code;
        public String name;
        public double amount;
        public boolean isActive = true;
        public float minimumCartValueAllowed;
        public int totalLimit;
        public int userLimit;
        public int createdById = Store.TUTOR_ID;
        public final List<Map<String, Object>> redeems = new ArrayList<>();
    }

    CouponRoutes(ApiServer server) {
        this.server = server;
        server.openRoute("POST", "/cams/graph-api", this::operation);
        Coupon coupon = new Coupon();
        coupon.code = "WELCOME10";
        coupon.name = "Welcome offer";
        coupon.amount = 10;
        coupon.minimumCartValueAllowed = 500;
        coupon.totalLimit = 100;
        coupon.userLimit = 1;
        // 23 settled redemptions, a day apart
        for (int i = 1; i <= 23; i++) {
            Map<String, Object> redeem = new HashMap<>();
            redeem.put("id", i);
            redeem.put("user", Map.of("id", 300 + i, "name", "Student " + i, "mobile", "9000000" + (100 + i)));
            redeem.put("initialAmount", 1000 + 10 * i);
            redeem.put("discountAmount", 100 + i);
            redeem.put("courses", List.of(Map.of("id", 7, "name", "Class 10 Maths")));
            redeem.put("redeemedAt", String.valueOf(1_700_000_000_000L + i * 86_400_000L));
            coupon.redeems.add(redeem);
        }
        coupons.put(coupon.code, coupon);
    }

    private Object operation(Request request) {
        String query = request.body.has("query") ? request.body.get("query").getAsString() : "";
        boolean redeems = query.contains("redeems(couponCode:");
        if (!redeems && !query.contains("coupon(code:")) return null;
        if (query.contains("redeem(courseIds:") || query.contains("reverse(")) return null; // a course's coupon: CourseRoutes
        JsonObject variables = request.body.has("variables") ? request.body.getAsJsonObject("variables") : new JsonObject();
        if (!server.store.isSession(string(variables, "token"))) throw new ApiError(401, "Your session has expired. Please log in again.");
        String code = string(variables, redeems ? "couponCode" : "code");
        Coupon coupon = coupons.get(code);
        if (coupon == null) throw new ApiError(404, "There is no coupon " + code);
        if (redeems) {
            int offset = variables.get("offset").getAsInt();
            int end = Math.min(coupon.redeems.size(), offset + variables.get("limit").getAsInt());
            return ApiServer.data(Map.of("redeems", offset < end ? coupon.redeems.subList(offset, end) : List.of()));
        }
        if (query.contains("deleteCoupon")) {
            coupons.remove(code);
            return ApiServer.data(Map.of("deleteCoupon", true));
        }
        if (query.contains("update(")) return update(coupon, variables);
        return ApiServer.data(details(coupon, server.store.sessions.get(string(variables, "token"))));
    }

    // A change that a rule refuses leaves the coupon as it was
    private Object update(Coupon coupon, JsonObject variables) {
        String error = null;
        if (variables.has("isActive")) {
            coupon.isActive = variables.get("isActive").getAsBoolean();
        } else if (variables.has("minimumCartValueAllowed")) {
            float value = variables.get("minimumCartValueAllowed").getAsFloat();
            if (value < 0) error = "The minimum cart value cannot be negative";
            else coupon.minimumCartValueAllowed = value;
        } else if (variables.has("totalLimit")) {
            int value = variables.get("totalLimit").getAsInt();
            if (value < coupon.redeems.size()) error = "The total limit cannot be less than the " + coupon.redeems.size() + " redemptions made";
            else if (value < coupon.userLimit) error = "The total limit cannot be less than the limit per user";
            else coupon.totalLimit = value;
        } else if (variables.has("userLimit")) {
            int value = variables.get("userLimit").getAsInt();
            if (value < 1) error = "The limit per user must be at least 1";
            else if (value > coupon.totalLimit) error = "The limit per user cannot be more than the total limit";
            else coupon.userLimit = value;
        } else {
            throw new ApiError(400, "Nothing to update");
        }
        if (error != null) return Map.of("errors", List.of(Map.of("message", error)));
        return ApiServer.data(Map.of("id", coupon.code));
    }

    private Map<String, Object> details(Coupon coupon, int userId) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", coupon.code);
        data.put("name", coupon.name);
        data.put("amount", coupon.amount);
        data.put("isActive", coupon.isActive);
        data.put("minimumCartValueAllowed", coupon.minimumCartValueAllowed);
        data.put("totalLimit", coupon.totalLimit);
        data.put("userLimit", coupon.userLimit);
        data.put("redeemCount", coupon.redeems.size());
        data.put("createdBy", "Created by " + server.store.users.get(coupon.createdById).name + (coupon.createdById == userId ? " (Self)" : ""));
        return data;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
