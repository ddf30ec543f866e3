package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.attestation.AppConstants;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.signups.CountryResponse;

/** The logged-in user with their session tokens, settings and organisation; each user type adds its own details. */
public class UserLoginDetails {
    private UserBaseModel user;
    private String userCreatedDate;
    private UserSettings userSettings;
    private OrganizationDetails organizationDetails;
    private String token;
    private String refreshToken;
    private long tokenExpiryTime;
    private int notificationCount;

    public UserBaseModel getUser() { return user; }

    public void setUser(UserBaseModel user) { this.user = user; }

    public String getUserCreatedDate() { return userCreatedDate; }

    public UserSettings getUserSettings() { return userSettings; }

    public OrganizationDetails getOrganizationDetails() { return organizationDetails; }

    public void setOrganizationDetails(OrganizationDetails organizationDetails) { this.organizationDetails = organizationDetails; }

    public String getToken() { return token; }

    public String getRefreshToken() { return refreshToken; }

    public long getTokenExpiryTime() { return tokenExpiryTime; }

    /** The user details answer ({"data": details}) as the details of the user's type; null if it holds no user. */
    public static UserLoginDetails parseUserDetails(JsonObject response) {
        if (response == null || !response.has("data") || !response.getAsJsonObject("data").has("user")) return null;
        JsonObject data = response.getAsJsonObject("data");
        int type = data.getAsJsonObject("user").get("type").getAsInt();
        Class<? extends UserLoginDetails> details = UserLoginDetails.class;
        if (type == AppConstants.UserType.TUTOR.getValue()) details = TutorLoginDetails.class;
        else if (type == AppConstants.UserType.STUDENT.getValue()) details = StudentLoginDetails.class;
        else if (type == AppConstants.UserType.PARENT.getValue()) details = ParentLoginDetails.class;
        else if (type == AppConstants.UserType.GUEST.getValue()) details = GuestLoginDetails.class;
        return new Gson().fromJson(data, details);
    }

    /** The user that a login answer ({"data": {"user": ...}}) names, with whether they exist and signed up; else null. */
    public static UserBaseModel parseUser(JsonObject response) {
        if (response == null || !response.has("data") || !response.getAsJsonObject("data").has("user")) return null;
        return new Gson().fromJson(response.getAsJsonObject("data").get("user"), UserBaseModel.class);
    }

    /** The countries that a login answer offers for registration ({"data": {"countryList": [...]}}); else null. */
    public static ArrayList<CountryResponse> parseCountryList(JsonObject response) {
        if (response == null || !response.has("data") || !response.getAsJsonObject("data").has("countryList")) return null;
        return new Gson().fromJson(response.getAsJsonObject("data").get("countryList"), new TypeToken<ArrayList<CountryResponse>>() {}.getType());
    }

    /** The login answer of verify, register and guest login: the same {"data": details} as the user details answer. */
    public static UserLoginDetails parseUserDetailsV2(JsonObject response) {
        return parseUserDetails(response);
    }

    public static boolean parseIsVoiceNotesEnabled(OrganizationDetails organizationDetails) {
        return organizationDetails.isVoiceNotesEnabled();
    }

    public static boolean parseIsNotificationEnabled(OrganizationDetails organizationDetails) {
        return organizationDetails.isNotificationEnabled();
    }

    public static int parseNotificationCount(UserLoginDetails userLoginDetails) {
        return userLoginDetails.notificationCount;
    }
}
