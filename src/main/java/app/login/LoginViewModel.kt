/*
 * Drives a login and sign-up screen: it loads org login settings, checks for a forced app update,
 * performs a guest login by org id, and, for a TrueProfile sign-in, checks whether the user exists
 * and then logs them in, asks for registration or registers them directly. Each network call is an
 * Rx stream that subscribes on the io scheduler, observes on the ui scheduler, is added to the
 * injected CompositeDisposable and posts Resource states (loading, success, error) into LiveData.
 * Saving data and handling errors are passed on to the injected SessionViewModel, which also
 * receives this class as its ApiResponseHandler. prepareRegistration and registerUser share
 * nextStepLiveData, so a registration started from prepareRegistration reports its outcome on the
 * LiveData that prepareRegistration returned.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.AppConstants
import app.attestation.NetworkUtils
import app.attestation.PhoneNumberParser
import app.data.repository.AppDataManager
import app.model.wrapper.DataAssociatedView
import app.attestation.rx.SchedulerProvider
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import app.ui.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.loginV2.RegistrationData
import co.stan.infty.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val phoneUtil: PhoneNumberParser,
    val base: SessionViewModel
) : ViewModel(), ApiResponseHandler {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this registration
     * happens before the LiveData fields below exist; the handler methods it exposes only call
     * base and touch none of those fields.
     */
    init {
        base.setResponseHandlerListener(this)
    }

    private val _loginDetailsLiveData: MutableLiveData<Resource<UserLoginDetails>> = MutableLiveData()
    val loginDetailsLiveData: LiveData<Resource<UserLoginDetails>>
        get() {
            return _loginDetailsLiveData
        }

    private val _orgSettingsLiveData: MutableLiveData<Resource<OrgSettingsResponse>> = MutableLiveData()
    val orgSettingsLiveData: LiveData<Resource<OrgSettingsResponse>>
        get() {
            return _orgSettingsLiveData
        }

    private val _forceUpdateLiveData: MutableLiveData<DataAssociatedView<ForceUpdateModel.ForceUpdate?>> = MutableLiveData()
    val forceUpdateLiveData: LiveData<DataAssociatedView<ForceUpdateModel.ForceUpdate?>>
        get() {
            return _forceUpdateLiveData
        }

    /**
     * Shared by prepareRegistration and registerUser; every call returns this same instance, so
     * observers see only the latest state of whichever flow posted last.
     */
    private val nextStepLiveData: MutableLiveData<Resource<LoginState>> = MutableLiveData()

    /**
     * Read from dataManager on every access, so it reflects whatever fetchOrgSettings last saved,
     * or null if nothing has been saved.
     */
    val orgSettings: OrgSettingsResponse?
        get() = dataManager.getOrgSettings()

    fun getLoggedIn(): Boolean {
        // True only when the stored logged-in mode equals the MODE_LOGGED_IN type; any other
        // stored mode counts as logged out.
        return dataManager.getLoggedInMode() == AppConstants.LoggedInMode.MODE_LOGGED_IN.type
    }

    /**
     * The defaults take orgId from base.getOrgId() and orgCode from base.getDeviceId() when the
     * caller omits them.
     */
    fun fetchOrgSettings(countryCode: String, timeZone: String, orgId: Int = base.getOrgId(), orgCode: String = base.getDeviceId()) {
        _orgSettingsLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager
                .getOrgLoginSettings(countryCode, timeZone, orgId, orgCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Settings are saved before success is posted, so an observer that reads
                    // orgSettings on success already gets the new response.
                    dataManager.saveOrgSettings(it)
                    _orgSettingsLiveData.postValue(Resource.success(it))
                }) {
                    // Any failure, network or parsing, is reduced to one generic localized error,
                    // and the settings already stored stay as they were.
                    _orgSettingsLiveData.postValue(
                        Resource.error(Error(ClassplusApplication.instance.getString(R.string.error_occured)))
                    )
                })
    }

    fun unsubscribeFromTopics(orgCode: String) {
        // Drops both the generic unregistered-user topic and the org-specific one formed as
        // orgCode followed by "_unregistered_user".
        FirebaseMessaging.getInstance().unsubscribeFromTopic("unregistered_user")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("${orgCode}_unregistered_user")
    }

    @Suppress("WeakerAccess")
    fun prepareRegistration(
        registrationScreenType: Int, orgId: Int, fingerPrint: String, profile: TrueProfile
    ): LiveData<Resource<LoginState>> {
        // Loading is posted at once, before the verify request is sent, so the caller sees
        // progress as soon as it observes the returned LiveData.
        nextStepLiveData.postValue(Resource.loading())

        // A lazy local is built on first access only, which happens inside the callbacks, so
        // orgSettings is read when the response arrives rather than when this method is called.
        // Flags that are missing fall back to NO, and the last two fall back to INVALID.
        val registrationData: RegistrationData by lazy {
            // The phone number comes from the second element of parseNumber's result, cast to
            // String, and the cast throws if that element is not a String.
            RegistrationData(
                phoneUtil.parseNumber(profile.phoneNumber, profile.countryCode).second as String,
                null,
                null,
                orgSettings?.data?.isEmailRequired() ?: AppConstants.YesNo.NO.value,
                orgSettings?.data?.isParentLoginAvailable() ?: AppConstants.YesNo.NO.value,
                registrationScreenType,
                orgSettings?.data?.isRetryViaCallEnabled() ?: AppConstants.YesNo.NO.value,
                orgSettings?.data?.isMobileVerificationRequired() ?: AppConstants.YesNo.NO.value,
                AppConstants.YesNo.NO.value,
                profile,
                null,
                null,
                orgSettings?.data?.countryCode,
                orgSettings?.data?.saveUserInfoType ?: AppConstants.YesNo.INVALID.value,
                orgSettings?.data?.isSecondaryVisible() ?: AppConstants.YesNo.INVALID.value
            )
        }

        compositeDisposable.add(
            dataManager.verifyUser(buildUserCheckParams(profile, orgId, fingerPrint))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val user = UserLoginDetails.parseUser(it)
                    // The parsed user and country list are copied into registrationData only when
                    // non-null, so a RegistrationRequired state may carry a registrationData
                    // without them.
                    user?.let { registrationData.user = it }

                    val data = UserLoginDetails.parseCountryList(it)
                    data?.let { registrationData.countryResponse = it }

                    // A null user fails this check and falls through to RegistrationRequired, the
                    // same as a user whose exists flag is not YES.
                    if (user?.exists == AppConstants.YesNo.YES.value) {
                        if (ViewUtils.isSignedUp(user.signedUp)) {
                            // Already signed up: log in directly
                            val loginDetails = UserLoginDetails.parseUserDetailsV2(it)
                            // An existing, signed-up user whose response cannot be parsed into
                            // login details gets an error state plus a brand message through base.
                            if (loginDetails == null) {
                                nextStepLiveData.postValue(Resource.error(null))
                                base.postBrand(ClassplusApplication.instance.getString(R.string.error_logging_in))
                            } else {
                                // Generic details and tokens are saved first; then the
                                // role-specific cast runs, and it throws if the concrete class
                                // does not match the type value. A type that matches no branch
                                // gets no role-specific save.
                                saveUserLoginDetails(loginDetails)
                                saveUserDetails(loginDetails)
                                when (loginDetails.user.type) {
                                    AppConstants.UserType.TUTOR.value -> saveTutorDetails(loginDetails as TutorLoginDetails)
                                    AppConstants.UserType.STUDENT.value -> saveStudentDetails(loginDetails as StudentLoginDetails)
                                    AppConstants.UserType.PARENT.value -> saveParentDetails(loginDetails as ParentLoginDetails)
                                }
                                nextStepLiveData.postValue(Resource.success(LoginState.LoginSuccess(loginDetails.token)))
                            }
                        } else if (!ViewUtils.isNullOrZero(orgSettings?.data?.isEmailRequired()) &&
                            ViewUtils.isEmpty(user.email)
                        ) {
                            nextStepLiveData.postValue(Resource.success(LoginState.RegistrationRequired(registrationData)))
                        } else {
                            // This result goes to nextStepLiveData through registerUser, so the
                            // state stays loading until that second request finishes. A missing
                            // countryISO is sent as an empty string.
                            registerUser(
                                user.type, user.name,
                                orgSettings?.data?.countryISO ?: "", registrationData.enteredMobileNumberOrEmail,
                                user.email, profile, fingerPrint
                            )
                        }
                    } else {
                        nextStepLiveData.postValue(Resource.success(LoginState.RegistrationRequired(registrationData)))
                    }
                }, {
                    // A 404 from verifyUser is treated as an unknown user and leads to
                    // registration instead of an error.
                    if (it is RetrofitException && it.statusCode == 404) {
                        nextStepLiveData.postValue(Resource.success(LoginState.RegistrationRequired(registrationData)))
                    } else {
                        nextStepLiveData.postValue(Resource.error(null))
                        // Errors that are not RetrofitException reach handleError as null.
                        handleError(it as? RetrofitException, null, null)
                    }
                })
        )
        return nextStepLiveData
    }

    /**
     * Performs a guest login whose request body holds only the orgId, and reports the result
     * through loginDetailsLiveData instead of nextStepLiveData.
     */
    fun fetchOrgDetails(orgId: Int) {
        _loginDetailsLiveData.postValue(Resource.loading())
        val jsonObject = JsonObject()
        jsonObject.addProperty("orgId", orgId)
        compositeDisposable.add(
            dataManager.guestLogin(jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val details = UserLoginDetails.parseUserDetailsV2(it)
                    if (details == null) {
                        _loginDetailsLiveData.postValue(
                            Resource.error(Error(ClassplusApplication.instance.getString(R.string.error_occured)))
                        )
                    } else {
                        saveUserLoginDetails(details)
                        saveUserDetails(details)
                        // Only a GUEST user type gets the extra guest save; other types are stored
                        // through the two generic saves alone.
                        when (details.user.type) {
                            AppConstants.UserType.GUEST.value -> saveGuestDetails(details as GuestLoginDetails)
                        }
                        _loginDetailsLiveData.postValue(Resource.success(details))
                    }
                }) {
                    _loginDetailsLiveData.postValue(
                        Resource.error(Error(ClassplusApplication.instance.getString(R.string.error_occured)))
                    )
                })
    }

    fun checkForceUpdate(orgCode: String?, currentVersion: String?) {
        compositeDisposable.add(
            dataManager.getForceUpdate(orgCode, currentVersion)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A failure while building or posting the update wrapper is only printed, so
                    // no value reaches observers in that case.
                    try {
                        _forceUpdateLiveData.postValue(DataAssociatedView(true, it.forceUpdate))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }) {
                    // The bundle carries the org code and version so that the error report made
                    // through base.retryIfUnauthorized can identify the request; observers first
                    // receive a false flag with no update data.
                    val bundle = Bundle()
                    bundle.putString(PARAM_ORG_CODE, orgCode)
                    bundle.putString(PARAM_VERSION_NAME, currentVersion)
                    _forceUpdateLiveData.postValue(DataAssociatedView(false, null))
                    reportApiError(it as? RetrofitException, bundle, API_FORCE_UPDATE)
                })
    }

    @Suppress("WeakerAccess")
    fun registerUser(
        type: Int, name: String?, countryISO: String?, mobile: String?,
        email: String?, profile: TrueProfile?, fingerPrint: String?
    ) {
        compositeDisposable.add(
            dataManager.registerUser(buildSignupParams(type, name, countryISO, mobile, email, profile, fingerPrint))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // If the response cannot be parsed, only a brand message is posted through
                    // base.
                    val loginDetails = UserLoginDetails.parseUserDetailsV2(it)
                    if (loginDetails == null) {
                        base.postBrand(ClassplusApplication.instance.getString(R.string.error_logging_in))
                    } else {
                        saveUserLoginDetails(loginDetails)
                        saveUserDetails(loginDetails)
                        when (loginDetails.user.type) {
                            AppConstants.UserType.TUTOR.value -> saveTutorDetails(loginDetails as TutorLoginDetails)
                            AppConstants.UserType.STUDENT.value -> saveStudentDetails(loginDetails as StudentLoginDetails)
                            AppConstants.UserType.PARENT.value -> saveParentDetails(loginDetails as ParentLoginDetails)
                        }
                        nextStepLiveData.postValue(Resource.success(LoginState.LoginSuccess(loginDetails.token)))
                    }

                }) {
                    val retrofitError = it as? RetrofitException
                    nextStepLiveData.postValue(Resource.error(null))
                    // A 400 flagged as a validation error is shown as an invalid-OTP toast; every
                    // other failure, including ones that are not RetrofitException, goes to
                    // handleError.
                    if (retrofitError?.statusCode == 400 && retrofitError.isValidationError) {
                        base.postAction(
                            SessionViewModel.Companion.Action.ToastMessage(
                                ClassplusApplication.instance
                                    .getString(R.string.invalid_otp_try_again)
                            )
                        )
                    } else {
                        handleError(retrofitError, null, null)
                    }
                })
    }

    /**
     * Passes the details on to base.saveLoginTokens; saveUserLoginDetails below is the one that
     * calls base.saveUserDetails.
     */
    fun saveUserDetails(details: UserLoginDetails?) {
        base.saveLoginTokens(details)
    }

    @Suppress("WeakerAccess")
    fun saveGuestDetails(details: GuestLoginDetails?) {
        base.saveGuestDetails(details)
    }

    fun saveUserLoginDetails(details: UserLoginDetails?) {
        base.saveUserDetails(details)
    }

    fun saveParentDetails(data: ParentLoginDetails?) {
        base.saveParentDetails(data)
    }

    fun saveStudentDetails(data: StudentLoginDetails?) {
        base.saveStudentDetails(data)
    }

    fun saveTutorDetails(data: TutorLoginDetails?) {
        base.saveTutorDetails(data)
    }

    /**
     * Builds the registerUser body: type and name at the top level, a nested contact object, the
     * TrueProfile serialised with Gson, the org id from base and the fingerprint. Null strings
     * become JSON nulls, and a null profile becomes JsonNull.
     */
    fun buildSignupParams(
        type: Int, name: String?, countryISO: String?, mobile: String?, email: String?,
        profile: TrueProfile?, fingerPrint: String?
    ): JsonObject {

        val jsonObject = JsonObject()
        jsonObject.addProperty("type", type)
        jsonObject.addProperty("name", name)

        val contactObject = JsonObject()
        contactObject.addProperty("countryExt", countryISO)
        contactObject.addProperty("mobile", mobile)
        contactObject.addProperty("email", email)
        jsonObject.add("contact", contactObject)

        val trueCallerObject = Gson().toJsonTree(profile)
        jsonObject.add("trueCallerProfile", trueCallerObject)
        jsonObject.addProperty("orgId", base.getOrgId())
        jsonObject.addProperty("fingerprintId", fingerPrint)
        // guestToken is added only when a guest token is stored, for example after fetchOrgDetails
        // has saved a guest login; otherwise the key is left out.
        dataManager.getGuestToken()?.let { jsonObject.addProperty("guestToken", it) }
        return jsonObject
    }

    /**
     * Builds the verifyUser body from the serialised profile, the org id given by the caller and
     * the fingerprint.
     */
    fun buildUserCheckParams(profile: TrueProfile?, orgId: Int, fingerPrint: String?): JsonObject {
        val jsonObject = JsonObject()
        val trueCallerObject = Gson().toJsonTree(profile)
        jsonObject.add("trueCallerProfile", trueCallerObject)
        jsonObject.addProperty("orgId", orgId)
        jsonObject.addProperty("fingerprintId", fingerPrint)
        return jsonObject
    }

    companion object {
        /**
         * Public API name passed to reportApiError for force-update failures; the two private keys
         * label the values in that error bundle.
         */
        const val API_FORCE_UPDATE = "API_FORCE_UPDATE"
        private const val PARAM_ORG_CODE = "PARAM_ORG_CODE"
        private const val PARAM_VERSION_NAME = "PARAM_VERSION_NAME"
    }

    // ApiResponseHandler Functions
    override fun reportApiError(e: RetrofitException?, fbBundle: Bundle?, api: String?) {
        // Error reports are passed on to base.retryIfUnauthorized with the same exception, bundle
        // and API name.
        base.retryIfUnauthorized(e, fbBundle, api)
    }

    override fun isNetworkConnected(): Boolean{
        // Connectivity is checked against the application context held by base.
        return NetworkUtils.isNetworkConnected(base.getApplication())
    }

    override fun isProgressShowing(): Boolean{
        // The answer comes from base.isTutor().
        return base.isTutor()
    }

    override fun isDialogShowing(): Boolean {
        // The answer comes from base.isStudent().
        return base.isStudent()
    }

    override fun handleError(
        error: RetrofitException?, fbBundle: Bundle?, api: String?
    ) {
        base.handleError(error, fbBundle, api)
    }

    override fun isForeground(): Boolean {
        // The answer comes from base.hasStoreAccess().
        return base.hasStoreAccess()
    }

    override fun trackEvent(fbBatch: Bundle?, eventName: String?) {
        // Event tracking is passed on to base.dispatchRetry with the same bundle and event name.
        base.dispatchRetry(fbBatch, eventName)
    }

    override fun logFunnelEvent(
        userId: Int?,
        profileImgUrl: String?,
        name: String?,
        displayName: String?,
        ldapId: String?
    ) {
        base.logFunnelEvent(userId, profileImgUrl, name, displayName, ldapId)
    }
}
