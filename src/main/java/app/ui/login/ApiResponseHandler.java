/*
 * Gives every session, error and retry hook a default, so an implementer overrides only what it
 * needs. By default, role checks answer false, network checks assume online, getters return null
 * or empty, and actions do nothing. Many methods are aliases that forward to one base method, so
 * overriding that base method changes every alias at once. Retries run down one chain that ends in
 * onApiResult, and errors funnel into handleError.
 */
package app.ui.login;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.jwplayer.HelpVideoData;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails;
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails;
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails;
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails;
import co.classplus.app.data.network.retrofit.RetrofitException;
import rebus.permissionutils.PermissionEnum;

/**
 * What a view model hands on about its session and its API calls: errors, retries by tag, the user's role and
 * organisation. SessionViewModel answers for all view models; each one overrides what it handles itself and
 * leaves the rest to these defaults (not handled here).
 */
public interface ApiResponseHandler {

    // The session: who is logged in, and to which organisation
    default boolean isParent() { return false; }

    default boolean isTutor() { return false; }

    default boolean isStudent() { return false; }

    default boolean isGuest() { return false; }

    default boolean isPremium() { return false; }

    default boolean isFaculty() { return false; }

    /**
     * isTeacher follows isTutor, so overriding isTutor alone also changes this answer; override
     * both to tell them apart.
     */
    default boolean isTeacher() { return isTutor(); }

    default boolean isBatchAdmin() { return false; }

    default boolean hasStoreAccess() { return false; }

    default boolean hasLinkedStudents() { return false; }

    default boolean hasOrgAccess() { return false; }

    default boolean isActive() { return false; }

    default boolean isFeatureEnabled() { return false; }

    /**
     * Defaults to true. isOffline and isNetworkConnected derive from this method, so overriding
     * isOnline alone keeps all three consistent.
     */
    default boolean isOnline() { return true; }

    default boolean isOffline() { return !isOnline(); }

    default boolean isNetworkConnected() { return isOnline(); }

    default boolean isForeground() { return false; }

    default boolean isProgressShowing() { return false; }

    default boolean isDialogShowing() { return false; }

    default boolean isUserLoggedInFlag() { return false; }

    default boolean isSessionActive() { return false; }

    default boolean isPermissionGranted() { return false; }

    default UserBaseModel getCurrentUser() { return null; }

    /**
     * getBaseModel, getUser and getUserBase all return getCurrentUser, which is null unless an
     * implementer overrides it.
     */
    default UserBaseModel getBaseModel() { return getCurrentUser(); }

    default UserBaseModel getUser() { return getCurrentUser(); }

    default UserBaseModel getUserBase() { return getCurrentUser(); }

    default OrganizationDetails getSavedOrganizationDetails() { return null; }

    /**
     * This getter and the two below it all forward to getSavedOrganizationDetails.
     */
    default OrganizationDetails getOrganizationDetails() { return getSavedOrganizationDetails(); }

    default OrganizationDetails getOrgDetails() { return getSavedOrganizationDetails(); }

    default OrganizationDetails getSavedOrgDetails() { return getSavedOrganizationDetails(); }

    default ArrayList<HelpVideoData> getHelpVideos2() { return null; }

    /**
     * Forwards to getHelpVideos2, so the default is null, not an empty list.
     */
    default ArrayList<HelpVideoData> getHelpVideoList() { return getHelpVideos2(); }

    /**
     * Returns an empty array whatever permissions are asked for.
     */
    default PermissionEnum[] getPermissionEnums2(String... permissions) { return new PermissionEnum[0]; }

    default List<PermissionEnum> getPermissionEnumsList2(String... permissions) { return new ArrayList<>(); }

    /**
     * checkPermissions and requestPermissions only forward to the two methods above; by default
     * they ask the system for nothing.
     */
    default PermissionEnum[] checkPermissions(String... permissions) { return getPermissionEnums2(permissions); }

    default List<PermissionEnum> requestPermissions(String... permissions) { return getPermissionEnumsList2(permissions); }

    default void setBatchId(Integer batchId) { }

    // API failures, and retries of the call named by a tag
    default void handleError(RetrofitException error, Bundle bundle, String tag) { }

    /**
     * handleApiError, onError and reportApiError forward unchanged to handleError, which does
     * nothing by default. An error is therefore dropped unless handleError or the alias being
     * called is overridden.
     */
    default void handleApiError(RetrofitException error, Bundle bundle, String tag) { handleError(error, bundle, tag); }

    default void onError(RetrofitException error, Bundle bundle, String tag) { handleError(error, bundle, tag); }

    default void reportApiError(RetrofitException error, Bundle bundle, String tag) { handleError(error, bundle, tag); }

    // A retry reaches whichever of these the implementer overrides
    default void dispatchRetry(Bundle bundle, String tag) { onRetry(bundle, tag); }

    /**
     * A retry sent through dispatchRetry or onRetryFromDialog reaches onRetry, then retryApi,
     * retryFailedApi, handleApiResult and finally onApiResult, which does nothing. An override of
     * any link stops the call there unless the override passes it on.
     */
    default void onRetry(Bundle bundle, String tag) { retryApi(bundle, tag); }

    default void onRetryFromDialog(Bundle bundle, String tag) { onRetry(bundle, tag); }

    default void retryApi(Bundle bundle, String tag) { retryFailedApi(bundle, tag); }

    default void retryFailedApi(Bundle bundle, String tag) { handleApiResult(bundle, tag); }

    default void handleApiResult(Bundle bundle, String tag) { onApiResult(bundle, tag); }

    default void onApiResult(Bundle bundle, String tag) { }

    /**
     * onResult sits outside the retry chain; only handleResponse leads to it.
     */
    default void onResult(Bundle bundle, String tag) { }

    default void handleResponse(Bundle bundle, String tag) { onResult(bundle, tag); }

    // Session actions
    default void showMessage(String message) { }

    default void trackEvent(Bundle bundle, String eventName) { }

    default void logFunnelEvent(Integer eventCode, String entityCode, String entityId, String eventValue, String flowCode) { }

    default void createLead(Integer instalmentId) { }

    default void fetchFeeSettings(int caretakerTutorId) { }

    default void fetchOrganizationDetails() { }

    /**
     * Forwards to fetchOrganizationDetails, which does nothing by default.
     */
    default void reloadOrgDetails() { fetchOrganizationDetails(); }

    default void refreshPushToken(String orgId) { }

    default void logout(boolean showToast) { }

    /**
     * persistUserDetails and cacheLoginDetails do not call each other, so each must be overridden
     * on its own.
     */
    default void persistUserDetails(UserLoginDetails details) { }

    default void cacheLoginDetails(UserLoginDetails details) { }

    /**
     * These three home-opening hooks do nothing by default, one for each role's login details.
     */
    default void openTutorHome(TutorLoginDetails details) { }

    default void openStudentHome(StudentLoginDetails details) { }

    default void openParentHome(ParentLoginDetails details) { }
}
