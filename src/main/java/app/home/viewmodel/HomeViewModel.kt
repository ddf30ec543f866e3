/*
 * Runs the home screen's data and login flow on top of the data manager and the shared session
 * ViewModel held in base. Each reactive call subscribes on the io scheduler and observes on the ui
 * scheduler, then either writes a private MutableLiveData or toggles base's loading flag and
 * toast. The screen observes only the read-only twin of each MutableLiveData. Login runs from
 * fetchUserDetails into fetchOrgDetails, which saves user, role and organization data through base
 * and then fans the results out to several LiveData. Failures carry action keys that onRetry and
 * onRetryFromDialog map back to the method that failed, and org-details failures keep the login in
 * pendingLoginDetails for that retry.
 */
package app.home.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.AppDataManager
import app.ui.common.utils.ViewUtils
import app.ui.login.ApiError
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import app.attestation.AppConstants
import app.attestation.SafetyNetHelper
import app.attestation.rx.SchedulerProvider
import app.model.wrapper.DataAssociatedView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.base.ParentUserBaseModel
import co.classplus.app.data.model.base.StudentUserBaseModel
import co.classplus.app.data.model.base.ToolbarItem
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadData
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel
import co.classplus.app.data.model.jwplayer.SubscriberData
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.appWelronix.data.AppSharingData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * All work is delegated to the injected collaborators: dataManager for storage and network calls,
 * base for session state, loading, toasts and error handling, and compositeDisposable to hold
 * every subscription. The ApiResponseHandler overrides at the bottom mostly forward straight to
 * base.
 */
