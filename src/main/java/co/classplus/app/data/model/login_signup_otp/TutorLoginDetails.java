/*
 * Adds the tutor id, the premium fields and the upgradeToProModel object to the common login
 * details. UserLoginDetails.parseUserDetails picks this class when the user's type is the tutor
 * type.
 */
package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.JsonObject;

public class TutorLoginDetails extends UserLoginDetails {
    private int tutorId;
    /**
     * Kept as the server's string; nothing here parses it into a date.
     */
    private String premiumExpiry;
    private int premiumStatus;
    private String premiumType;
    /**
     * Kept as an unparsed JsonObject, so Gson copies that part of the answer as is and readers
     * must pick out its keys themselves.
     */
    private JsonObject upgradeToProModel;

    public int getTutorId() { return tutorId; }

    public void setTutorId(int tutorId) { this.tutorId = tutorId; }

    public String getPremiumExpiry() { return premiumExpiry; }

    public void setPremiumExpiry(String premiumExpiry) { this.premiumExpiry = premiumExpiry; }

    public int getPremiumStatus() { return premiumStatus; }

    public void setPremiumStatus(int premiumStatus) { this.premiumStatus = premiumStatus; }

    public String getPremiumType() { return premiumType; }

    public void setPremiumType(String premiumType) { this.premiumType = premiumType; }

    public JsonObject getUpgradeToProModel() { return upgradeToProModel; }

    public void setUpgradeToProModel(JsonObject upgradeToProModel) { this.upgradeToProModel = upgradeToProModel; }
}
