/*
 * Keeps the signed-in session in the shared data manager and reports UI-facing outcomes as Action
 * objects posted on the application's action bus. Login responses are written through the save
 * methods. Network calls for fee settings, organization details, blocked packages, leads, funnel
 * events and device registration run on the io scheduler, deliver on the ui scheduler, and are all
 * held in one CompositeDisposable that onCleared disposes. Failures go to handleError, which maps
 * the Retrofit error kind and HTTP status to actions. A retryable 401 refreshes the access token,
 * then dispatchRetry re-runs the tagged request here or forwards it to listener, and a failed
 * refresh ends in logout. refreshPushToken fetches a Firebase instance token, and
 * registerPushTopics then subscribes topics by org and user type before registering the device.
 */
package app.ui.login

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ScreenTracker
import app.attestation.AppConstants
import app.attestation.CleverTapSingleton
import app.attestation.Logger2
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.data.repository.funnel.FunnelEventBuilder
import app.network.api.config.PermissionConfig
import app.ui.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.AuthTokenModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.chatV2.events.GlobalSocketEvent
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.infty.R
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.webengage.sdk.android.WebEngage
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum as Permission
import timber.log.Timber

/**
 * Session ViewModel: persists login state, registers push topics, routes API errors
 * and posts [Action]s on the application's action bus.
 */
