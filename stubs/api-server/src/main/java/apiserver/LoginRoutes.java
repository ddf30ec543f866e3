// Part of the API server stand-in: login. The organisation's login settings, OTPs (sent by SMS, e-mail or a call:
// here they are only stored, and a test reads them from `otps`), verifying a user by OTP or by a Truecaller profile,
// registering a new user, guest login and device de-registration (a silent guest logout).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class LoginRoutes {
    /** The OTP of each session that one was sent for (sessionId → OTP), and what it was sent to. */
    public final Map<Long, String> otps = new HashMap<>();
    public final Map<Long, String> otpContacts = new HashMap<>();
    /** How the last OTP of each session went out: "sms", "email" or "call". */
    public final Map<Long, String> otpChannels = new HashMap<>();
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private long nextSessionId = 1000;
    private int nextUserId = 200;

    LoginRoutes(ApiServer server, Store store) {
        this.store = store;
        server.openRoute("GET", "/v2/org/settings/login", this::orgSettings);
        server.openRoute("POST", "/v2/otp/generate", request -> sendOtp(request, false));
        server.openRoute("POST", "/v2/otp/retry", request -> sendOtp(request, true));
        server.openRoute("POST", "/v2/users/verify", this::verify);
        server.openRoute("POST", "/v2/users/register", this::register);
        server.openRoute("POST", "/v3/guest/login", this::guestLogin);
        server.route("DELETE", "/users/devices", request -> {
            store.sessions.remove(request.token);
            return ApiServer.message("Device removed");
        });
    }

    private Object orgSettings(Request request) {
        if (request.queryInt("orgId") != 1) throw new ApiError(404, "No such organisation");
        Map<String, Object> settings = new HashMap<>();
        settings.put("isEmailRequired", 0);
        settings.put("isRetryViaCallEnabled", 1);
        settings.put("countryCode", "IN");
        settings.put("countryISO", "91");
        settings.put("timeFormat", "hh:mm a");
        settings.put("countryList", List.of(country("I", null, null), country("India", "91", "IN"),
                country("U", null, null), country("United Arab Emirates", "971", "AE"), country("United States", "1", "US")));
        return ApiServer.data(settings);
    }

    // A country (or, with no code, a header of initials) with its flag: the regional indicator letters of its region
    private static Map<String, Object> country(String name, String iso, String region) {
        Map<String, Object> country = new HashMap<>();
        country.put("countryname", name);
        if (iso != null) country.put("countryISO", iso);
        if (region != null) country.put("countryFlag", new StringBuilder().appendCodePoint(0x1F1E6 + region.charAt(0) - 'A')
                .appendCodePoint(0x1F1E6 + region.charAt(1) - 'A').toString());
        country.put("isHeader", iso == null);
        return country;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // The contact an OTP goes to: "<countryExt><mobile>" (digits only) or an e-mail address
    private static String contact(JsonObject body) {
        String email = text(body, "email");
        if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) throw new ApiError(400, "Please enter a valid email address");
            return email.toLowerCase();
        }
        String mobile = text(body, "mobile"), ext = text(body, "countryExt");
        if (mobile == null || ext == null || !mobile.matches("\\d{6,12}") || !ext.matches("\\d{1,3}"))
            throw new ApiError(400, "Please enter a valid mobile number");
        return ext + mobile;
    }

    private synchronized Object sendOtp(Request request, boolean retry) {
        String contact = contact(request.body);
        long sessionId = nextSessionId++;
        otps.put(sessionId, String.format("%04d", random.nextInt(10000)));
        otpContacts.put(sessionId, contact);
        boolean voice = retry && request.body.has("retryVoice") && request.body.get("retryVoice").getAsBoolean();
        otpChannels.put(sessionId, voice ? "call" : contact.contains("@") ? "email" : "sms");
        return ApiServer.data(Map.of("sessionId", sessionId, "attempt", retry ? 2 : 1));
    }

    private Store.User userOf(String contact) {
        for (Store.User user : store.users.values()) {
            if (contact.equals(user.mobile) || contact.equalsIgnoreCase(String.valueOf(user.email))) return user;
        }
        return null;
    }

    // The OTP must be the one sent for the session, to the same contact; else 400
    private String checkOtp(JsonObject body) {
        JsonObject contactBody = body.has("contact") ? body.getAsJsonObject("contact") : body;
        String contact = contact(contactBody);
        JsonElement sessionId = body.get("sessionId");
        String otp = sessionId == null || sessionId.isJsonNull() ? null : otps.get(sessionId.getAsLong());
        if (otp == null || !otp.equals(text(body, "otp")) || !contact.equals(otpContacts.get(sessionId.getAsLong())))
            throw new ApiError(400, "Invalid OTP");
        return contact;
    }

    private Object verify(Request request) {
        String contact;
        if (request.body.has("trueCallerProfile")) {
            JsonObject profile = request.body.getAsJsonObject("trueCallerProfile");
            contact = (text(profile, "phoneNumber") + "").replaceAll("\\D", "");
        } else contact = checkOtp(request.body);
        Store.User user = userOf(contact);
        if (user == null) {
            Map<String, Object> newUser = new HashMap<>();
            newUser.put("exists", 0);
            newUser.put("signedUp", 0);
            if (contact.contains("@")) newUser.put("email", contact);
            else newUser.put("mobile", contact);
            return ApiServer.data(Map.of("user", newUser));
        }
        return login(user);
    }

    private synchronized Object register(Request request) {
        String contact = checkOtp(request.body);
        if (userOf(contact) != null) throw new ApiError(409, "This user is already registered");
        String name = text(request.body, "name");
        if (name == null || name.isBlank()) throw new ApiError(400, "Please enter your name");
        Store.User user = new Store.User();
        user.id = nextUserId++;
        user.name = name;
        user.type = request.body.get("type").getAsInt();
        if (contact.contains("@")) user.email = contact;
        else user.mobile = contact;
        user.tutorId = user.type == 2 ? user.id + 300 : 0;
        store.users.put(user.id, user);
        return login(user);
    }

    private synchronized Object guestLogin(Request request) {
        if (!request.body.has("orgId") || request.body.get("orgId").getAsInt() != 1) throw new ApiError(404, "No such organisation");
        Store.User guest = new Store.User();
        guest.id = nextUserId++;
        guest.name = "Guest";
        guest.type = 4;
        store.users.put(guest.id, guest);
        Map<String, Object> details = session(guest);
        details.put("guestId", guest.id);
        return ApiServer.data(details);
    }

    private Object login(Store.User user) {
        return ApiServer.data(session(user));
    }

    // A new session for the user: the login answer's user (existing, signed up) and tokens
    private Map<String, Object> session(Store.User user) {
        String token = "token-" + UUID.randomUUID(), refreshToken = "refresh-" + UUID.randomUUID();
        store.sessions.put(token, user.id);
        store.refreshTokens.put(refreshToken, user.id);
        Map<String, Object> loginUser = new HashMap<>();
        loginUser.put("id", user.id);
        loginUser.put("name", user.name);
        loginUser.put("email", user.email);
        loginUser.put("mobile", user.mobile);
        loginUser.put("type", user.type);
        loginUser.put("exists", 1);
        loginUser.put("signedUp", 1);
        Map<String, Object> details = new HashMap<>();
        details.put("user", loginUser);
        details.put("token", token);
        details.put("refreshToken", refreshToken);
        details.put("tokenExpiryTime", System.currentTimeMillis() + 86_400_000L);
        if (user.type == 2) details.put("tutorId", user.tutorId);
        if (user.type == 3) details.put("parentId", user.id);
        if (user.type == 3) details.put("children", user.children);
        return details;
    }
}
