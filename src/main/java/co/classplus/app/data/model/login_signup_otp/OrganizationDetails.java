/*
 * Holds an organisation's settings as one flat set of feature flags, counts, branding and key
 * strings, and lists of help videos, toolbar items and app-sharing entries. Most fields have a
 * getter and setter with no checks, so each value is exactly what was last stored or mapped.
 * orgId, countryISO and attachmentLimit have getters only. Primitive booleans and ints default to
 * false and 0, so an absent flag reads as off and an absent count as zero, while object fields
 * such as the lists and contactUs default to null. OrgDetailsResponse nests this object inside
 * OrgDetailsData.
 */
package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class OrganizationDetails {
    /**
     * Every boolean flag here is primitive, so an unset or absent value reads as false and cannot
     * be told apart from an explicit false.
     */
    private boolean isContentStoreFeature;
    private boolean isStoreEnabled;
    private boolean isGroupStudyEnabled;
    /**
     * Entries are HelpVideoData objects, each with a title, url, type and buttonText; the list is
     * null, not empty, until one is set.
     */
    private ArrayList<co.classplus.app.data.model.jwplayer.HelpVideoData> helpVideos;
    private String youtubeKey;
    private boolean isWatermarkActive;
    private boolean isWebSocketEnabled;
    private String facebookAppId;
    private String facebookClientToken;
    /**
     * The int counts default to 0 when unset, the same as a real zero.
     */
    private int totalStudents;
    /**
     * Dates are kept as plain strings with no parsing, so their format is whatever the source
     * supplies.
     */
    private String orgCreatedDate;
    private int totalSignedUp;
    private int totalStudyMaterial;
    private String appUsageStartDate;
    private String youtubeHtml;
    private boolean uxCamEnabled;
    private boolean restrictScreenCast;
    private String currencySymbol;
    private String appIconUrl;
    private String orgName;
    /**
     * A raw Gson JsonObject with no fixed keys. Readers look values up by name and get null for a
     * missing key, and the field itself is null until set.
     */
    private JsonObject contactUs;
    private boolean sendSmsEnabled;
    private boolean isNewStoreUI;
    private boolean newLoader;
    private boolean isWebStoreEnabled;
    private String webStoreUrl;
    private String orgAppColor;
    private String imgMarketing;
    private boolean isDiy;
    private boolean isActiveSubscriber;
    private boolean isGenericShare;
    private boolean isInternational;
    private boolean isVoiceNotesEnabled;
    private boolean isNotificationEnabled;
    /**
     * Stored as an int rather than a boolean, and nothing here limits it to 0 or 1.
     */
    private int toShowCategorySelection;
    private ArrayList<co.classplus.app.data.model.base.ToolbarItem> toolbarItems;
    /**
     * Declared as the List interface, unlike the ArrayList fields around it, so its setter accepts
     * any List implementation.
     */
    private List<co.classplus.app.ui.common.appWelronix.data.AppSharingData> appSharingDataList;
    /**
     * Also an int flag, not a boolean. Its accessors keep the prefix: getIsResourcesFeature and
     * setIsResourcesFeature.
     */
    private int isResourcesFeature;
    private String orgCode;
    /**
     * A boxed Integer, so it is null rather than 0 when unset, and unboxing it into an int without
     * a check throws NullPointerException.
     */
    private Integer orgId;

    /**
     * Getter names vary. Most booleans use is, but uxCamEnabled, restrictScreenCast,
     * sendSmsEnabled and newLoader use get, so callers must use these exact names.
     */
    public boolean isContentStoreFeature() { return isContentStoreFeature; }

    /**
     * Setters drop the is prefix, e.g. setContentStoreFeature for isContentStoreFeature, and none
     * of them validates its argument.
     */
    public void setContentStoreFeature(boolean isContentStoreFeature) { this.isContentStoreFeature = isContentStoreFeature; }

    public boolean isStoreEnabled() { return isStoreEnabled; }

    public void setStoreEnabled(boolean isStoreEnabled) { this.isStoreEnabled = isStoreEnabled; }

    public boolean isGroupStudyEnabled() { return isGroupStudyEnabled; }

    public void setGroupStudyEnabled(boolean isGroupStudyEnabled) { this.isGroupStudyEnabled = isGroupStudyEnabled; }

    public ArrayList<co.classplus.app.data.model.jwplayer.HelpVideoData> getHelpVideos() { return helpVideos; }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getHelpVideos; setToolbarItems and setAppSharingDataList behave the same way.
     */
    public void setHelpVideos(ArrayList<co.classplus.app.data.model.jwplayer.HelpVideoData> helpVideos) { this.helpVideos = helpVideos; }

    public String getYoutubeKey() { return youtubeKey; }

    public void setYoutubeKey(String youtubeKey) { this.youtubeKey = youtubeKey; }

    public boolean isWatermarkActive() { return isWatermarkActive; }

    public void setWatermarkActive(boolean isWatermarkActive) { this.isWatermarkActive = isWatermarkActive; }

    public boolean isWebSocketEnabled() { return isWebSocketEnabled; }

    public void setWebSocketEnabled(boolean isWebSocketEnabled) { this.isWebSocketEnabled = isWebSocketEnabled; }

    public String getFacebookAppId() { return facebookAppId; }

    public void setFacebookAppId(String facebookAppId) { this.facebookAppId = facebookAppId; }

    public String getFacebookClientToken() { return facebookClientToken; }

    public void setFacebookClientToken(String facebookClientToken) { this.facebookClientToken = facebookClientToken; }

    public int getTotalStudents() { return totalStudents; }

    public void setTotalStudents(int totalStudents) { this.totalStudents = totalStudents; }

    public String getOrgCreatedDate() { return orgCreatedDate; }

    public void setOrgCreatedDate(String orgCreatedDate) { this.orgCreatedDate = orgCreatedDate; }

    public int getTotalSignedUp() { return totalSignedUp; }

    public void setTotalSignedUp(int totalSignedUp) { this.totalSignedUp = totalSignedUp; }

    public int getTotalStudyMaterial() { return totalStudyMaterial; }

    public void setTotalStudyMaterial(int totalStudyMaterial) { this.totalStudyMaterial = totalStudyMaterial; }

    public String getAppUsageStartDate() { return appUsageStartDate; }

    public void setAppUsageStartDate(String appUsageStartDate) { this.appUsageStartDate = appUsageStartDate; }

    public String getYoutubeHtml() { return youtubeHtml; }

    public void setYoutubeHtml(String youtubeHtml) { this.youtubeHtml = youtubeHtml; }

    public boolean getUxCamEnabled() { return uxCamEnabled; }

    public void setUxCamEnabled(boolean uxCamEnabled) { this.uxCamEnabled = uxCamEnabled; }

    public boolean getRestrictScreenCast() { return restrictScreenCast; }

    public void setRestrictScreenCast(boolean restrictScreenCast) { this.restrictScreenCast = restrictScreenCast; }

    public String getCurrencySymbol() { return currencySymbol; }

    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }

    public String getAppIconUrl() { return appIconUrl; }

    public void setAppIconUrl(String appIconUrl) { this.appIconUrl = appIconUrl; }

    public String getOrgName() { return orgName; }

    public void setOrgName(String orgName) { this.orgName = orgName; }

    public JsonObject getContactUs() { return contactUs; }

    public void setContactUs(JsonObject contactUs) { this.contactUs = contactUs; }

    public boolean getSendSmsEnabled() { return sendSmsEnabled; }

    public void setSendSmsEnabled(boolean sendSmsEnabled) { this.sendSmsEnabled = sendSmsEnabled; }

    public boolean isNewStoreUI() { return isNewStoreUI; }

    public void setNewStoreUI(boolean isNewStoreUI) { this.isNewStoreUI = isNewStoreUI; }

    public boolean getNewLoader() { return newLoader; }

    public void setNewLoader(boolean newLoader) { this.newLoader = newLoader; }

    public boolean isWebStoreEnabled() { return isWebStoreEnabled; }

    public void setWebStoreEnabled(boolean isWebStoreEnabled) { this.isWebStoreEnabled = isWebStoreEnabled; }

    public String getWebStoreUrl() { return webStoreUrl; }

    public void setWebStoreUrl(String webStoreUrl) { this.webStoreUrl = webStoreUrl; }

    public String getOrgAppColor() { return orgAppColor; }

    public void setOrgAppColor(String orgAppColor) { this.orgAppColor = orgAppColor; }

    public String getImgMarketing() { return imgMarketing; }

    public void setImgMarketing(String imgMarketing) { this.imgMarketing = imgMarketing; }

    public boolean isDiy() { return isDiy; }

    public void setDiy(boolean isDiy) { this.isDiy = isDiy; }

    public boolean isActiveSubscriber() { return isActiveSubscriber; }

    public void setActiveSubscriber(boolean isActiveSubscriber) { this.isActiveSubscriber = isActiveSubscriber; }

    public boolean isGenericShare() { return isGenericShare; }

    public void setGenericShare(boolean isGenericShare) { this.isGenericShare = isGenericShare; }

    public boolean isInternational() { return isInternational; }

    public void setInternational(boolean isInternational) { this.isInternational = isInternational; }

    public boolean isVoiceNotesEnabled() { return isVoiceNotesEnabled; }

    public void setVoiceNotesEnabled(boolean isVoiceNotesEnabled) { this.isVoiceNotesEnabled = isVoiceNotesEnabled; }

    public boolean isNotificationEnabled() { return isNotificationEnabled; }

    public void setNotificationEnabled(boolean isNotificationEnabled) { this.isNotificationEnabled = isNotificationEnabled; }

    public int getToShowCategorySelection() { return toShowCategorySelection; }

    public void setToShowCategorySelection(int toShowCategorySelection) { this.toShowCategorySelection = toShowCategorySelection; }

    public ArrayList<co.classplus.app.data.model.base.ToolbarItem> getToolbarItems() { return toolbarItems; }

    public void setToolbarItems(ArrayList<co.classplus.app.data.model.base.ToolbarItem> toolbarItems) { this.toolbarItems = toolbarItems; }

    public List<co.classplus.app.ui.common.appWelronix.data.AppSharingData> getAppSharingDataList() { return appSharingDataList; }

    public void setAppSharingDataList(List<co.classplus.app.ui.common.appWelronix.data.AppSharingData> appSharingDataList) { this.appSharingDataList = appSharingDataList; }

    public int getIsResourcesFeature() { return isResourcesFeature; }

    public void setIsResourcesFeature(int isResourcesFeature) { this.isResourcesFeature = isResourcesFeature; }

    public String getOrgCode() { return orgCode; }

    /**
     * orgId has no setter, so it stays null unless filled reflectively.
     */
    public Integer getOrgId() { return orgId; }

    /**
     * Pairs with getOrgCode despite sitting after getOrgId; of the two, only orgCode can be set in
     * code.
     */
    public void setOrgCode(String orgCode) { this.orgCode = orgCode; }

    // students, parents and profiles: the country code that a contact's mobile number is prefixed with
    private String countryISO;

    /**
     * A getter with no setter, so the value is null unless filled reflectively.
     */
    public String getCountryISO() { return countryISO; }

    // homework: how many files a homework's attachments take (0: no limit)
    private int attachmentLimit;

    /**
     * An int with no setter, so it reads 0 unless filled reflectively.
     */
    public int getAttachmentLimit() { return attachmentLimit; }
}
