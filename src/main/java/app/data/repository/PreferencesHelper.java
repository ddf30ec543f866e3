/*
 * Wraps one private SharedPreferences file with a typed getter and setter per setting: session
 * tokens and ids, profile fields, organisation flags, feature switches, push state, watch-sync
 * data and UI positions. Each write goes through edit() and apply(), which updates the in-memory
 * values at once and writes to disk in the background, so a read right after a set sees the new
 * value. Getters return a default when a key is absent, such as null, -1, 0 or false depending on
 * the key. Lists, maps and settings objects are stored as Gson JSON strings, and subclasses read
 * prefs directly for keys of their own.
 */
package app.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.attestation.AppConstants;
import app.network.api.config.PermissionConfig;
import co.classplus.app.R;
import co.classplus.app.data.model.jwplayer.HelpVideoData;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.data.model.utm.UtmModel;

/** The user's session and settings, kept in the app's shared preferences. */
public class PreferencesHelper {
    /**
     * Every key below, and those written by subclasses through prefs, lives in this one file, so
     * initialize's clear wipes them all.
     */
    private static final String PREF_NAME = "classplus_prefs";
    /**
     * Only the session keys have constants; the other keys are string literals, and a getter and
     * its setter must spell a literal the same way or they touch different entries.
     */
    private static final String KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String KEY_USER_ID = "PREF_KEY_USER_ID";
    private static final String KEY_USER_TYPE = "PREF_KEY_USER_TYPE";
    private static final String KEY_PERMISSION_MAP = "PREF_KEY_PERMISSION_MAP";

    /**
     * Protected so subclasses read and write the same file.
     */
    protected final SharedPreferences prefs;
    /**
     * Read from resources once at construction and fixed for the object's life.
     */
    private final String orgCode;

    public PreferencesHelper(Context context) {
        // getSharedPreferences gives back the same instance for the same name within a process, so
        // every helper built here shares these values.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        orgCode = context.getString(R.string.org_code);
    }

    /** The organisation this app is built for. */
    public String getOrgCode() {
        return orgCode;
    }