class SessionViewModel @Inject constructor(
    val dataManager: AppDataManager,
    val schedulerProvider: SchedulerProvider,
    private val application: Application,
    val firebaseMessaging: FirebaseMessaging,
    val compositeDisposable: CompositeDisposable,
    val cleverTapSingleton: CleverTapSingleton
) : ApiResponseHandler, ViewModel() {

    // Receives retries for tags that are not handled here
    var listener: ApiResponseHandler? = null

    /**
     * These tag values are intercepted by dispatchRetry. fetchFeeSettings and
     * fetchOrganizationDetails pass them to handleError, so a retry after a token refresh re-runs
     * that same request here instead of going to listener.
     */
    private val feeSettingsTag = "API_FEE_SETTINGS"
    private val orgDetailsTag  = "API_ORG_DETAILS"

    /**
     * Action sits in the companion only as a namespace for the event types; the companion holds no
     * state.
     */
    companion object {

        // region ── Action / Event types ────────────────────────────────────────

        sealed class Action(val code: Int) {
            /**
             * Each subclass passes a fixed code to Action. The codes are distinct, run from -1 to
             * 15 and skip 6, so a receiver can switch on either the subclass or the code.
             */
            class ErrorMessage(val message: String?) : Action(-1)
            /**
             * This carries the original request bundle and tag so a receiver can replay the
             * request. retryOrPostPending posts it for every error except a retryable HTTP 401.
             */
            class RetryPending(val bundle: Bundle?, val screen: String?) : Action(0)
            class ToastMessage(val message: String? = null, val duration: Int? = null) : Action(1)
            class LogoutStarted : Action(2)
            class CacheCleared : Action(3)
            class SignedOut : Action(4)
            class LoadingState(val isLoading: Boolean) : Action(5)
            class FeeSettingsLoaded(val feeSettings: FeeSettingsModel) : Action(7)
            class FeeSettingsFailed : Action(8)
            class LeadCreated(val leadResponse: CreateLeadResponse?) : Action(9)
            class OrgDetailsLoaded : Action(10)
            class BlockedPackagesLoaded(val blockedPackages: ArrayList<String>) : Action(11)
            class BrandSelected(val brand: String?) : Action(12)
            class SocketEventReceived(val socketEvent: GlobalSocketEvent) : Action(13)
            class CmsBlockedPackagesLoaded(val cmsBlockedPackages: ArrayList<String>) : Action(14)
            class ConflictError(val conflictMessage: String?) : Action(15)
        }

        // endregion
    }

    val actions = MutableLiveData<Action>()

    // region ── Session helpers ─────────────────────────────────────────────

    override fun isParent(): Boolean =
        dataManager.getUserType() == AppConstants.UserType.PARENT.value

    override fun isTutor(): Boolean =
        dataManager.getUserType() == AppConstants.UserType.TUTOR.value

    override fun isStudent(): Boolean =
        dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    override fun isGuest(): Boolean =
        dataManager.getUserType() == AppConstants.UserType.GUEST.value

    /**
     * The stored tag is compared case-sensitively, and a null tag gives false. The result decides
     * between the pro and non-pro tutor topics in registerPushTopics.
     */
    override fun isPremium(): Boolean {
        val tag = dataManager.getUserTag()
        return tag != null && tag == "premium"
    }

    override fun isFaculty(): Boolean {
        val tag = dataManager.getUserTag()
        return tag != null && tag == "faculty"
    }

    /**
     * A new UserBaseModel is built from the stored fields on every call, so changing the returned
     * object does not write anything back to dataManager.
     */
    override fun getCurrentUser(): UserBaseModel =
        UserBaseModel().apply {
            id = dataManager.getUserId()
            name = dataManager.getUserName()
            email = dataManager.getUserEmail()
            mobile = dataManager.getUserMobile()
            type = dataManager.getUserType()
        }

    fun getDeviceId(): String = PermissionConfig.deviceId

    /**
     * The stored org id is parsed with toInt, so a non-numeric value throws NumberFormatException.
     * The result feeds the refresh-token body and the topic names removed at logout.
     */
    fun getOrgId(): Int = PermissionConfig.orgId.toInt()

    override fun hasStoreAccess(): Boolean = ViewUtils.hasValue(dataManager.storeAccess)

    fun hasSetting(feature: String): Boolean = dataManager.hasSetting(feature)

    fun hasFeature(feature: String): Boolean = dataManager.hasFeature(feature)

    /**
     * Each call deserializes the stored student list JSON and scans it linearly, returning true on
     * the first studentId equal to id. saveParentDetails uses this to keep a selection that is
     * still valid.
     */
    fun isStudentOfParent(id: Int): Boolean {
        val type = object : TypeToken<ArrayList<StudentBaseModel?>?>() {}.type
        val students = Gson().fromJson<ArrayList<StudentBaseModel>>(dataManager.getStudentListJson(), type)
        for (s in students) {
            if (s.studentId == id) return true
        }
        return false
    }

    override fun getHelpVideos2(): ArrayList<HelpVideoData> =
        dataManager.helpVideos

    override fun getPermissionEnums2(vararg permissions: String): Array<Permission> =
        Logger2.getPermissionEnums(*permissions)

    override fun getPermissionEnumsList2(vararg permissions: String): List<Permission> =
        Logger2.getPermissionEnumsList(*permissions)

    fun setResponseHandlerListener(listener: ApiResponseHandler) {
        this.listener = listener
    }

    override fun logFunnelEvent(
        eventCode: Int?, entityCode: String?, entityId: String?, eventValue: String?, flowCode: String?
    ) {
        // Only students emit funnel events. For any other user type the method returns before
        // building or sending anything.
        if (!isStudent()) return
        val input = FunnelEventBuilder.build(eventCode, entityCode, entityId, eventValue, flowCode)
        publishFunnelEvent(input)
    }

    /**
     * This reads only the JSON copy saved by saveOrganizationDetails or saveUserDetails; no
     * network call is made.
     */
    override fun getOrganizationDetails(): OrganizationDetails? = getSavedOrganizationDetails()

    // endregion

    // region ── Entry point dispatché par handleError / retry ───────────────

    /**
     * Route selon le kind de [RetrofitException] et le httpStatus.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        // Callers cast with as?, so any throwable that is not a RetrofitException arrives here as
        // null and gets the default API error message.
        if (error == null) {
            postAction(Action.ErrorMessage(getStringOrEmpty(R.string.api_default_error)))
            return
        }
        // The order of the checks decides the outcome: 409, then retryable 401, then the server
        // message, then the generic text. For example, a 401 that is not retryable and carries the
        // message "Session expired" falls to branch 3 and shows that message.
        when (error.kind) {
            RetrofitException.Kind.HTTP -> {
                when {
                    // 1) 409 Conflict
                    error.httpStatusCode == HttpURLConnection.HTTP_CONFLICT -> {
                        postAction(Action.ConflictError(error.errorMessage))
                    }
                    // 2) 401 + retryable
                    error.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                            && error.isRetryable -> {
                        retryAfterRefresh(bundle, tag)
                    }
                    // 3) Autre HTTP avec message
                    error.errorMessage != null -> {
                        postAction(Action.ErrorMessage(error.errorMessage))
                    }
                    // 4) HTTP fallback
                    else -> {
                        postAction(Action.ErrorMessage(getStringOrEmpty(R.string.some_error)))
                    }
                }
            }
            // A NETWORK failure shows the connection message. Every other non-HTTP kind shows the
            // generic error.
            RetrofitException.Kind.NETWORK -> {
                postAction(Action.ErrorMessage(getStringOrEmpty(R.string.connection_error)))
            }
            else -> {
                postAction(Action.ErrorMessage(getStringOrEmpty(R.string.some_error)))
            }
        }
    }

    /**
     * Relance via [retryAfterRefresh] uniquement pour un 401 HTTP retryable.
     */
    fun retryIfUnauthorized(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        // Only a retryable HTTP 401 leads to a token refresh. A null error and every other error
        // return without posting anything.
        if (error == null) return
        if (error.kind == RetrofitException.Kind.HTTP
            && error.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED
            && error.isRetryable
        ) {
            retryAfterRefresh(bundle, tag)
        }
    }

    /**
     * 401 HTTP retryable : relance via [retryAfterRefresh] ; sinon poste [Action.RetryPending].
     */
    fun retryOrPostPending(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        // A null error returns without posting. Every error other than a retryable HTTP 401,
        // including non-HTTP kinds such as NETWORK, posts RetryPending with the same bundle and
        // tag.
        if (error == null) return
        if (error.kind == RetrofitException.Kind.HTTP) {
            if (error.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED && error.isRetryable) {
                retryAfterRefresh(bundle, tag)
            } else {
                postAction(Action.RetryPending(bundle, tag))
            }
        } else {
            postAction(Action.RetryPending(bundle, tag))
        }
    }

    // endregion

    // region ── Session helpers ─────────────────────────────────────────────

    fun postAction(action: Action) {
        (application as ClassplusApplication).actionBus.post(action)
    }

    // endregion

    // region ── Retry / token refresh ───────────────────────────────────────

    /**
     * Dispatche une retry au [listener].
     * Les tags spéciaux [feeSettingsTag] et [orgDetailsTag] sont consommés localement.
     */
    override fun dispatchRetry(bundle: Bundle?, tag: String?) {
        // The fee-settings retry needs the bundle written by fetchFeeSettings. With a null bundle
        // this tag misses both checks and goes to listener.
        if (bundle != null && tag == feeSettingsTag) {
            // Bundle.getInt returns 0 when the key is absent. The stored value is the original
            // caretakerTutorId, so -1 still means "no caretaker" on the retry.
            fetchFeeSettings(bundle.getInt("CARETAKER_TUTOR_ID"))
            return
        }
        if (tag == orgDetailsTag) {
            fetchOrganizationDetails()
            return
        }
        // Tags not handled above are dropped when no listener has been set through
        // setResponseHandlerListener.
        listener?.dispatchRetry(bundle, tag)
    }

    /**
     * Rafraîchit le token d'accès puis relance la requête identifiée par [tag] ;
     * en cas d'échec, déconnecte l'utilisateur.
     */
    fun retryAfterRefresh(bundle: Bundle?, tag: String?) {
        // Loading is turned on before the refresh starts, and both the success and error callbacks
        // turn it off again.
        postAction(Action.LoadingState(true))
        compositeDisposable.add(
            dataManager.refreshAccessToken(buildRefreshTokenBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ authTokenModel: AuthTokenModel ->
                    dataManager.setAccessToken(authTokenModel.authToken.token)
                    // The new token and expiry are stored before dispatchRetry, so the retried
                    // call reads the refreshed accessToken from dataManager.
                    dataManager.setTokenExpiryTime(authTokenModel.authToken.tokenExpiryTime)
                    // The retry runs on the ui scheduler, after the token has been saved and while
                    // loading is still shown.
                    dispatchRetry(bundle, tag)
                    setLoading(false)
                }, {
                    setLoading(false)
                    // Any failure of the refresh call logs the user out and shows the logged-out
                    // toast, because logout passes showToast as true.
                    logout(true)
                })
        )
    }

    fun buildRefreshTokenBody(): JsonObject {
        // The body is {"refreshToken": stored refresh token, "orgId": getOrgId()}, with orgId sent
        // as a number.
        val refreshToken = dataManager.getRefreshToken()
        val jsonObject = JsonObject()
        jsonObject.addProperty("refreshToken", refreshToken)
        jsonObject.addProperty("orgId", getOrgId())
        return jsonObject
    }

    // endregion

    // region ── Other (generic actions) ──────────────────────────────────────

    fun postToast(message: String? = null, duration: Int? = null) {
        postAction(Action.ToastMessage(message, duration))
    }

    fun setLoading(isLoading: Boolean) {
        postAction(Action.LoadingState(isLoading))
    }

    fun postBrand(brandName: String?) {
        postAction(Action.BrandSelected(brandName))
    }

    fun getDisposables(): CompositeDisposable = compositeDisposable

    fun getSchedulers(): SchedulerProvider = schedulerProvider

    fun getApplication(): Application = application

    /**
     * Any exception from the resource lookup yields an empty string, so callers always receive a
     * non-null message.
     */
    fun getStringOrEmpty(resId: Int): String =
        try { application.getString(resId) } catch (_: Exception) { "" }

    // endregion

    /**
     * Forwards global socket events from the application's socket bus
     * as [Action.SocketEventReceived].
     */
    fun observeSocketEvents() {
        // Only GlobalSocketEvent instances are forwarded; other bus items are ignored. Each call
        // adds another subscription, so calling it twice forwards each event twice until the
        // disposables are cleared.
        compositeDisposable.add(
            (application as ClassplusApplication).socketBus
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is GlobalSocketEvent) postAction(Action.SocketEventReceived(event))
                }
        )
    }

    // region ── API calls with RxJava + storage ────────────────────────────

    override fun createLead(instalmentId: Int?) {
        // When instalmentId is null the property is left out and an empty JSON object is sent.
        val jsonObject = JsonObject()
        instalmentId?.let {
            jsonObject.addProperty("instalmentId", it)
        }
        postAction(Action.LoadingState(true))
       compositeDisposable.add(dataManager.createEzCreditLead(dataManager.accessToken, jsonObject)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({createLeadResponse ->
                setLoading( false)
                // The response may be null here, as LeadCreated accepts a nullable value.
                postAction(Action.LeadCreated(createLeadResponse))
            }, {throwable ->
                setLoading( false)

                // Errors here do not go through handleError, so a 401 never triggers a token
                // refresh. A failure that is not a RetrofitException posts a toast with a null
                // message.
                val retrofitException = throwable as? RetrofitException
                postAction(Action.ToastMessage(retrofitException?.errorMessage))
            })
       )
    }

    override fun hasLinkedStudents(): Boolean {
        // For non-parents this returns false without reading the stored student list.
        if (!isParent()) {
            return false
        }
        val type = object : TypeToken<ArrayList<StudentBaseModel?>?>() {}.type
        val students = Gson().fromJson<ArrayList<StudentBaseModel>>(dataManager.getStudentListJson(), type)
        // A null or empty list gives false.
        val hasStudent = students != null && students.size > 0
        // -1 means no student is selected. Only in that case is the first student made the
        // default, so an existing choice is never overwritten here.
        if (hasStudent && dataManager.selectedStudentId == -1) {
            dataManager.selectedStudentId = students[0].studentId
        }
        return hasStudent
    }

    override fun fetchFeeSettings(caretakerTutorId: Int) {
        postAction(Action.LoadingState(true))
        // -1 means no caretaker and is sent as null. For example, 42 requests settings for 42,
        // while -1 requests them with a null id.
        val id: Int? = if (caretakerTutorId == -1) null else caretakerTutorId

        compositeDisposable.add(
            dataManager.getFeeSettings(dataManager.accessToken, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { feeSettingsModel: FeeSettingsModel ->
                        dataManager.setTax(feeSettingsModel.feeSettings.tax)
                        // The stored value is the original argument, so -1 is saved as-is rather
                        // than as null.
                        dataManager.setCaretakerTutorId(caretakerTutorId)
                        setLoading(false)
                        postAction(Action.FeeSettingsLoaded(feeSettingsModel))
                    },
                    { throwable: Throwable ->
                        setLoading(false)
                        // The toast and FeeSettingsFailed are posted before handleError. Even when
                        // a token refresh later retries the call, the UI first sees the failure.
                        postAction(Action.ToastMessage(getStringOrEmpty(R.string.error_fetching_tax_settings)))
                        postAction(Action.FeeSettingsFailed())
                        // The caretaker id and feeSettingsTag travel with the error. A retry after
                        // refresh reaches dispatchRetry, which calls fetchFeeSettings again with
                        // the same id.
                        val data = Bundle()
                        data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId)
                        handleError(throwable as? RetrofitException, data, feeSettingsTag)
                    }
                )
        )
    }

    override fun fetchOrganizationDetails() {
        postAction(Action.LoadingState(true))
        compositeDisposable.add(
            dataManager.getOrgDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ orgDetailsResponse: OrgDetailsResponse ->
                    setLoading(false)
                    // If the response has no data, null is passed and saveOrganizationDetails
                    // stores nothing, but OrgDetailsLoaded is still posted.
                    saveOrganizationDetails(orgDetailsResponse.getOrgDetailsData()?.organizationDetails)
                    postAction(Action.OrgDetailsLoaded())
                }, { throwable ->
                    setLoading(false)
                    // No bundle is needed, because dispatchRetry handles orgDetailsTag before it
                    // checks for one.
                    handleError(throwable as? RetrofitException, null, orgDetailsTag)
                })
        )
    }

    override fun getSavedOrganizationDetails(): OrganizationDetails? {
        val orgDetails = dataManager.getOrgDetailsJson()
        // A null or empty stored string gives null. Otherwise the JSON written by
        // saveOrganizationDetails is parsed back with Gson.
        return if (orgDetails != null && orgDetails != "") {
            val typeToken = object : TypeToken<OrganizationDetails?>() {}.type
            Gson().fromJson<OrganizationDetails>(orgDetails, typeToken)
        } else null
    }

    fun fetchBlockedPackages() {
        // No loading state is posted. Failures are only logged and never reach handleError, so a
        // 401 is not refreshed or retried.
        compositeDisposable.add(
            dataManager.getBlockedPackages(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (response.data.blockedPackages.isNotEmpty())
                        // Each list is posted only when it has at least one entry. An empty
                        // response therefore posts nothing.
                        postAction(Action.BlockedPackagesLoaded(response.data.blockedPackages))
                    if (ViewUtils.isGreaterThan(response.data.cmsBlockedPackages.size, 0) && response.data.cmsBlockedPackages.isNotEmpty()) {
                        postAction(Action.CmsBlockedPackagesLoaded(response.data.cmsBlockedPackages))
                    }
                }, {
                    // The failure is logged at debug level and nothing is posted to the UI.
                    Log.d("TAG", "fetchBlockedPackages: ${it.localizedMessage}")
                })
        )
    }

    // endregion

    // region ── State mutations ─────────────────────────────────────────────

    fun saveOrganizationDetails(organizationDetails: OrganizationDetails?) {
        // A null argument leaves every stored value unchanged. Otherwise all fields are copied in
        // one pass.
        if (organizationDetails != null) {
            dataManager.setContentStoreFeature(organizationDetails.isContentStoreFeature)
            dataManager.setStoreEnabled(organizationDetails.isStoreEnabled)
            dataManager.setGroupStudyEnabled(organizationDetails.isGroupStudyEnabled)
            // The whole object is also kept as Gson JSON, which getSavedOrganizationDetails reads
            // back. saveUserDetails writes the same key, so whichever of the two runs last wins.
            dataManager.setOrgDetailsJson(Gson().toJson(organizationDetails))
            dataManager.setHelpVideos(organizationDetails.helpVideos)
            dataManager.setYoutubeKey(organizationDetails.youtubeKey)

            dataManager.setWatermarkActive(organizationDetails.isWatermarkActive)
            dataManager.setWebSocketEnabled(organizationDetails.isWebSocketEnabled)
            dataManager.facebookAppId = organizationDetails.facebookAppId
            dataManager.facebookClientToken = organizationDetails.facebookClientToken
            dataManager.totalStudents = organizationDetails.totalStudents
            dataManager.orgCreatedDate = organizationDetails.orgCreatedDate
            dataManager.totalSignedUp = organizationDetails.totalSignedUp
            dataManager.totalStudyMaterial = organizationDetails.totalStudyMaterial
            dataManager.appUsageStartDate = organizationDetails.appUsageStartDate
            dataManager.youtubeHtml = organizationDetails.youtubeHtml
            dataManager.uxCamEnabled = organizationDetails.uxCamEnabled
            dataManager.restrictScreenCast = organizationDetails.restrictScreenCast
            dataManager.currencySymbol = organizationDetails.currencySymbol
            dataManager.appIconUrl = organizationDetails.appIconUrl
            dataManager.setAttachmentLimit(organizationDetails.attachmentLimit)
            dataManager.orgName = organizationDetails.orgName
            // contactUs is kept as a JSON string rather than as an object.
            dataManager.contactUs = Gson().toJson(organizationDetails.contactUs)
            dataManager.isSendSmsEnabled = organizationDetails.sendSmsEnabled
            dataManager.isNewStoreUi = organizationDetails.isNewStoreUI
            dataManager.isNewLoader = organizationDetails.newLoader
            dataManager.isWebStoreEnabled = organizationDetails.isWebStoreEnabled
            dataManager.webStoreUrl = organizationDetails.webStoreUrl
            dataManager.orgAppColor = organizationDetails.orgAppColor
            dataManager.imgMarketing = organizationDetails.imgMarketing
            dataManager.isDiy = organizationDetails.isDiy
            dataManager.isActiveSubscriber = organizationDetails.isActiveSubscriber
            dataManager.isGenericShare = organizationDetails.isGenericShare
        }
    }

    fun saveUserDetails(userLoginDetails: UserLoginDetails?) {
        // A null argument returns before the logged-in mode is set, so the session state stays
        // unchanged.
        if (userLoginDetails == null) return

        // The logged-in mode is set first. refreshPushToken registers a push token only in this
        // mode.
        dataManager.setLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        dataManager.setUserId(userLoginDetails.user.id)
        dataManager.setUserName(userLoginDetails.user.name)
        dataManager.setUserEmail(userLoginDetails.user.email)
        // The mobile number is stored with a "+" prefix, so 12345 is saved as "+12345".
        dataManager.setUserMobile("+${userLoginDetails.user.mobile}")
        dataManager.setUserImageUrl(userLoginDetails.user.imageUrl)
        dataManager.setUserDob(userLoginDetails.user.dob)
        dataManager.setUserBio(userLoginDetails.user.bio)
        dataManager.setUserType(userLoginDetails.user.type)
        dataManager.setUserCreatedDate(userLoginDetails.userCreatedDate)

        // The notification preferences and the organization fields below are written only when
        // userSettings is present.
        if (userLoginDetails.userSettings != null) {
            dataManager.setSmsNotification(userLoginDetails.userSettings.sms)
            dataManager.setEmailNotification(userLoginDetails.userSettings.emails)

            dataManager.setNotificationEnabled(userLoginDetails.userSettings.notifications)
            dataManager.setContentStoreFeature(userLoginDetails.organizationDetails.isContentStoreFeature)
            dataManager.setStoreEnabled(userLoginDetails.organizationDetails.isStoreEnabled)
            dataManager.setGroupStudyEnabled(userLoginDetails.organizationDetails.isGroupStudyEnabled)
            // This stores the same organization JSON that getSavedOrganizationDetails reads later.
            dataManager.setOrgDetailsJson(Gson().toJson(userLoginDetails.organizationDetails))
            dataManager.setYoutubeKey(userLoginDetails.organizationDetails.youtubeKey)

            dataManager.setWatermarkActive(userLoginDetails.organizationDetails.isWatermarkActive)

            dataManager.facebookAppId = userLoginDetails.organizationDetails.facebookAppId
            dataManager.facebookClientToken = userLoginDetails.organizationDetails.facebookClientToken
        }
    }

    fun saveTutorDetails(tutorLoginDetails: TutorLoginDetails?) {
        if (tutorLoginDetails != null) {
            dataManager.setTutorId(tutorLoginDetails.tutorId)
            dataManager.premiumExpiry = tutorLoginDetails.premiumExpiry
            dataManager.setPremiumStatus(tutorLoginDetails.premiumStatus)
            dataManager.premiumType = tutorLoginDetails.premiumType
            // The upgrade model is kept as Gson JSON, and Gson writes a null model as the text
            // null.
            val upgradeToProModelJson = Gson().toJson(tutorLoginDetails.upgradeToProModel)
            dataManager.setUpgradeToProModel(upgradeToProModelJson)
            // Help videos and the key are updated only when organization details came with the
            // tutor login.
            if (null != tutorLoginDetails.organizationDetails) {
                dataManager.setHelpVideos(tutorLoginDetails.organizationDetails.helpVideos)
                dataManager.setYoutubeKey(tutorLoginDetails.organizationDetails.youtubeKey)
            }
        }
    }

    fun saveParentDetails(parentLoginDetails: ParentLoginDetails?) {
        if (parentLoginDetails == null) return

        dataManager.setParentId(parentLoginDetails.parentId)
        // The children are kept as a JSON string.
        dataManager.setChildren(Gson().toJson(parentLoginDetails.children))

        if (parentLoginDetails.children.isNotEmpty()) {
            // An existing selection is kept when isStudentOfParent still finds that id in the
            // stored student list. For example, if 7 is selected and no longer found, the first
            // child's id replaces it.
            if (dataManager.selectedStudentId != -1 && isStudentOfParent(dataManager.selectedStudentId)) {
                dataManager.setSelectedStudentId(dataManager.getSelectedStudentId())
            } else {
                val studentId = parentLoginDetails.children[0].studentId
                dataManager.setSelectedStudentId(studentId)
            }
        } else {
            // With no children the selection is reset to -1, the "none selected" value that
            // hasLinkedStudents checks.
            dataManager.setSelectedStudentId(-1)
        }
    }

    fun saveStudentDetails(studentLoginDetails: StudentLoginDetails?) {
        if (studentLoginDetails == null) return
        dataManager.setStudentId(studentLoginDetails.studentId)
        // The parents list is kept as a JSON string.
        dataManager.setParents(Gson().toJson(studentLoginDetails.parents))
    }

    fun saveGuestDetails(guestLoginDetails: GuestLoginDetails?) {
        if (guestLoginDetails == null) return
        dataManager.setGuestId(guestLoginDetails.guestId)
        // Help videos and the key are saved only when the guest login carries organization
        // details.
        if (null != guestLoginDetails.organizationDetails) {
            dataManager.setHelpVideos(guestLoginDetails.organizationDetails?.helpVideos)
            dataManager.setYoutubeKey(guestLoginDetails.organizationDetails?.youtubeKey)
        }
    }

    fun saveLoginTokens(userLoginDetails: UserLoginDetails?) {
        if (userLoginDetails == null) return
        // These come from the login response. retryAfterRefresh later overwrites the access token
        // and expiry, but never the refresh token.
        dataManager.setAccessToken(userLoginDetails.token)
        dataManager.setRefreshToken(userLoginDetails.refreshToken)
        dataManager.setTokenExpiryTime(userLoginDetails.tokenExpiryTime)
    }

    // endregion

    // region ── Utilities (push, topics, funnel) ────────────────────────────

    override fun refreshPushToken(orgId: String?) {
        // A null orgId makes the whole call a no-op.
        if (orgId == null) return

        // When no registration is pending, the stored token and the registered flag are cleared
        // and pending is set. Later calls skip this reset while the flag stays set.
        if (!dataManager.isPushTokenPending()) {
            dataManager.setPushToken(null)
            dataManager.setPushTokenRegistered(false)
            dataManager.setPushTokenPending(true)
        }

        // A token is fetched only when none is registered and the user is logged in. A successful
        // registerDevice sets registered to true, so later calls do nothing.
        if (!dataManager.isPushTokenRegistered() &&
            dataManager.getLoggedInMode() == AppConstants.LoggedInMode.MODE_LOGGED_IN.type
        ) {
            dataManager.setPushToken(null)
            dataManager.setPushTokenRegistered(false)

            // The Firebase instance id is fetched asynchronously. A failed task or a null result
            // returns silently, leaving registered false, so the next call tries again.
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) return@OnCompleteListener
                    val instanceIdResult = task.result ?: return@OnCompleteListener
                    val newToken = instanceIdResult.token
                    registerPushTopics(orgId, newToken)
                })
        }
    }

    fun registerPushTopics(orgId: String, newToken: String?) {
        // A null or empty token skips every subscription and the device registration.
        if (!TextUtils.isEmpty(newToken)) {
            // The unregistered-user topics are dropped before the signed-in topics are added.
            firebaseMessaging.unsubscribeFromTopic(orgId + "_unregistered_user")
            firebaseMessaging.unsubscribeFromTopic("unregistered_user")
            firebaseMessaging.subscribeToTopic(orgId)
            firebaseMessaging.subscribeToTopic("classplus_all")
            // Orgs other than the one compared against here also receive the wl_ topics.
            if (orgId != "clp") {
                firebaseMessaging.subscribeToTopic("wl_all")
            }
            // Topics follow the user type. For example, a premium tutor with orgId "55" also gets
            // tutors, 55_tutors, pro_tutors, 55_pro_tutors, wl_tutors and wl_pro_tutors.
            if (dataManager.getUserType() == AppConstants.UserType.TUTOR.value) {
                firebaseMessaging.subscribeToTopic("tutors")
                firebaseMessaging.subscribeToTopic(orgId + "_tutors")
                if (isPremium()) {
                    firebaseMessaging.subscribeToTopic("pro_tutors")
                    firebaseMessaging.subscribeToTopic(orgId + "_pro_tutors")
                } else {
                    firebaseMessaging.subscribeToTopic("non_pro_tutors")
                    firebaseMessaging.subscribeToTopic(orgId + "_non_pro_tutors")
                }
                if (orgId != "clp") {
                    firebaseMessaging.subscribeToTopic("wl_tutors")
                    if (isPremium()) {
                        firebaseMessaging.subscribeToTopic("wl_pro_tutors")
                    } else {
                        firebaseMessaging.subscribeToTopic("wl_non_pro_tutors")
                    }
                }
            } else if (dataManager.getUserType() == AppConstants.UserType.STUDENT.value) {
                firebaseMessaging.subscribeToTopic("students")
                firebaseMessaging.subscribeToTopic(orgId + "_students")
                if (orgId != "clp") {
                    firebaseMessaging.subscribeToTopic("wl_students")
                }
            } else if (dataManager.getUserType() == AppConstants.UserType.PARENT.value) {
                firebaseMessaging.subscribeToTopic("parents")
                firebaseMessaging.subscribeToTopic(orgId + "_parents")
                if (orgId != "clp") {
                    firebaseMessaging.subscribeToTopic("wl_parents")
                }
            }

            // The token goes to the CleverTap instance only when one is returned. Freshchat and
            // Intercom receive it after the null check.
            val clevertap = cleverTapSingleton.getInstance(application)
            clevertap?.pushFcmRegistrationId(newToken, true)
            if (newToken != null) {
                Freshchat.getInstance(application).setPushRegistrationToken(newToken)
                IntercomPushClient().sendTokenToIntercom(application, newToken)
            }

            // The device is registered with deviceType included. Only on success are the token and
            // the registered flag stored. Errors are swallowed, so registered stays false and a
            // later refreshPushToken fetches and registers again.
            compositeDisposable.add(dataManager
                .registerDevice(dataManager.accessToken, buildDeviceTokenBody(newToken, true))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponse: BaseResponseModel ->
                    dataManager.setPushToken(newToken)
                    dataManager.setPushTokenRegistered(true)
                }, {})
            )
        }
    }

    /**
     * Génère le payload `{deviceType?, deviceToken}`.
     * Le `deviceType` n'est inclus que si [includeDeviceType] est `true`.
     */
    fun buildDeviceTokenBody(deviceToken: String?, includeDeviceType: Boolean): JsonObject {
        // deviceType is added only when requested. deviceToken is always added, and a null token
        // is stored as JSON null.
        return JsonObject().apply {
            if (includeDeviceType) {
                addProperty("deviceType", "android")
            }
            addProperty("deviceToken", deviceToken)
        }
    }

    fun unsubscribeTopics(orgId: String) {
        // The topics are removed whatever the user type, since the caller does not know which ones
        // were subscribed. The wl_ topics are removed only for orgs other than the literal
        // compared against.
        firebaseMessaging.unsubscribeFromTopic(orgId)
        firebaseMessaging.unsubscribeFromTopic("classplus_all")
        if (orgId != "clp") {
            firebaseMessaging.unsubscribeFromTopic("wl_all")
            firebaseMessaging.unsubscribeFromTopic("wl_tutors")
            firebaseMessaging.unsubscribeFromTopic("wl_students")
            firebaseMessaging.unsubscribeFromTopic("wl_parents")
        }
        firebaseMessaging.unsubscribeFromTopic("tutors")
        firebaseMessaging.unsubscribeFromTopic("students")
        firebaseMessaging.unsubscribeFromTopic("parents")

        firebaseMessaging.unsubscribeFromTopic(orgId + "_tutors")
        firebaseMessaging.unsubscribeFromTopic(orgId + "_students")
        firebaseMessaging.unsubscribeFromTopic(orgId + "_parents")
    }

    fun publishFunnelEvent(n: JsonObject) {
        // The result is only logged through Timber, and a failure is not retried.
        compositeDisposable.add(dataManager
            .trackStoreEvent(dataManager.getAccessToken(), n)
             .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                Timber.d("publishFunnelEvent Success: $n")
            }, { throwable ->
                Timber.d("publishFunnelEvent Failure: $n")
            })
        )
    }

    override fun logout(showToast: Boolean) {
        // A plain logout always emits LogoutStarted. logoutInternal lets callers suppress it.
        logoutInternal(showToast, true)
    }

    fun logoutInternal(showToast: Boolean, emitLogoutStartedEvent: Boolean) {
        if (showToast) {
            postAction(Action.ToastMessage(getStringOrEmpty(R.string.you_have_been_logged_out)))
        }
        // Chat and push sessions are reset, and org topics removed, before any local data is
        // wiped.
        Freshchat.resetUser(application)
        Intercom.client().logout()
        unsubscribeTopics(getOrgId().toString())
        dataManager.setLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_OUT)
        // The name, phone tag and org id are read before initialize, so trackLogout can still
        // report them after the stored data is reset.
        val userName = dataManager.getUserName()
        val userPhone = dataManager.getUserPhoneTag()
        val userOrgId = dataManager.getUserOrgId()

        // WebEngage logout is skipped for guests and when the user type is -1.
        if (dataManager.getUserType() != AppConstants.UserType.GUEST.value &&
            dataManager.getUserType() != -1
        ) {
            WebEngage.get().user().logout()
        }
        // Actions post in a fixed order: CacheCleared after the first cache clear and the logout
        // tracking, SignedOut after the second clear, then LogoutStarted when requested.
        dataManager.initialize()
        dataManager.clearContentCache()
        dataManager.trackLogout(userName, userOrgId, userPhone)
        postAction(Action.CacheCleared())
        dataManager.clearContentCache2()
        postAction(Action.SignedOut())
        // ScreenTracker state is reset after the data is cleared and SignedOut is posted.
        ScreenTracker.reset()

        if (emitLogoutStartedEvent) {
            postAction(Action.LogoutStarted())
        }

        LogoutThread().start()

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every pending call, including a token refresh or device registration
        // still in flight. Anything added to a disposed CompositeDisposable is disposed at once.
        compositeDisposable.dispose()
    }

    // endregion

    class LogoutThread : Thread() {
        override fun run() {
        }
    }
}
