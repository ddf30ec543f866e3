// Part of the API server stand-in: the session (user details, token refresh), the organisation and its home tabs,
// the forced-update check, coupons, payment gateways, carts and the one-shot actions that deeplinks run.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

class HomeRoutes {
    private final Store store;

    HomeRoutes(ApiServer server, Store store) {
        this.store = store;
        server.route("GET", "/v2/users/details", this::userDetails);
        server.openRoute("POST", "/users/refreshAccessToken", this::refreshToken);
        server.route("GET", "/v2/org/details", request -> Map.of("orgDetailsData", Map.of("organizationDetails", store.org)));
        server.route("GET", "/v2/org/home/tabs", request -> ApiServer.data(Map.of("isReviewer", 0, "tabs", store.tabs)));
        server.openRoute("GET", "/orgs/([^/]+)/forceUpdate", this::forceUpdate);
        server.route("POST", "/v2/course/dropcard/redemptionId", this::applyCoupon);
        server.route("GET", "/v2/payments/gateways", request -> ApiServer.data(Map.of("gateways", List.of("RAZORPAY"))));
        server.route("POST", "/v2/course/cart", this::createCart);
        server.route("DELETE", "/(v2/notifications/actions/\\d+)", this::runAction);
    }

    private Object userDetails(Request request) {
        Store.User user = store.users.get(store.sessions.get(request.token));
        Map<String, Object> details = new HashMap<>();
        details.put("user", user);
        details.put("tutorId", user.tutorId);
        if (user.type == 3) details.put("parentId", user.id);
        if (user.type == 3) details.put("children", user.children);
        details.put("userSettings", Map.of("sms", true, "emails", true, "notifications", true));
        return ApiServer.data(details);
    }

    private Object refreshToken(Request request) {
        JsonElement refreshToken = request.body.get("refreshToken");
        Integer userId = refreshToken == null || refreshToken.isJsonNull() ? null : store.refreshTokens.get(refreshToken.getAsString());
        if (userId == null) throw new ApiError(401, "Please log in again");
        String token = "token-" + UUID.randomUUID();
        store.sessions.put(token, userId);
        return Map.of("authToken", Map.of("token", token, "tokenExpiryTime", System.currentTimeMillis() + 86_400_000L));
    }

    private Object forceUpdate(Request request) {
        if (!Store.ORG_CODE.equals(request.path.group(1))) throw new ApiError(404, "No such organisation");
        if (request.query("versionName") == null) throw new ApiError(400, "versionName is required");
        return Map.of("forceUpdate", Map.of("latestVersion", store.latestVersion, "message", "Version " + store.latestVersion + " is available. Please update the app."));
    }

    private Object applyCoupon(Request request) {
        String code = request.body.has("couponCode") ? request.body.get("couponCode").getAsString() : "";
        Integer discount = store.coupons.get(code);
        if (discount == null) throw new ApiError(400, "This coupon is not valid");
        if (!request.body.has("courseList") || request.body.getAsJsonArray("courseList").size() == 0) throw new ApiError(400, "Add a course to apply the coupon");
        return Map.of("message", "Coupon applied", "redemptionId", "RD-" + code, "discount", discount);
    }

    private Object createCart(Request request) {
        JsonObject payload = request.body;
        if (!payload.has("courseList") || payload.getAsJsonArray("courseList").size() == 0) throw new ApiError(400, "The cart is empty");
        Map<String, Object> cart = new HashMap<>();
        cart.put("cartId", "CART-" + (store.carts.size() + 1));
        cart.put("totalAmount", payload.has("currentAmount") && !payload.get("currentAmount").isJsonNull() ? payload.get("currentAmount").getAsInt() : 0);
        cart.put("payload", payload.toString());
        synchronized (store) {
            store.carts.add(cart);
        }
        return ApiServer.data(cart);
    }

    // An action runs once: the second time it is no longer there
    private Object runAction(Request request) {
        String message = store.actions.remove(request.path.group(1));
        if (message == null) throw new ApiError(404, "This action is no longer available");
        return ApiServer.message(message);
    }
}