    public String getAccessToken() {
        // null while no session is saved, including after initialize.
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        // Passing null removes the entry, so getAccessToken returns null again.
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getToken() {
        return getAccessToken();
    }

    public int getUserId() {
        // -1 when no user has been saved.
        return prefs.getInt(KEY_USER_ID, -1);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public int getCurrentUserId() {
        return getUserId();
    }

    public int getUserType() {
        // -1 when unset, which matches no user type, so getGuestToken then returns null.
        return prefs.getInt(KEY_USER_TYPE, -1);
    }

    public void setUserType(int userType) {
        prefs.edit().putInt(KEY_USER_TYPE, userType).apply();
    }

    public HashMap<String, Boolean> getPermissionMap() {
        // Gson turns a missing entry into null, so callers get a null map rather than an empty
        // one.
        return new Gson().fromJson(prefs.getString(KEY_PERMISSION_MAP, null), new TypeToken<HashMap<String, Boolean>>() {}.getType());
    }

    public void setPermissionMap(Map<String, Boolean> permissionMap) {
        // A null map is stored as the JSON text null, which reads back as null.
        prefs.edit().putString(KEY_PERMISSION_MAP, new Gson().toJson(permissionMap)).apply();
    }

    /**
     * Unset, for example after initialize, reads as the logged-out mode.
     */
    public int getLoggedInMode() { return prefs.getInt("LoggedInMode", AppConstants.LoggedInMode.MODE_LOGGED_OUT.getType()); }

    public void setLoggedInMode(AppConstants.LoggedInMode mode) { prefs.edit().putInt("LoggedInMode", mode.getType()).apply(); }

    /**
     * true only when the tag is exactly "faculty"; a missing tag gives false, because equals is
     * called on the literal.
     */
    public boolean isFaculty() { return "faculty".equals(getUserTag()); }

    /**
     * Boxed, but never null, since getInt always returns a value; unset reads as the NO value.
     */
    public Integer getStoreAccess() { return prefs.getInt("StoreAccess", AppConstants.YesNo.NO.getValue()); }

    /**
     * The key is "Setting_" plus the name, for example "Setting_X", and is false when unset;
     * hasFeature works the same way with "Feature_".
     */
    public boolean hasSetting(String setting) { return prefs.getBoolean("Setting_" + setting, false); }

    public boolean hasFeature(String feature) { return prefs.getBoolean("Feature_" + feature, false); }

    /**
     * Reads the "Children" entry written by setChildren.
     */
    public String getStudentListJson() { return prefs.getString("Children", null); }

    public void setChildren(String childrenJson) { prefs.edit().putString("Children", childrenJson).apply(); }

    public String getParentsJson() { return prefs.getString("Parents", null); }

    public void setParents(String parentsJson) { prefs.edit().putString("Parents", parentsJson).apply(); }

    /**
     * Shares the "TabPosition" key with setTabPosition and defaults to the first tab, 0.
     */
    public int getSavedTabIndex() { return prefs.getInt("TabPosition", 0); }

    public void setTabPosition(int position) { prefs.edit().putInt("TabPosition", position).apply(); }

    public ArrayList<HelpVideoData> getHelpVideos() {
        // none saved is an empty list (the view models read it as a non-null list)
        ArrayList<HelpVideoData> helpVideos = new Gson().fromJson(prefs.getString("HelpVideos", null), new TypeToken<ArrayList<HelpVideoData>>() {}.getType());
        return helpVideos != null ? helpVideos : new ArrayList<>();
    }

    /**
     * A null list is stored as null JSON, which getHelpVideos turns back into an empty list.
     */
    public void setHelpVideos(ArrayList<HelpVideoData> helpVideos) { prefs.edit().putString("HelpVideos", new Gson().toJson(helpVideos)).apply(); }

    public HashSet<String> getAppSharingIds() {
        // Unlike getHelpVideos, this returns null when nothing is saved.
        return new Gson().fromJson(prefs.getString("AppSharingIds", null), new TypeToken<HashSet<String>>() {}.getType());
    }

    public void setAppSharingIds(HashSet<String> ids) { prefs.edit().putString("AppSharingIds", new Gson().toJson(ids)).apply(); }

    /**
     * The type is part of the key, for example type 2 uses "DeeplinkHash2", so each type keeps its
     * own hash.
     */
    public String getDeeplinkHash(int type) { return prefs.getString("DeeplinkHash" + type, null); }

    public void setDeeplinkHash(String hash, int type) { prefs.edit().putString("DeeplinkHash" + type, hash).apply(); }

    public void saveUtmData(UtmModel utmModel, String deeplink) {
        // Both values go in one edit and are applied together.
        prefs.edit().putString("Utm", new Gson().toJson(utmModel)).putString("UtmDeeplink", deeplink).apply();
    }

    /** Whether no watch activity waits to be sent to the server. */
    public boolean getHasNoSubscriberData() { return getSubscriberJson() == null; }

    public void markSubscriberSynced(String subscriberJson, boolean synced) {
        // When synced is true the entry is removed by storing null, so getHasNoSubscriberData
        // becomes true and the JSON argument is ignored; otherwise the JSON is kept. This is the
        // same key as getSubscriberJson and clearContentCache2.
        prefs.edit().putString("SubscriberJson", synced ? null : subscriberJson).apply();
    }

    /** Forgets the session and everything stored for the user: the next start is logged out. */
    public void initialize() { prefs.edit().clear().apply(); }

    /**
     * Removes only the help videos; getHelpVideos then returns an empty list.
     */
    public void clearContentCache() { prefs.edit().remove("HelpVideos").apply(); }

    /**
     * Removes the pending watch JSON, with the same effect as markSubscriberSynced with synced
     * true.
     */
    public void clearContentCache2() { prefs.edit().remove("SubscriberJson").apply(); }

    public void trackLogout(String userName, int userOrgId, String userPhone) { }

    public String getUserName() { return prefs.getString("UserName", null); }

    public void setUserName(String value) { prefs.edit().putString("UserName", value).apply(); }

    public String getUserEmail() { return prefs.getString("UserEmail", null); }

    public void setUserEmail(String value) { prefs.edit().putString("UserEmail", value).apply(); }

    public String getUserMobile() { return prefs.getString("UserMobile", null); }

    public void setUserMobile(String value) { prefs.edit().putString("UserMobile", value).apply(); }

    public String getUserImageUrl() { return prefs.getString("UserImageUrl", null); }

    public void setUserImageUrl(String value) { prefs.edit().putString("UserImageUrl", value).apply(); }

    public String getUserDob() { return prefs.getString("UserDob", null); }

    public void setUserDob(String value) { prefs.edit().putString("UserDob", value).apply(); }

    public String getUserBio() { return prefs.getString("UserBio", null); }

    public void setUserBio(String value) { prefs.edit().putString("UserBio", value).apply(); }

    public String getUserCreatedDate() { return prefs.getString("UserCreatedDate", null); }

    public void setUserCreatedDate(String value) { prefs.edit().putString("UserCreatedDate", value).apply(); }

    /**
     * Read by isFaculty.
     */
    public String getUserTag() { return prefs.getString("UserTag", null); }

    public String getUserPhoneTag() { return prefs.getString("UserPhoneTag", null); }

    public int getUserOrgId() { return prefs.getInt("UserOrgId", -1); }

    public String getRefreshToken() { return prefs.getString("RefreshToken", null); }

    public void setRefreshToken(String value) { prefs.edit().putString("RefreshToken", value).apply(); }

    /**
     * 0 when unset.
     */
    public long getTokenExpiryTime() { return prefs.getLong("TokenExpiryTime", 0L); }

    public void setTokenExpiryTime(long value) { prefs.edit().putLong("TokenExpiryTime", value).apply(); }

    /**
     * Kept as raw text; nothing here parses it.
     */
    public String getOrgDetailsJson() { return prefs.getString("OrgDetailsJson", null); }

    public void setOrgDetailsJson(String value) { prefs.edit().putString("OrgDetailsJson", value).apply(); }

    public int getSelectedStudentId() { return prefs.getInt("SelectedStudentId", -1); }

    public void setSelectedStudentId(int value) { prefs.edit().putInt("SelectedStudentId", value).apply(); }

    public int getSelectedOrgId() { return prefs.getInt("SelectedOrgId", -1); }

    public void setCaretakerTutorId(int value) { prefs.edit().putInt("CaretakerTutorId", value).apply(); }

    /**
     * 0 when unset.
     */
    public float getTax() { return prefs.getFloat("Tax", 0f); }

    public void setTax(float value) { prefs.edit().putFloat("Tax", value).apply(); }

    public boolean getContentStoreFeature() { return prefs.getBoolean("ContentStoreFeature", false); }

    public void setContentStoreFeature(boolean value) { prefs.edit().putBoolean("ContentStoreFeature", value).apply(); }

    public boolean getStoreEnabled() { return prefs.getBoolean("StoreEnabled", false); }

    public void setStoreEnabled(boolean value) { prefs.edit().putBoolean("StoreEnabled", value).apply(); }

    public boolean getGroupStudyEnabled() { return prefs.getBoolean("GroupStudyEnabled", false); }

    public void setGroupStudyEnabled(boolean value) { prefs.edit().putBoolean("GroupStudyEnabled", value).apply(); }

    public String getYoutubeKey() { return prefs.getString("YoutubeKey", null); }

    public void setYoutubeKey(String value) { prefs.edit().putString("YoutubeKey", value).apply(); }

    public boolean getWatermarkActive() { return prefs.getBoolean("WatermarkActive", false); }

    public void setWatermarkActive(boolean value) { prefs.edit().putBoolean("WatermarkActive", value).apply(); }

    public boolean getWebSocketEnabled() { return prefs.getBoolean("WebSocketEnabled", false); }

    public void setWebSocketEnabled(boolean value) { prefs.edit().putBoolean("WebSocketEnabled", value).apply(); }

    public String getFacebookAppId() { return prefs.getString("FacebookAppId", null); }

    public void setFacebookAppId(String value) { prefs.edit().putString("FacebookAppId", value).apply(); }

    public String getFacebookClientToken() { return prefs.getString("FacebookClientToken", null); }

    public void setFacebookClientToken(String value) { prefs.edit().putString("FacebookClientToken", value).apply(); }

    /**
     * Here and in the other counts, -1 means never saved, which is distinct from a saved 0.
     */
    public int getTotalStudents() { return prefs.getInt("TotalStudents", -1); }

    public void setTotalStudents(int value) { prefs.edit().putInt("TotalStudents", value).apply(); }

    public String getOrgCreatedDate() { return prefs.getString("OrgCreatedDate", null); }

    public void setOrgCreatedDate(String value) { prefs.edit().putString("OrgCreatedDate", value).apply(); }

    public int getTotalSignedUp() { return prefs.getInt("TotalSignedUp", -1); }

    public void setTotalSignedUp(int value) { prefs.edit().putInt("TotalSignedUp", value).apply(); }

    public int getTotalStudyMaterial() { return prefs.getInt("TotalStudyMaterial", -1); }

    public void setTotalStudyMaterial(int value) { prefs.edit().putInt("TotalStudyMaterial", value).apply(); }

    public String getAppUsageStartDate() { return prefs.getString("AppUsageStartDate", null); }

    public void setAppUsageStartDate(String value) { prefs.edit().putString("AppUsageStartDate", value).apply(); }

    public String getYoutubeHtml() { return prefs.getString("YoutubeHtml", null); }

    public void setYoutubeHtml(String value) { prefs.edit().putString("YoutubeHtml", value).apply(); }

    public boolean getUxCamEnabled() { return prefs.getBoolean("UxCamEnabled", false); }

    public void setUxCamEnabled(boolean value) { prefs.edit().putBoolean("UxCamEnabled", value).apply(); }

    public boolean getRestrictScreenCast() { return prefs.getBoolean("RestrictScreenCast", false); }

    public void setRestrictScreenCast(boolean value) { prefs.edit().putBoolean("RestrictScreenCast", value).apply(); }

    /**
     * null when unset, so callers must supply their own symbol.
     */
    public String getCurrencySymbol() { return prefs.getString("CurrencySymbol", null); }

    public void setCurrencySymbol(String value) { prefs.edit().putString("CurrencySymbol", value).apply(); }

    public String getAppIconUrl() { return prefs.getString("AppIconUrl", null); }

    public void setAppIconUrl(String value) { prefs.edit().putString("AppIconUrl", value).apply(); }

    public String getOrgName() { return prefs.getString("OrgName", null); }

    public void setOrgName(String value) { prefs.edit().putString("OrgName", value).apply(); }

    public String getContactUs() { return prefs.getString("ContactUs", null); }

    public void setContactUs(String value) { prefs.edit().putString("ContactUs", value).apply(); }

    public boolean isSendSmsEnabled() { return prefs.getBoolean("SendSmsEnabled", false); }

    public void setSendSmsEnabled(boolean value) { prefs.edit().putBoolean("SendSmsEnabled", value).apply(); }

    public boolean isNewStoreUi() { return prefs.getBoolean("NewStoreUi", false); }

    public void setNewStoreUi(boolean value) { prefs.edit().putBoolean("NewStoreUi", value).apply(); }

    public boolean isNewLoader() { return prefs.getBoolean("NewLoader", false); }

    public void setNewLoader(boolean value) { prefs.edit().putBoolean("NewLoader", value).apply(); }

    public boolean isWebStoreEnabled() { return prefs.getBoolean("WebStoreEnabled", false); }

    public void setWebStoreEnabled(boolean value) { prefs.edit().putBoolean("WebStoreEnabled", value).apply(); }

    public String getWebStoreUrl() { return prefs.getString("WebStoreUrl", null); }

    public void setWebStoreUrl(String value) { prefs.edit().putString("WebStoreUrl", value).apply(); }

    public String getOrgAppColor() { return prefs.getString("OrgAppColor", null); }

    public void setOrgAppColor(String value) { prefs.edit().putString("OrgAppColor", value).apply(); }

    public String getImgMarketing() { return prefs.getString("ImgMarketing", null); }

    public void setImgMarketing(String value) { prefs.edit().putString("ImgMarketing", value).apply(); }

    public boolean isDiy() { return prefs.getBoolean("Diy", false); }

    public void setDiy(boolean value) { prefs.edit().putBoolean("Diy", value).apply(); }

    public boolean isActiveSubscriber() { return prefs.getBoolean("ActiveSubscriber", false); }

    public void setActiveSubscriber(boolean value) { prefs.edit().putBoolean("ActiveSubscriber", value).apply(); }

    public boolean isGenericShare() { return prefs.getBoolean("GenericShare", false); }

    public void setGenericShare(boolean value) { prefs.edit().putBoolean("GenericShare", value).apply(); }

    public void setSmsNotification(boolean value) { prefs.edit().putBoolean("SmsNotification", value).apply(); }

    public void setEmailNotification(boolean value) { prefs.edit().putBoolean("EmailNotification", value).apply(); }

    public boolean getNotificationEnabled() { return prefs.getBoolean("NotificationEnabled", false); }

    public void setNotificationEnabled(boolean value) { prefs.edit().putBoolean("NotificationEnabled", value).apply(); }

    public boolean getVoiceNotesEnabled() { return prefs.getBoolean("VoiceNotesEnabled", false); }

    public void setVoiceNotesEnabled(boolean value) { prefs.edit().putBoolean("VoiceNotesEnabled", value).apply(); }

    public int getNotificationCount() { return prefs.getInt("NotificationCount", -1); }

    public void setNotificationCount(int value) { prefs.edit().putInt("NotificationCount", value).apply(); }

    public int getTutorId() { return prefs.getInt("TutorId", -1); }

    public void setTutorId(int value) { prefs.edit().putInt("TutorId", value).apply(); }

    public String getPremiumExpiry() { return prefs.getString("PremiumExpiry", null); }

    public void setPremiumExpiry(String value) { prefs.edit().putString("PremiumExpiry", value).apply(); }

    public int getPremiumStatus() { return prefs.getInt("PremiumStatus", -1); }

    public void setPremiumStatus(int value) { prefs.edit().putInt("PremiumStatus", value).apply(); }

    public String getPremiumType() { return prefs.getString("PremiumType", null); }

    public void setPremiumType(String value) { prefs.edit().putString("PremiumType", value).apply(); }

    public String getUpgradeToProModel() { return prefs.getString("UpgradeToProModel", null); }

    public void setUpgradeToProModel(String value) { prefs.edit().putString("UpgradeToProModel", value).apply(); }

    public int getParentId() { return prefs.getInt("ParentId", -1); }

    public void setParentId(int value) { prefs.edit().putInt("ParentId", value).apply(); }

    public int getStudentId() { return prefs.getInt("StudentId", -1); }

    public void setStudentId(int value) { prefs.edit().putInt("StudentId", value).apply(); }

    public int getGuestId() { return prefs.getInt("GuestId", -1); }

    public void setGuestId(int value) { prefs.edit().putInt("GuestId", value).apply(); }

    public String getPushToken() { return prefs.getString("PushToken", null); }

    public void setPushToken(String value) { prefs.edit().putString("PushToken", value).apply(); }

    /**
     * PushTokenPending and PushTokenRegistered are separate keys, both false when unset; nothing
     * here keeps them from both being true.
     */
    public boolean isPushTokenPending() { return prefs.getBoolean("PushTokenPending", false); }

    public void setPushTokenPending(boolean value) { prefs.edit().putBoolean("PushTokenPending", value).apply(); }

    public boolean isPushTokenRegistered() { return prefs.getBoolean("PushTokenRegistered", false); }

    public void setPushTokenRegistered(boolean value) { prefs.edit().putBoolean("PushTokenRegistered", value).apply(); }

    /**
     * A flag of its own, stored apart from the SubscriberJson text that getHasNoSubscriberData
     * checks.
     */
    public boolean isSubscriberSyncNeeded() { return prefs.getBoolean("SubscriberSyncNeeded", false); }

    public void setSubscriberSyncNeeded(boolean value) { prefs.edit().putBoolean("SubscriberSyncNeeded", value).apply(); }

    public String getSubscriberJson() { return prefs.getString("SubscriberJson", null); }

    /**
     * Writes the same key that markSubscriberSynced and clearContentCache2 change.
     */
    public void setSubscriberJson(String value) { prefs.edit().putString("SubscriberJson", value).apply(); }

    public boolean isOnboardingDone() { return prefs.getBoolean("OnboardingDone", false); }

    public void setOnboardingDone(boolean value) { prefs.edit().putBoolean("OnboardingDone", value).apply(); }

    public void setUtmTracked(boolean value) { prefs.edit().putBoolean("UtmTracked", value).apply(); }

    /**
     * Reads "ReviewCount", while setReviewerStatus writes "ReviewerStatus"; the two are separate
     * entries.
     */
    public int getReviewCount() { return prefs.getInt("ReviewCount", -1); }

    public void setReviewerStatus(int value) { prefs.edit().putInt("ReviewerStatus", value).apply(); }

    /** A guest's session token (sent on sign-up so that the guest's data carries over); null for other users. */
    public String getGuestToken() { return getUserType() == AppConstants.UserType.GUEST.getValue() ? getAccessToken() : null; }

    /**
     * -1 when unset.
     */
    public int getAttachmentLimit() { return prefs.getInt("AttachmentLimit", -1); }

    public void setAttachmentLimit(int value) { prefs.edit().putInt("AttachmentLimit", value).apply(); }

    /**
     * Gson gives null when no settings are saved.
     */
    public OrgSettingsResponse getOrgSettings() { return new Gson().fromJson(prefs.getString("OrgSettings", null), OrgSettingsResponse.class); }

    /**
     * A null value is stored as null JSON and reads back as null.
     */
    public void saveOrgSettings(OrgSettingsResponse value) { prefs.edit().putString("OrgSettings", new Gson().toJson(value)).apply(); }

    public void setDateTimeStamp(String value) { prefs.edit().putString("DateTimeStamp", value).apply(); }

    public void setTimeFormat(String value) { prefs.edit().putString("TimeFormat", value).apply(); }

    /**
     * Comes from PermissionConfig, not from this file, so initialize does not reset it.
     */
    public String getDeviceId() { return PermissionConfig.Companion.getDeviceId(); }

    public String getPushDeviceId() { return prefs.getString("PushDeviceId", null); }

    public void setPushDeviceId(String value) { prefs.edit().putString("PushDeviceId", value).apply(); }

    // students, parents and profiles: whether the info tab is being edited
    public boolean canEditInfo() { return prefs.getBoolean("InfoEditable", false); }

    /**
     * Writes the "InfoEditable" key read by canEditInfo.
     */
    public void setEditable(boolean value) { prefs.edit().putBoolean("InfoEditable", value).apply(); }

    // Growth tools: the coach marks shown so far
    public int getCoachMarkIndex() { return prefs.getInt("CoachMarkIndex", 0); }

    /**
     * Writes the index read by getCoachMarkIndex, which starts at 0.
     */
    public void setCoachMarkIndex(int value) { prefs.edit().putInt("CoachMarkIndex", value).apply(); }
    // How often the file at this URL was downloaded on this device (free resources)
    public int getDownloadCount(String url) { return prefs.getInt("DownloadCount_" + url, 0); }

    /**
     * The key holds the whole URL, so each URL has its own count. The caller supplies the new
     * count; nothing here adds one.
     */
    public void setDownloadCount(String url, int count) { prefs.edit().putInt("DownloadCount_" + url, count).apply(); }

    // Chat: the position saved for the chat list, and where a message's attachment was downloaded to
    public int getPosition() { return prefs.getInt("Position", -1); }

    /**
     * The key is "MessageAttachment" plus the id, for example id 42 gives "MessageAttachment42";
     * getMessageAttachmentPath returns null for an id with no saved path.
     */
    public void saveMessageAttachment(String messageId, String path) { prefs.edit().putString("MessageAttachment" + messageId, path).apply(); }

    public String getMessageAttachmentPath(String messageId) { return prefs.getString("MessageAttachment" + messageId, null); }

    // Home cards: a home card to refresh on return (its index, -1: none), the loader flag and the stored data version
    public int getHomeTabRefreshFlag() { return prefs.getInt("HomeTabRefreshFlag", 0); }

    public int getHomeTabRefreshIndex() { return prefs.getInt("HomeTabRefreshIndex", -1); }

    /**
     * Writing -1 returns the getter to its no-card value.
     */
    public void setHomeTabRefreshIndex(int value) { prefs.edit().putInt("HomeTabRefreshIndex", value).apply(); }

    /**
     * 0 when unset.
     */
    public int getShowLoaderFlag() { return prefs.getInt("ShowLoaderFlag", 0); }

    /**
     * 0 when unset.
     */
    public int getStoredDataVersion() { return prefs.getInt("StoredDataVersion", 0); }

    // Store course overview: the number of courses in the cart
    public int getCartItemCount() { return prefs.getInt("CartItemCount", 0); }
}