class HomeViewModel @Inject constructor(
        val dataManager: AppDataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        val base: SessionViewModel,
        private val application: Application
) : ViewModel(), ApiResponseHandler {

    /**
     * Written only when fetchOrgDetails fails, so that onRetry with API_ORG_DETAILS can run the
     * same login again. It stays null until the first such failure.
     */
    var pendingLoginDetails: UserLoginDetails? = null

    /**
     * Each private MutableLiveData is paired with a public LiveData that exposes the same object
     * read-only. Values are set with .value, which LiveData accepts only on the main thread. The
     * observeOn(ui) in every chain guarantees this for results, and callers of methods that post a
     * loading state first must be on the main thread too.
     */
    private val orgDetailsResult = MutableLiveData<Resource<OrgDetailsResponse>>()
    val orgDetailsLiveData: LiveData<Resource<OrgDetailsResponse>> = orgDetailsResult

    /**
     * Only ever set to true, and only by handleCategorySelection. No value is posted when the
     * organization says no.
     */
    private val categorySelectionResult = MutableLiveData<Boolean>()
    val categorySelectionLiveData: LiveData<Boolean> = categorySelectionResult

    /**
     * The flag in DataAssociatedView is always true here, and the list comes straight from the
     * organization details returned by fetchOrgDetails.
     */
    private val toolbarItemsResult = MutableLiveData<DataAssociatedView<ArrayList<ToolbarItem>>>()
    val toolbarItemsLiveData: LiveData<DataAssociatedView<ArrayList<ToolbarItem>>> = toolbarItemsResult

    /**
     * Set to true near the end of a successful fetchOrgDetails, after every save through base has
     * run.
     */
    private val loginCompleted = MutableLiveData<Boolean>()
    val loginCompletedLiveData: LiveData<Boolean> = loginCompleted

    private val userDetailsResult = MutableLiveData<DataAssociatedView<UserLoginDetails>>()
    val userDetailsLiveData: LiveData<DataAssociatedView<UserLoginDetails>> = userDetailsResult

    private val appSharingResult = MutableLiveData<DataAssociatedView<AppSharingData>>()
    val appSharingLiveData: LiveData<DataAssociatedView<AppSharingData>> = appSharingResult

    /**
     * The inner value may be null: a success can carry a null forceUpdate, and a failure posts
     * false with null.
     */
    private val forceUpdateResult = MutableLiveData<DataAssociatedView<ForceUpdateModel.ForceUpdate?>>()
    val forceUpdateLiveData: LiveData<DataAssociatedView<ForceUpdateModel.ForceUpdate?>> = forceUpdateResult

    /**
     * Two separate streams: batchCodeResult is filled by fetchBatchCode from a course code, and
     * batchCodeByCourseResult by fetchBatchByCourse from a batch id.
     */
    private val batchCodeResult = MutableLiveData<Resource<String>>()
    private val batchCodeByCourseResult = MutableLiveData<Resource<String>>()
    val batchCodeByCourseLiveData: LiveData<Resource<String>> = batchCodeByCourseResult
    val batchCodeLiveData: LiveData<Resource<String>> = batchCodeResult

    private val bottomTabsResult = MutableLiveData<Resource<BottomTabsResponse>>()
    val bottomTabsLiveData: LiveData<Resource<BottomTabsResponse>> = bottomTabsResult

    /**
     * Holds the raw survey hash string, with no Resource wrapper, so there is no loading or error
     * state on this stream.
     */
    private val surveyHashResult = MutableLiveData<String>()
    val surveyHashLiveData: LiveData<String> = surveyHashResult

    /**
     * Receives the deeplink that fetchSurveyHash decides to show. It has no loading or error
     * state.
     */
    private val deeplinkResult = MutableLiveData<DeeplinkModel>()
    val deeplinkLiveData: LiveData<DeeplinkModel> = deeplinkResult

    private val feedbackResult = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()
    val feedbackLiveData: LiveData<Resource<CustomerFeedbackResponseModel>> = feedbackResult

    private val welleNiaResult = MutableLiveData<Resource<DynamicCardCommonResponseModel>>()
    val welleNiaLiveData: LiveData<Resource<DynamicCardCommonResponseModel>> = welleNiaResult

    private val genericResult = MutableLiveData<Resource<BaseResponseModel>>()
    val genericLiveData: LiveData<Resource<BaseResponseModel>> = genericResult

    private val couponResult = MutableLiveData<Resource<CourseCouponApplyModel>>()
    val couponLiveData: LiveData<Resource<CourseCouponApplyModel>> = couponResult

    private val gatewaysResult = MutableLiveData<Resource<GatewaysPayloadData>>()
    val gatewaysLiveData: LiveData<Resource<GatewaysPayloadData>> = gatewaysResult

    /**
     * Carries the result of fetchActionData's delete request for a path.
     */
    private val actionResult = MutableLiveData<Resource<BaseResponseModel>>()
    val actionLiveData: LiveData<Resource<BaseResponseModel>> = actionResult

    private val cartResult = MutableLiveData<Resource<DataCart>>()
    val cartLiveData: LiveData<Resource<DataCart>> = cartResult

    /**
     * Read from the data manager on every access, so it reflects the latest stored token.
     */
    val accessToken get() = dataManager.accessToken

    /**
     * One-shot gate for fetchSurveyHash's deeplink path. It starts true and is set false the first
     * time a positive survey type arrives, so each ViewModel instance opens at most one such
     * deeplink.
     */
    var surveyShown = true


    /**
     * The API_ values are action keys handed to base with a failure and compared in onRetry and
     * onRetryFromDialog to choose what to re-run. The PARAM_ values are Bundle keys written on
     * failure and read back on retry. Renaming a key on one side only breaks that retry route.
     */
    companion object {
        private const val API_USER_DETAILS = "API_USER_DETAILS"
        private const val API_ORG_DETAILS = "API_ORG_DETAILS"
        private const val API_FORCE_UPDATE = "API_FORCE_UPDATE"
        private const val API_SURVEY_MONKEY = "API_SURVEY_MONKEY"
        private const val API_BOTTOM_TABS = "FETCH_BOTTOM_TABS"
        private const val PARAM_ORG_CODE = "PARAM_ORG_CODE"
        private const val PARAM_VERSION_NAME = "PARAM_VERSION_NAME"
    }

    /**
     * Registers this ViewModel with base as its ApiResponseHandler, so the retry and handler
     * overrides below are the callbacks base has for this screen.
     */
    init {
        base.setResponseHandlerListener(this)
    }

    /**
     * Runs an action described by a deeplink, where paramOne picks the verb and paramTwo is passed
     * as the target. The loading flag is raised first and cleared on every path: on success or
     * error of each request, and straight away when no verb matches.
     */
    fun handleDeeplink(deeplinkModel: DeeplinkModel?) {
        base.setLoading(true)
        // A null model or a null paramOne matches no branch and falls through to the final
        // setLoading(false).
        when (deeplinkModel?.paramOne) {
            "GET" -> {
                // The GET, PUT, POST and DELETE branches differ only in the data-manager call. On
                // success they clear loading and toast the response message, and on error they
                // only clear loading, so the user sees no message for a failure.
                compositeDisposable.add(dataManager
                        .getUrl(deeplinkModel?.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            base.setLoading(false)
                            base.postToast(it.message)
                        }, {
                            base.setLoading(false)
                        }))
                return
            }

            "PUT" -> {
                compositeDisposable.add(dataManager
                        .putUrl(deeplinkModel?.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            base.setLoading(false)
                            base.postToast(it.message)
                        }, {
                            base.setLoading(false)
                        }))
                return
            }

            "POST" -> {
                compositeDisposable.add(dataManager
                        .postUrl(deeplinkModel?.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            base.setLoading(false)
                            base.postToast(it.message)
                        }, {
                            base.setLoading(false)
                        }))
                return
            }

            "GRAPH" -> {
                // Builds the GraphQL-style body {"query": paramTwo, "variables": {...}}. The
                // variables start from the deeplink's own object when it is present, or from an
                // empty one.
                val jsonObject = JsonObject()
                jsonObject.addProperty("query", deeplinkModel?.paramTwo)
                val json = deeplinkModel?.variables
                        ?: JsonObject()
                // The stored token is always added under variables.token, and it replaces any
                // token key the deeplink supplied.
                json.addProperty("token", dataManager.token)
                jsonObject.add("variables", json)
                compositeDisposable.add(dataManager
                        .queryStoreTabs(jsonObject)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // Unlike the REST branches, a GRAPH success shows no toast and its
                            // response is not used.
                            base.setLoading(false)
                        }, {
                            base.setLoading(false)
                        }))
                return
            }

            "DELETE" -> {
                compositeDisposable.add(dataManager
                        .deleteUrl(deeplinkModel?.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            base.setLoading(false)
                            base.postToast(it.message)
                        }, {
                            base.setLoading(false)
                        }))
                return
            }
        }
        // Reached only when no branch matched, because every matching branch returns from inside
        // the when.
        base.setLoading(false)
    }


    /**
     * Builds a fresh UserBaseModel from the profile fields stored in the data manager. It is a
     * snapshot, so later changes to storage do not show up in it.
     */
    fun buildUserBase(): UserBaseModel {
        val userBaseModel = UserBaseModel()
        userBaseModel.bio = dataManager.getUserBio()
        userBaseModel.dob = dataManager.getUserDob()
        userBaseModel.email = dataManager.getUserEmail()
        userBaseModel.id = dataManager.getUserId()
        userBaseModel.imageUrl = dataManager.getUserImageUrl()
        userBaseModel.mobile = dataManager.getUserMobile()
        userBaseModel.name = dataManager.getUserName()
        userBaseModel.type = dataManager.getUserType()
        return userBaseModel
    }

    /**
     * Guest details are the stored guest id plus the common user block.
     */
    fun buildGuestDetails(): GuestLoginDetails {
        val userDetails = GuestLoginDetails(dataManager.getGuestId())
        userDetails.user = buildUserBase()
        return userDetails
    }

    /**
     * Parent details are the common user block plus the stored parent id and the child list.
     */
    fun buildParentDetails(): ParentLoginDetails {
        val userDetails = ParentLoginDetails()
        userDetails.user = buildUserBase()
        userDetails.parentId = dataManager.getParentId()
        // The children are stored as a JSON string. The TypeToken keeps the generic
        // ArrayList<StudentUserBaseModel> type so Gson can build the right element type, and a
        // null stored string gives null children.
        userDetails.children = Gson().fromJson(dataManager.getStudentListJson(), object : TypeToken<ArrayList<StudentUserBaseModel>>() {}.type)
        return userDetails
    }

    /**
     * Student details are the common user block plus the stored student id and the parent list.
     */
    fun buildStudentDetails(): StudentLoginDetails {
        val userDetails = StudentLoginDetails()
        userDetails.user = buildUserBase()
        userDetails.studentId = dataManager.getStudentId()
        // Parsed the same way as buildParentDetails' children, here into
        // ArrayList<ParentUserBaseModel>.
        userDetails.parents = Gson().fromJson(dataManager.getParentsJson(), object : TypeToken<ArrayList<ParentUserBaseModel>>() {}.type)
        return userDetails
    }

    /**
     * Tutor details are the common user block plus the stored tutor id and the three premium
     * fields, with no JSON parsing.
     */
    fun buildTutorDetails(): TutorLoginDetails {
        val userDetails = TutorLoginDetails()
        userDetails.user = buildUserBase()
        userDetails.tutorId = dataManager.getTutorId()
        userDetails.premiumType = dataManager.getPremiumType()
        userDetails.premiumExpiry = dataManager.getPremiumExpiry()
        userDetails.premiumStatus = dataManager.getPremiumStatus()
        return userDetails
    }

    /**
     * Completes a login: it fetches the organization for the stored token, then persists and
     * broadcasts everything in a fixed order. The order is user details, the role record, category
     * selection, feature flags, toolbar, notification count, organization details, then
     * loginCompleted, userDetails, and finally the success Resource. Observers of the later
     * streams can therefore rely on the earlier saves having run.
     */
    fun fetchOrgDetails(userLoginDetails: UserLoginDetails) {
        orgDetailsResult.value = Resource.loading()
        compositeDisposable.add(dataManager
                .getOrgDetails(dataManager.token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ orgDetails ->
                    val userDetailsResponse = orgDetails?.orgDetailsData?.organizationDetails
                    // A response without organizationDetails at any level counts as a failure, but
                    // pendingLoginDetails is not set, so onRetry has nothing to re-run for this
                    // case.
                    if (userDetailsResponse == null) {
                        orgDetailsResult.value = Resource.errorOf(Exception("Error Occurred"))
                        return@subscribe
                    }

                    // The organization is attached to the caller's login object before saving, so
                    // the saved user details include it.
                    userLoginDetails.organizationDetails = userDetailsResponse
                    saveUserDetails(userLoginDetails)

                    // Chooses the role record to save from user.type. The cast assumes the caller
                    // passed the matching subclass, for example a TUTOR type must come with a
                    // TutorLoginDetails. A type outside the four roles saves no role record and
                    // carries on.
                    when (userLoginDetails.user.type) {
                        AppConstants.UserType.TUTOR.value -> saveTutorDetails(userLoginDetails as TutorLoginDetails)
                        AppConstants.UserType.STUDENT.value -> saveStudentDetails(userLoginDetails as StudentLoginDetails)
                        AppConstants.UserType.PARENT.value -> saveParentDetails(userLoginDetails as ParentLoginDetails)
                        AppConstants.UserType.GUEST.value -> saveGuestDetails(userLoginDetails as GuestLoginDetails)
                    }

                    // Posts true only when the organization asks for category selection.
                    handleCategorySelection(userDetailsResponse)

                    dataManager.setVoiceNotesEnabled(UserLoginDetails.parseIsVoiceNotesEnabled(userDetailsResponse))
                    dataManager.setNotificationEnabled(UserLoginDetails.parseIsNotificationEnabled(userDetailsResponse))
                    toolbarItemsResult.value = DataAssociatedView(true, userDetailsResponse.toolbarItems)
                    // The count is parsed from userLoginDetails, not from the organization
                    // response.
                    dataManager.setNotificationCount(UserLoginDetails.parseNotificationCount(userLoginDetails))

                    saveOrgDetails(userDetailsResponse)

                    // loginCompleted and userDetails are posted before orgDetailsResult turns to
                    // success.
                    loginCompleted.value = true
                    userDetailsResult.value = DataAssociatedView(true, userLoginDetails)

                    // The whole response is posted, not only organizationDetails.
                    orgDetailsResult.value = Resource.success(orgDetails)
                }, {
                    // The login is kept so that an automatic retry through onRetry with
                    // API_ORG_DETAILS can call this method again with the same object.
                    pendingLoginDetails = userLoginDetails
                    orgDetailsResult.value = Resource.error(ApiError(it as? RetrofitException))
                    // Non-Retrofit errors still post the error Resource, but they are not passed
                    // to base for handling or retry.
                    if (it is RetrofitException) {
                        handleError(it, null, API_ORG_DETAILS)
                    }
                }))
    }

    /**
     * Any value other than YES, including null, leaves categorySelectionResult untouched.
     */
    fun handleCategorySelection(userDetailsResponse: OrganizationDetails) {
        if (userDetailsResponse.toShowCategorySelection == AppConstants.YesNo.YES.value) {
            categorySelectionResult.value = true
        }
    }

    /**
     * The save methods below are thin pass-throughs to base, which owns persistence of the session
     * records.
     */
    fun saveGuestDetails(guestLoginDetails: GuestLoginDetails) {
        base.saveGuestDetails(guestLoginDetails)
    }

    fun saveUserDetails(loginDetails: UserLoginDetails) {
        base.saveUserDetails(loginDetails)
    }

    fun saveTutorDetails(tutorLoginDetails: TutorLoginDetails) {
        base.saveTutorDetails(tutorLoginDetails)
    }

    fun saveParentDetails(parentLoginDetails: ParentLoginDetails) {
        base.saveParentDetails(parentLoginDetails)
    }

    fun saveStudentDetails(studentLoginDetails: StudentLoginDetails) {
        base.saveStudentDetails(studentLoginDetails)
    }

    fun saveOrgDetails(orgDetails: OrganizationDetails) {
        base.saveOrganizationDetails(orgDetails)
    }

    /**
     * First step of the login refresh: it fetches user details for the stored token, parses them,
     * and chains into fetchOrgDetails with the parsed object.
     */
    fun fetchUserDetails() {
        base.setLoading(true)
        compositeDisposable.add(dataManager.getUserDetails(dataManager.token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiUserDetailsResponse ->
                    val userDetails = UserLoginDetails.parseUserDetails(apiUserDetailsResponse)
                            ?: return@subscribe
                    // The org-details call takes over its own Resource state, and the loading flag
                    // is cleared right after that call is started rather than after it finishes.
                    fetchOrgDetails(userDetails)
                    base.setLoading(false)
                }, { throwable ->
                    if (throwable is RetrofitException) {
                        // API_USER_DETAILS matches the branch in both retry methods that calls
                        // fetchUserDetails again.
                        handleCommonError(throwable, null, API_USER_DETAILS)
                    }
                    base.setLoading(false)
                }))
    }

    /**
     * Sends the data manager's delete request with the stored token for the given path. The
     * outcome goes to actionResult, with no loading state first.
     */
    fun fetchActionData(path: String) {
        compositeDisposable.add(dataManager.deleteUrlWithToken(dataManager.token, path)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    actionResult.value = Resource.success(it)
                }, {
                    actionResult.value = Resource.error(ApiError(it as? RetrofitException))
                }))
    }

    fun dismissProgress() {
        base.fetchBlockedPackages()
    }

    /**
     * True only when the stored login mode equals MODE_LOGGED_IN's type.
     */
    fun isLoggedIn(): Boolean {
        return dataManager.getLoggedInMode() == AppConstants.LoggedInMode.MODE_LOGGED_IN.type
    }

    /**
     * Reports one stored subscriber activity, then marks it synced. When there is nothing stored,
     * or the sync-needed flag is set, it is marked synced at once with no request, and in the
     * second case the flag is cleared first.
     */
    fun syncSubscriber() {
        try {
            if (dataManager.hasNoSubscriberData) {
                dataManager.markSubscriberSynced("", true)
                return
            }
            if (dataManager.isSubscriberSyncNeeded) {
                dataManager.setSubscriberSyncNeeded(false)
                dataManager.markSubscriberSynced("", true)
                return
            }
            // The stored JSON is parsed into a single SubscriberData. Any exception from here to
            // the subscribe call is caught by the outer try and ignored.
            val subscriberData = Gson().fromJson(dataManager.subscriberJson, SubscriberData::class.java)
            compositeDisposable.add(dataManager
                    .postSubscriberActivity(dataManager.token, buildSubscriberPayload(subscriberData))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // The activity is marked synced only on success. A failed post leaves the
                        // stored data as it was for a later call.
                        dataManager.markSubscriberSynced("", true)
                    }, {}))
        } catch (e: Exception) {
        }
    }

    /**
     * Turns a SubscriberData into the activity request body. The five identifying fields are
     * always present, and JsonObject.addProperty stores a null field as JsonNull.
     */
    fun buildSubscriberPayload(subscriberData: SubscriberData): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", subscriberData.courseId)
        jsonObject.addProperty("contentId", subscriberData.contentId)
        jsonObject.addProperty("contentType", subscriberData.contentType)
        jsonObject.addProperty("activityType", subscriberData.activityType)
        jsonObject.addProperty("sourceType", subscriberData.sourceType)
        // Count activities carry no timing. For example, activityType "count" gives a body without
        // duration and lastSeek, while any other type such as "watch" includes both.
        if (subscriberData.activityType != "count") {
            jsonObject.addProperty("duration", subscriberData.duration)
            jsonObject.addProperty("lastSeek", subscriberData.lastSeek)
        }
        return jsonObject
    }

    /**
     * Resets the application's session manager and then sends the new status with the stored
     * token.
     */
    fun syncUserStatus(userStatus: Int) {
        // When the application is not that concrete type, or its sessionManager is null, the safe
        // calls make the method do nothing.
        val applicationLocal = application as? ClassplusApplication
        applicationLocal?.sessionManager?.apply {
            reset()
            updateUserStatus(dataManager.token, userStatus)
        }
    }

    /**
     * Looks up a batch's code from its id and posts it as a string.
     */
    fun fetchBatchByCourse(batchId: String) {
        batchCodeByCourseResult.value = Resource.loading()
        // -1 is the stored "no organization selected" value, so it is sent as null rather than as
        // -1.
        val params = if (dataManager.getSelectedOrgId() == -1) null else dataManager.getSelectedOrgId()
        compositeDisposable.add(dataManager
                .getBatchOverview(dataManager.token, batchId, params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only the batch code is kept from the overview, turned into a string.
                    batchCodeByCourseResult.value = Resource.success(it.data.batchCode.toString())
                }, {
                    // errorWithData attaches the batchId, so the observer can tell which batch
                    // lookup failed.
                    batchCodeByCourseResult.value = Resource.errorWithData(ApiError(it as? RetrofitException), batchId)
                }))
    }

    /**
     * Loads the feedback question set for id, which defaults to an empty string.
     */
    fun fetchFeedback(id: String = "") {
        feedbackResult.value = Resource.loading()
        compositeDisposable.add(dataManager
                .getCustomerFeedbackQuestion(dataManager.token, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A response without a model or without options is posted as an error with no
                    // ApiError, so observers must handle a null error payload.
                    if (it?.customerFeedbackModel?.options == null) {
                        feedbackResult.value = Resource.error(null)
                        return@subscribe
                    }
                    feedbackResult.value = Resource.success(it)
                }, {
                    feedbackResult.value = Resource.error(ApiError(it as? RetrofitException))
                }))
    }


    /**
     * Delegates to base's retryOrPostPending with the action key that the retry methods route on.
     */
    fun handleCommonError(throwable: RetrofitException?, bundle: Bundle?, action: String) {
        base.retryOrPostPending(throwable, bundle, action)
    }

    /**
     * Resets the stored notification count that fetchOrgDetails sets during login.
     */
    fun clearNotificationCount() {
        dataManager.setNotificationCount(0)
    }

    /**
     * Fetches the buy-now sticky card and posts the whole response, or an ApiError built from a
     * RetrofitException or from null.
     */
    fun fetchWelleNia() {
        welleNiaResult.value = Resource.loading()
        compositeDisposable.add(
                dataManager.getBuyNowStickyCard(
                        dataManager.token
                )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            welleNiaResult.value = Resource.success(it)
                        }, {
                            welleNiaResult.value = Resource.error(ApiError(it as? RetrofitException))
                        })
        )
    }

    /**
     * Picks at most one app-sharing entry to show and remembers its key, so each entry is offered
     * once across calls. Nothing happens when the organization has no appSharingDataList.
     */
    fun storeAppSharingData(organizationDetails: OrganizationDetails) {
        // Inside apply, this stays the original list even after the property is reassigned on the
        // next line, so the loop below still sees any null entries and skips them itself.
        organizationDetails.appSharingDataList?.apply {
            var appSharingData: AppSharingData? = null
            val appSharingIds = dataManager.getAppSharingIds()

            // The organization object keeps a copy of the list with null entries removed.
            organizationDetails.appSharingDataList = this.filterNot { it == null }

            // When keys are already stored, it shows the first entry whose key is new. For
            // example, stored {"a"} and list [null, a, b] pick b and store {"a","b"}, and the same
            // list on the next call picks nothing.
            if (appSharingIds != null) {
                run loop@{
                    // The labeled run block lets return@loop stop at the first match, because
                    // forEach cannot break.
                    this.iterator().forEach {
                        if (it != null && !appSharingIds.contains(it.key)) {
                            appSharingData = it
                            return@loop
                        }
                    }
                }
                // The set is written back only when an entry was chosen. A chosen entry with a
                // null key is shown, but no key is added for it.
                appSharingData?.apply {
                    key?.let { appSharingIds.add(it) }
                    dataManager.setAppSharingIds(appSharingIds)
                }
            } else {
                // When no keys have been stored yet, the first non-null entry is chosen and a new
                // set holding its key is stored. An empty filtered list stores nothing and shows
                // nothing.
                if (organizationDetails.appSharingDataList.size > 0) {
                    val tempAppSharingData = organizationDetails.appSharingDataList[0]
                    if (tempAppSharingData != null) {
                        val idList = HashSet<String>()
                        tempAppSharingData.key?.let { idList.add(it) }
                        dataManager.setAppSharingIds(idList)
                        appSharingData = tempAppSharingData
                    }
                }
            }

            // appSharingResult is posted only when one of the two branches chose an entry.
            appSharingData?.apply {
                appSharingResult.value = DataAssociatedView(true, this)
            }
        }
    }

    /**
     * Sets the tracked flag before saving the UTM model together with its deeplink.
     */
    fun saveUtmParams(utmModel: UtmModel, deepLink: String) {
        dataManager.setUtmTracked(true)
        dataManager.saveUtmData(utmModel, deepLink)
    }

    /**
     * Validity is decided by ViewUtils.isTokenValid on the stored token.
     */
    fun isSessionValid(): Boolean {
        return ViewUtils.isTokenValid(dataManager.token)
    }

    fun clearSession() {
        SafetyNetHelper.refreshAttestation(dataManager)
    }

    fun setTabPosition(position: Int) {
        dataManager.setTabPosition(position)
    }

    fun isOnboardingDone(): Boolean {
        return dataManager.isOnboardingDone()
    }

    fun setOnboardingDone(isOnboardingDone: Boolean) {
        dataManager.setOnboardingDone(isOnboardingDone)
    }

    /**
     * Sends the remove-sticky request for the stored token and posts its base response to
     * genericResult.
     */
    fun fetchGenericData() {
        genericResult.value = Resource.loading()
        compositeDisposable.add(
                dataManager.removeBuyNowSticky(
                        dataManager.token
                )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            genericResult.value = Resource.success(it)
                        }, {
                            genericResult.value = Resource.error(ApiError(it as? RetrofitException))
                        }))
    }

    /**
     * Builds the coupon request body {"courseList": [...], "couponCode": ...}. A null list gives
     * an empty array, and a null code is stored as JsonNull.
     */
    fun buildCourseListPayload(courseList: ArrayList<String>?, couponCode: String?): JsonObject {
        val jsonCourses = JsonObject()
        val courseListArray = JsonArray()
        courseList?.forEach { courseListArray.add(it) }
        jsonCourses.add("courseList", courseListArray)
        jsonCourses.addProperty("couponCode", couponCode)
        return jsonCourses
    }

    /**
     * Builds the checkout body shared by cart and payment calls. The course list, redemption,
     * amount and coupon fields are always present, even when null. Gateway, payment method,
     * delivery address and installment id are added only when ViewUtils accepts them.
     */
    fun buildPaymentPayload(courseList: ArrayList<Int>?, redemptionId: String?, currentAmount: Int?,
                            couponCode: String?, isCouponApplied: Int?, deliveryAddress: Int?,
                            installment: Int?, installmentNumbers: ArrayList<Int>?, gatewayCode: String?,
                            returnUrl: String?, paymentMethod: String?, themeColor: String?): JsonObject {
        val paymentPayload = JsonObject()

        // getJsonArray turns a null course list into an empty array, so courseList is always an
        // array.
        paymentPayload.add("courseList", courseList.getJsonArray())
        paymentPayload.addProperty("redemptionId", redemptionId)
        paymentPayload.addProperty("currentAmount", currentAmount)
        paymentPayload.addProperty("couponCode", couponCode)
        paymentPayload.addProperty("isCouponApplied", isCouponApplied)

        // The string options are checked with isStringValid and the numeric ids with isIdValid. A
        // rejected value leaves its key out instead of sending it.
        if (ViewUtils.isStringValid(gatewayCode)) {
            paymentPayload.addProperty("gatewayCode", gatewayCode)
        }

        if (ViewUtils.isStringValid(paymentMethod)) {
            paymentPayload.addProperty("paymentMethod", paymentMethod)
        }

        if (ViewUtils.isIdValid(deliveryAddress)) {
            paymentPayload.addProperty("deliveryAddressId", deliveryAddress)
        }

        if (ViewUtils.isIdValid(installment)) {
            paymentPayload.addProperty("installmentId", installment)
        }

        // installmentNumbers is added only for a non-null list, and an empty list is sent as [].
        installmentNumbers?.apply {
            val installmentNumbersJsonValue = JsonArray()
            this.forEach { installmentNumber ->
                installmentNumbersJsonValue.add(installmentNumber)
            }

            paymentPayload.add("installmentNumbers", installmentNumbersJsonValue)
        }

        // checkoutPayload is always 1, and returnUrl and color are always present, possibly as
        // JsonNull.
        paymentPayload.addProperty("checkoutPayload", 1)
        paymentPayload.addProperty("returnUrl", returnUrl)
        paymentPayload.addProperty("color", themeColor)

        val organizationDetails = getSavedOrganizationDetails()

        // The string template sends the flag's string form, and the text null when no organization
        // details are saved.
        paymentPayload.addProperty("isInternationalPayment","${organizationDetails?.isInternational}")
        return paymentPayload
    }

    /**
     * Posts coupon results to couponResult without a loading state, so observers see only the
     * outcome.
     */
    fun applyCoupon(couponCode: String, courseList: ArrayList<String>) {
        compositeDisposable.add(
                dataManager.redeemDropcard(dataManager.token, buildCourseListPayload(courseList, couponCode))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            couponResult.value = Resource.success(it)
                        }, {
                            couponResult.value = Resource.error(ApiError(it as? RetrofitException))
                        })
        )
    }

    override fun isFaculty(): Boolean {
        return dataManager.isFaculty
    }

    /**
     * paramOne of the deeplink, or null, is passed as the data manager's second argument, and only
     * the response's data field is posted.
     */
    fun fetchGateways(deeplinkModel: DeeplinkModel?) {
        gatewaysResult.value = Resource.loading()

        compositeDisposable.add(
                dataManager.getPaymentGateways(
                        dataManager.token,
                        deeplinkModel?.paramOne
                )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            gatewaysResult.value = Resource.success(it.data)
                        }, {
                            gatewaysResult.value = Resource.error(ApiError(it as? RetrofitException))
                        }))
    }

    fun savedTabIndex(): Int {
        return dataManager.getSavedTabIndex()
    }

    fun reviewCount(): Int {
        return dataManager.getReviewCount()
    }


    /**
     * Loads the bottom tabs and stores the reviewer status from them before posting success.
     */
    fun fetchBottomTabs() {
        bottomTabsResult.value = Resource.loading()
        compositeDisposable.add(
                dataManager
                        .getBottomTabs(dataManager.token)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // -1 is stored when the response has no data or no isReviewer value.
                            dataManager.setReviewerStatus(
                                    it.data?.isReviewer ?: -1
                            )
                            bottomTabsResult.value = Resource.success(it)
                        }, {
                            bottomTabsResult.value = Resource.error(ApiError(it as? RetrofitException))
                            // The error is posted first and then handed to base with
                            // API_BOTTOM_TABS, which both retry methods route back to this method.
                            handleCommonError(it as? RetrofitException, null, API_BOTTOM_TABS)
                        })
        )
    }

    /**
     * One call can produce either a deeplink to open or a survey hash, depending on type. A type
     * above 0 means a deeplink, 0 means a survey hash, and a negative type or missing data does
     * nothing.
     */
    fun fetchSurveyHash(orgCode: String) {
        compositeDisposable.add(dataManager.getSurveyMonkeyHash(dataManager.token, orgCode, "HOME", "")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    try {
                        val validData = it?.data
                        // type is compared only after validData is known to be non-null.
                        if (validData != null && validData.type > 0) {
                            // surveyShown is cleared before the hash and deeplink checks, so a
                            // skipped deeplink still uses up this ViewModel's one chance.
                            if (surveyShown) {
                                surveyShown = false
                                // Type 1 is skipped when the hash stored in slot 1 equals the
                                // response hash. For example, stored "h" with response "h" posts
                                // nothing, while type 2 always goes on to the deeplink check.
                                if (validData.type != 1 || dataManager.getDeeplinkHash(1) != validData.deeplinkHash) {
                                    // The hash is stored and the deeplink posted only when the
                                    // deeplink has a screen that passes isStringValid.
                                    if (validData.deeplink != null && ViewUtils.isStringValid(validData.deeplink?.screen)) {
                                        dataManager.setDeeplinkHash(
                                                validData.deeplinkHash
                                                ,1)
                                        deeplinkResult.value = validData.deeplink
                                    }
                                }
                            }
                        } else if (validData?.type == 0) {
                            // Reached only for type 0.
                            surveyHashResult.value = validData.surveyHash
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // The org code is kept in the Bundle under PARAM_ORG_CODE along with the
                    // action key handed to base.
                    val bundle = Bundle()
                    bundle.putString(PARAM_ORG_CODE, orgCode)
                    handleApiError(it as? RetrofitException, bundle, API_SURVEY_MONKEY)
                }))
    }

    fun getUserType() = dataManager.getUserType()

    /**
     * Requests the cart for a course selection and posts the response's data field.
     */
    fun fetchCart(
        orgCode: String?, userTier: String?, courseList: ArrayList<Int>?, couponCode: String?,
        totalAmount: Int?, transactionType: String?, deliveryId: Int?, installmentId: Int?,
        paymentGatewayType: String?, flowType: Int?, installmentIdList: ArrayList<Int>?,
        couponLevel: String?, batchTag: String?
    ) {
        // The payment body is built positionally. deliveryId goes to deliveryAddress,
        // installmentId to installment, installmentIdList to installmentNumbers and
        // paymentGatewayType to gatewayCode. redemptionId, isCouponApplied, returnUrl,
        // paymentMethod and themeColor are passed as null.
        cartResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.postCartUrl(
                dataManager.token, orgCode, buildPaymentPayload(
                    courseList, null, totalAmount, couponCode, null, deliveryId, installmentId,
                    installmentIdList, paymentGatewayType, null, null, null
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    cartResult.value = Resource.success(it.data)
                }, {
                    cartResult.value = Resource.error(ApiError(it as? RetrofitException))
                })
        )
    }

    /**
     * Member extension used by buildPaymentPayload: it copies the ints in order into a JsonArray,
     * and a null receiver gives an empty array.
     */
    fun ArrayList<Int>?.getJsonArray(): JsonArray {
        val courses = JsonArray()
        this?.forEach { courses.add(it) }
        return courses
    }

    /**
     * Delegates to base's retryIfUnauthorized with the action key and Bundle.
     */
    override fun handleApiError(throwable: RetrofitException?, bundle: Bundle?, action: String) {
        base.retryIfUnauthorized(throwable, bundle, action)
    }

    /**
     * Automatic retries re-run the matching fetch from its action key. Unknown keys, including
     * API_FORCE_UPDATE, are ignored here.
     */
    override fun onRetry(data: Bundle?, action: String?) {
        when (action) {
            API_USER_DETAILS -> fetchUserDetails()
            // The org-details retry does nothing unless a failed fetchOrgDetails stored
            // pendingLoginDetails.
            API_ORG_DETAILS -> pendingLoginDetails?.let { fetchOrgDetails(it) }
            API_BOTTOM_TABS -> fetchBottomTabs()
        }
    }

    /**
     * Retries chosen from a dialog. Unlike onRetry, this also handles force update and reloads
     * organization details through base rather than repeating the pending login.
     */
    override fun onRetryFromDialog(data: Bundle?, action: String?) {
        when (action) {
            API_USER_DETAILS -> fetchUserDetails()
            API_FORCE_UPDATE -> {
                // The org code and version name come from the Bundle that checkForceUpdate saved
                // on failure. A null Bundle skips the retry.
                data?.apply {
                    checkForceUpdate(
                            getString(PARAM_ORG_CODE),
                            getString(PARAM_VERSION_NAME)
                    )
                }
            }
            // Runs base's organization fetch, the same call refreshBaseState makes.
            API_ORG_DETAILS -> reloadOrgDetails()
            API_BOTTOM_TABS -> fetchBottomTabs()
        }
    }

    /**
     * Asks whether this org code and version must update, and posts the result for the screen to
     * act on.
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?) {
        compositeDisposable.add(dataManager
                .getForceUpdate(orgCode, versionName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    try {
                        // A success posts true even when forceUpdate is null, so observers must
                        // check the value as well as the flag.
                        forceUpdateResult.value = DataAssociatedView(true, it.forceUpdate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    val bundle = Bundle()
                    bundle.putString(PARAM_ORG_CODE, orgCode)
                    bundle.putString(PARAM_VERSION_NAME, versionName)
                    // The failure is posted before the error is handed to base, and the Bundle
                    // lets onRetryFromDialog repeat the check with the same arguments.
                    forceUpdateResult.value = DataAssociatedView(false, null)
                    handleApiError(it as? RetrofitException, bundle, API_FORCE_UPDATE)
                }))
    }

    /**
     * A null key is passed to base as an empty string.
     */
    fun isKeyEnabled(key: String?): Boolean {
        return base.hasSetting(key ?: "")
    }

    /**
     * Same call as reloadOrgDetails, offered for callers outside the handler interface.
     */
    fun refreshBaseState() {
        base.fetchOrganizationDetails()
    }

    override fun showMessage(toast: String?) {
        base.postToast(toast)
    }

    override fun isDialogShowing(): Boolean {
        return base.isDialogShowing()
    }

    /**
     * Passes the vararg on to base with the spread operator.
     */
    override fun checkPermissions(vararg permissions: String?) = base.checkPermissions(*permissions)

    /**
     * Delegates to base's handleError. fetchOrgDetails uses this path, while most other failures
     * go through handleCommonError or handleApiError.
     */
    override fun handleError(throwable: RetrofitException?, bundle: Bundle?, action: String?) {
        base.handleError(throwable, bundle, action)
    }

    override fun getOrgDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun getSavedOrganizationDetails(): OrganizationDetails? {
        return base.getSavedOrganizationDetails()
    }

    override fun getBaseModel(): UserBaseModel {
        return base.getCurrentUser()
    }

    override fun isActive(): Boolean {
        return base.isActive()
    }

    override fun isFeatureEnabled(): Boolean {
        return base.isFeatureEnabled()
    }

    override fun isGuest(): Boolean {
        return base.isGuest()
    }

    override fun isOnline(): Boolean {
        return base.isOnline()
    }

    /**
     * Does not touch orgDetailsResult, because base performs the fetch.
     */
    override fun reloadOrgDetails() {
        base.fetchOrganizationDetails()
    }

    override fun isUserLoggedInFlag(): Boolean {
        return base.isUserLoggedInFlag()
    }

    override fun logFunnelEvent(orgCode: Int?, id: String?, session: String?, taskName: String?, token: String?) {
        base.logFunnelEvent(orgCode, id, session, taskName, token)
    }

    override fun setBatchId(batchId: Int?) {
        base.setBatchId(batchId)
    }

    /**
     * getOrgCode and getSelectedOrgId read the data manager directly, and -1 from the second means
     * no selection.
     */
    fun getOrgCode() = dataManager.orgCode

    fun getSelectedOrgId() = dataManager.getSelectedOrgId()

    /**
     * Sends the mobile number through requestStudentBatch with the stored token and the selected
     * organization, while showing base's loading flag.
     */
    fun updateProfile(mobile: String) {
        base.setLoading(true)

        val token = dataManager.token
        // The -1 "no organization" value is sent as null, the same as in fetchBatchByCourse.
        val orgCode = if (dataManager.getSelectedOrgId() == -1) null else dataManager.getSelectedOrgId()

        compositeDisposable.add(dataManager.requestStudentBatch(token, mobile, orgCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiCommon ->
                    base.setLoading(false)
                    // The server message is toasted on success, and a failure only clears loading.
                    base.postToast(apiCommon.message)
                }, {
                    base.setLoading(false)
                }))
    }



    // Region: Batch
    fun fetchBatchCode(courseCode: String) {
        // Looks up a batch code from a course code. Unlike fetchBatchByCourse, its error carries
        // no input value.
        batchCodeResult.value = Resource.loading()
        compositeDisposable.add(dataManager
                .getBatchOverviewByCode(dataManager.token, courseCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only the batch code is kept, turned into a string.
                    batchCodeResult.value = Resource.success(it.data.batchCode.toString())
                }, {
                    batchCodeResult.value = Resource.error(ApiError(it as? RetrofitException))
                }))
    }

}
