package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.attestation.AppConstants;
import co.classplus.app.data.model.base.UserBaseModel;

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

    /** The v2 login and sign-up answers carry the user's details in the same {"data": details} form. */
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
