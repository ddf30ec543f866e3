/*
 * Drives an OTP sign-in: it requests and resends an OTP, verifies it and, when needed, registers
 * the user, publishing each stage as Resource values through LiveData. Each request is an Rx call
 * on dataManager that runs on the io scheduler, is observed on the ui scheduler and is held in one
 * compositeDisposable. Login data is saved through the shared SessionViewModel before loginResult
 * reports success, and errors are handed to that same object. In a guest session only verification
 * changes: it is passed to the guest login view model. Cached org settings supply the country and
 * registration flags used in the requests.
 */
package app.ui.common.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.attestation.AppConstants
import app.login.LoginState
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.network.api.resource.ApiResource
import app.data.network.api.isSuccessful
import app.ui.common.utils.isFalse
import app.ui.common.utils.isNotNullOrEmpty
import app.ui.common.utils.isTrue
import app.ui.login.ApiResponseHandler
import app.ui.login.OtpLoginViewModel as GuestLoginViewModel
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.loginV2.RegistrationData
import co.stan.infty.R
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Implements ApiResponseHandler by forwarding every handler call to base, so base and this class
 * call into each other.
 */
class OtpLoginViewModel @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: SessionViewModel,
    private val application: Application,
    val dataManager: AppDataManager,
    private val guestLoginViewModel: GuestLoginViewModel
) : ViewModel(), ApiResponseHandler {

    init {
        // Registers this instance with base as its response handler. Kotlin runs init blocks and
        // property initialisers in declaration order, so this runs before the fields declared
        // below are set.
        base.setResponseHandlerListener(this)
    }

    /**
     * Shared by sendOtp and resendOtp and exposed through getOtpResult, so one observer sees both
     * first sends and resends.
     */
    private val otpGenerationResult = MutableLiveData<Resource<GenerateOtpResponse>>()
    /**
     * One instance for the whole view model. Every non-guest verifyOtp call returns it, and
     * registerUser writes its outcome here too.
     */
    private val loginResult = MutableLiveData<Resource<LoginState>>()
    /**
     * Set through setOtpHash. When it is not null, it is attached to every later send or resend
     * request.
     */
    private var otpHash: String? = null

    /**
     * Returns a LiveData holding the login outcome: LoginSuccess with a token,
     * RegistrationRequired with prefilled RegistrationData, or an error. The outcome is chosen
     * from the verify response and the cached org settings.
     */
    fun verifyOtp(
        enteredMobileNumberOrEmail: String,
        otp: String,
        type: Int,
        sessionId: Long,
        orgCode: Int,
        fingerPrint: String
    ): LiveData<Resource<LoginState>> {

        // A guest session hands every argument to the guest view model and returns that view
        // model's LiveData, not loginResult.
        return if (isGuest) {
            guestLoginViewModel.verifyUser(
                enteredMobileNumberOrEmail,
                otp,
                type,
                sessionId,
                orgCode,
                fingerPrint,
                ::getCachedOrgSettings
            )
        } else {
            // Loading is published before the request starts, so observers see it even if the
            // response arrives quickly.
            loginResult.value = Resource.loading()
            // lazy builds RegistrationData only when a branch needs it, and at most once. The
            // parsed user and country list are therefore written into the same object that a later
            // RegistrationRequired result carries. Org settings are read at first access, which
            // happens inside the subscriber callbacks.
            val registrationDataDelegate = lazy {
                val orgSettingsResponse = getCachedOrgSettings()
                // Each org flag falls back to the YesNo default shown when the settings or their
                // data are missing, so the form gets a value even without cached settings.
                RegistrationData(
                    mobileNumberOrEmail = enteredMobileNumberOrEmail,
                    otp = otp,
                    sessionId = sessionId,
                    emailRequired = orgSettingsResponse?.data?.isEmailRequired() ?: AppConstants.YesNo.NO.value,
                    parentLoginAvailable = orgSettingsResponse?.data?.isParentLoginAvailable()
                        ?: AppConstants.YesNo.NO.value,
                    enteredMode = type,
                    retryViaCall = orgSettingsResponse?.data?.isRetryViaCallEnabled() ?: AppConstants.YesNo.NO.value,
                    mobileVerificationRequired = orgSettingsResponse?.data?.isMobileVerificationRequired()
                        ?: AppConstants.YesNo.NO.value,
                    isEmailVerified = AppConstants.YesNo.NO.value,
                    null,
                    countryCode = orgSettingsResponse?.data?.countryCode,
                    saveUserInfoType = orgSettingsResponse?.data?.getSaveUserInfoType() ?: AppConstants.YesNo.INVALID.value,
                    secondaryVisibility = orgSettingsResponse?.data?.isSecondaryVisible() ?: AppConstants.YesNo.INVALID.value
                )
            }
            // The request body comes from buildVerifyParams. Its outcome is delivered on the ui
            // scheduler, so loginResult.value is set on that scheduler's thread.
            compositeDisposable.add(dataManager.verifyUser(buildVerifyParams(
                enteredMobileNumberOrEmail,
                otp,
                type,
                sessionId,
                orgCode,
                fingerPrint
            )).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        val user = UserLoginDetails.parseUser(response)
                        // Forcing the lazy value here builds RegistrationData even when the result
                        // turns out to be LoginSuccess.
                        if (user != null) registrationDataDelegate.value.user = user
                        val countryResp = UserLoginDetails.parseCountryList(response)
                        if (countryResp != null) registrationDataDelegate.value.countryResponse = countryResp
                        // A full login needs a parsed user whose exists flag equals YES. A missing
                        // user, or one that does not exist, goes to RegistrationRequired at the
                        // end.
                        if (user != null && user.exists == AppConstants.YesNo.YES.value) {
                            if (user.signedUp.isTrue()) {
                                val userDetails = UserLoginDetails.parseUserDetailsV2(response)
                                if (userDetails == null) {
                                    // If the details cannot be parsed, base shows the generic
                                    // login error and loginResult is not updated.
                                    base.postBrand(ClassplusApplication.instance.getString(R.string.error_logging_in))
                                    return@subscribe
                                }
                                // User details, then tokens, then role-specific details are saved
                                // before success is published. A type matching none of the three
                                // roles skips the role save but still reports success.
                                onUserDetailsReceived(userDetails)
                                onLoginDetailsReceived(userDetails)
                                when (userDetails.user.type) {
                                    AppConstants.UserType.TUTOR.value -> onTutorLoginReceived(userDetails as TutorLoginDetails)
                                    AppConstants.UserType.STUDENT.value -> onStudentLoginReceived(userDetails as StudentLoginDetails)
                                    AppConstants.UserType.PARENT.value -> onParentLoginReceived(userDetails as ParentLoginDetails)
                                }
                                loginResult.value = Resource.success(LoginState.LoginSuccess(userDetails.token))
                            } else {
                                // The user exists but has not signed up. Registration is either
                                // deferred to the form or done directly from the stored contact
                                // details.
                                val emailRequired = getCachedOrgSettings()?.data?.isEmailRequired()
                                // A required but missing e-mail sends the user to the registration form
                                if (!emailRequired.isFalse() && !user.email.isNotNullOrEmpty()) {
                                    loginResult.value = Resource.success(
                                        LoginState.RegistrationRequired(registrationDataDelegate.value)
                                    )
                                } else {
                                    val name = user.name
                                    // A missing country ISO becomes an empty string in the contact
                                    // block.
                                    val countryISO = getCachedOrgSettings()?.data?.countryISO ?: ""
                                    registerUser(
                                        type = user.type,
                                        name = name,
                                        countryISO = countryISO,
                                        mobile = user.mobile,
                                        email = user.email,
                                        otp = otp,
                                        sessionId = sessionId,
                                        fingerprint = fingerPrint
                                    )
                                }
                            }
                            // Stops the existing-user path from falling through to the
                            // RegistrationRequired result below.
                            return@subscribe
                        }
                        loginResult.value = Resource.success(LoginState.RegistrationRequired(registrationDataDelegate.value))
                    },
                    { throwable ->
                        val e = throwable as? RetrofitException
                        // A throwable that is not a RetrofitException leaves e null and takes the
                        // else branch, so it is reported as a generic error.
                        when (e?.statusCode) {
                            // A 404 from verify is treated as an unknown account and opens
                            // registration instead of showing an error.
                            404 -> {
                                loginResult.value = Resource.success(
                                    LoginState.RegistrationRequired(registrationDataDelegate.value)
                                )
                            }
                            else -> {
                                // The error is published first, then base handles the failure.
                                loginResult.value = Resource.error(null)
                                handleError(e, null, null)
                            }
                        }
                    }
                ))
            loginResult
        }

    }

    /**
     * Sends the registration built by buildRegisterParams. Its outcome is published into
     * loginResult, the same LiveData that verifyOtp returned.
     */
    private fun registerUser(
        type: Int,
        name: String,
        countryISO: String,
        mobile: String?,
        email: String?,
        otp: String,
        sessionId: Long,
        fingerprint: String
    ) {
        compositeDisposable.add(
            dataManager.registerUser(
                buildRegisterParams(
                    type,
                    name,
                    countryISO,
                    mobile,
                    email,
                    otp,
                    sessionId,
                    fingerprint
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        val userDetails = UserLoginDetails.parseUserDetailsV2(response)
                        // As in verifyOtp, details that cannot be parsed show the generic login
                        // error and leave loginResult unchanged.
                        if (userDetails == null) {
                            base.postBrand(ClassplusApplication.instance.getString(R.string.error_logging_in))
                            return@subscribe
                        }
                        // The save order matches the verifyOtp success path: user details, tokens,
                        // role-specific details, then success.
                        onUserDetailsReceived(userDetails)
                        onLoginDetailsReceived(userDetails)
                        when (userDetails.user.type) {
                            AppConstants.UserType.TUTOR.value -> onTutorLoginReceived(userDetails as TutorLoginDetails)
                            AppConstants.UserType.STUDENT.value -> onStudentLoginReceived(userDetails as StudentLoginDetails)
                            AppConstants.UserType.PARENT.value -> onParentLoginReceived(userDetails as ParentLoginDetails)
                        }
                        loginResult.value = Resource.success(LoginState.LoginSuccess(userDetails.token))
                    },
                    { throwable ->
                        val e = throwable as? RetrofitException
                        loginResult.value = Resource.error(null)
                        // A 400 validation error is shown as an invalid-OTP toast instead of going
                        // to base.handleError. Any other failure, including a throwable that is
                        // not a RetrofitException, goes to handleError.
                        if (e != null && e.statusCode == 400 && e.isValidationError) {
                            base.postAction(
                                SessionViewModel.Companion.Action.ToastMessage(
                                    ClassplusApplication.instance.getString(R.string.invalid_otp_try_again)
                                )
                            )
                        } else {
                            handleError(e, null, null)
                        }
                    }
                )
        )
    }

    /**
     * Requests a new OTP and publishes the result through otpGenerationResult.
     */
    fun sendOtp(
        enteredMobileNumberOrEmail: String,
        orgId: Int,
        otpMode: Int,
        retryVoice: Boolean,
        eventType: String
    ) {
        // Country comes from cached org settings, and an empty string is sent when none are
        // cached.
        val countryISO = dataManager.getOrgSettings()?.data?.countryISO
        otpGenerationResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.generateOtp(
                buildOtpRequestParams(
                    value = enteredMobileNumberOrEmail,
                    countryISO = countryISO ?: "",
                    orgId = orgId,
                    mode = otpMode,
                    isRetry = false,
                    retryVoice = retryVoice,
                    otpHash = otpHash,
                    eventType = eventType,
                    otpCount = null
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        otpGenerationResult.value = Resource.success(response.data)
                    },
                    { throwable ->
                        otpGenerationResult.value = Resource.error(null)
                        // Only a RetrofitException reaches handleError as itself; any other
                        // throwable arrives as null.
                        handleError(throwable as? RetrofitException, null, null)
                    }
                )
        )
    }

    /**
     * Builds the OTP request body. For example, mode 0 with "IN", orgId 5, no retry and no hash
     * gives countryExt "IN", mobile, viaSms 1, orgId 5, eventType, and otpCount as JSON null.
     */
    private fun buildOtpRequestParams(
        value: String,
        countryISO: String,
        orgId: Int,
        mode: Int,
        isRetry: Boolean,
        retryVoice: Boolean,
        otpHash: String?,
        eventType: String?,
        otpCount: Int?
    ): JsonObject {
        val params = JsonObject()
        // Mode 0 sends the OTP by SMS, mode 1 by e-mail
        when (mode) {
            // A mode other than 0 or 1 adds no contact fields at all.
            0 -> {
                params.addProperty("countryExt", countryISO)
                params.addProperty("mobile", value)
                params.addProperty("viaSms", 1)
            }
            1 -> {
                params.addProperty("email", value)
                params.addProperty("viaEmail", 1)
            }
        }
        // retryVoice is sent only on retries. sendOtp passes isRetry false, so its retryVoice
        // argument never reaches the body.
        if (isRetry) {
            params.addProperty("retryVoice", retryVoice)
        }
        params.addProperty("orgId", orgId)
        // Gson's addProperty stores a null eventType or otpCount as JSON null rather than leaving
        // the key out.
        params.addProperty("eventType", eventType)
        params.addProperty("otpCount", otpCount)

        // Unlike eventType and otpCount, the hash key is left out entirely when no hash is set.
        otpHash?.let {
            params.addProperty("otpHash", it)
        }
        return params
    }

    /**
     * Builds a nested body: type, name, a contact object with countryExt, mobile and email, then
     * otp, sessionId, orgId, fingerprintId and an optional guestToken.
     */
    private fun buildRegisterParams(
        type: Int,
        name: String,
        countryISO: String,
        mobile: String?,
        email: String?,
        otp: String,
        sessionId: Long,
        fingerprint: String
    ): JsonObject {
        val parent = JsonObject()
        parent.addProperty("type", type)
        parent.addProperty("name", name)
        val params = JsonObject()
        params.addProperty("countryExt", countryISO)
        // A null mobile or email becomes JSON null inside contact.
        params.addProperty("mobile", mobile)
        params.addProperty("email", email)
        parent.add("contact", params)
        parent.addProperty("otp", otp)
        parent.addProperty("sessionId", sessionId)
        // orgId comes from base, not from a caller argument as in buildVerifyParams.
        parent.addProperty("orgId", base.getOrgId())
        parent.addProperty("fingerprintId", fingerprint)
        // guestToken is added only when the data manager holds one.
        dataManager.getGuestToken()?.let {
            parent.addProperty("guestToken", it)
        }
        return parent
    }

    fun getOtpResult(): LiveData<Resource<GenerateOtpResponse>> = otpGenerationResult

    private fun buildVerifyParams(
        value: String,
        otp: String,
        type: Int,
        sessionId: Long,
        orgCode: Int,
        fingerprint: String
    ): JsonObject {
        // Common verification fields; the contact fields are added by type below.
        val parent = JsonObject()
        parent.addProperty("otp", otp)
        parent.addProperty("sessionId", sessionId)
        parent.addProperty("orgId", orgCode)
        parent.addProperty("fingerprintId", fingerprint)
        // Type 0 is a mobile number, anything else an e-mail address
        when (type) {
            0 -> {
                // Only the mobile case needs the country, which falls back to an empty string.
                val countryISO = dataManager.getOrgSettings()?.data?.countryISO ?: ""
                parent.addProperty("countryExt", countryISO)
                parent.addProperty("mobile", value)
            }
            else -> parent.addProperty("email", value)
        }
        return parent
    }

    /**
     * Reads the cached settings only; it never triggers a network fetch. fetchOrgSettings does
     * that.
     */
    fun getCachedOrgSettings(): OrgSettingsResponse? {
        return dataManager.getOrgSettings()
    }

    /**
     * Returns a new LiveData per call that starts at loading and later holds one success or error.
     */
    fun fetchOrgSettings(
        countryCode: String,
        timeZone: String,
        orgId: Int = base.getOrgId(),
        orgCode: String = base.getDeviceId()
    ): LiveData<Resource<OrgSettingsResponse>> {
        val r = MutableLiveData<Resource<OrgSettingsResponse>>()
        r.value = Resource.loading(null)
        // observeForever is used because a view model has no LifecycleOwner.
        val rLD = dataManager.observeOrgSettings(countryCode, timeZone, orgId, orgCode)
        rLD.observeForever(object : Observer<ApiResource<OrgSettingsResponse>> {
            override fun onChanged(resource: ApiResource<OrgSettingsResponse>?) {
                // The observer removes itself on the first emission, so only that emission decides
                // the result and nothing stays registered.
                rLD.removeObserver(this)
                if (resource != null && resource.isSuccessful()) {
                    // The timestamp and time format are stored before success is published, so
                    // observers can rely on them being set.
                    resource.data.data?.dateTimeStamp?.let {
                        dataManager.setDateTimeStamp(it)
                    }
                    resource.data.data?.timeFormat?.let {
                        dataManager.setTimeFormat(it)
                    }
                    r.value = Resource.success(resource.data)
                } else {
                    // A null resource produces an error holding null.
                    r.value = Resource.error(resource?.error)
                }
            }
        })
        return r
    }

    /**
     * Same flow as sendOtp, but it calls retryOtp with isRetry true, so retryVoice and the
     * caller's otpCount are included in the body.
     */
    fun resendOtp(
        enteredMobileNumberOrEmail: String,
        orgId: Int,
        otpMode: Int,
        retryVoice: Boolean,
        eventType: String?,
        otpCount: Int?
    ) {
        val countryISO = dataManager.getOrgSettings()?.data?.countryISO
        otpGenerationResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.retryOtp(
                buildOtpRequestParams(
                    value = enteredMobileNumberOrEmail,
                    countryISO = countryISO ?: "",
                    orgId = orgId,
                    mode = otpMode,
                    isRetry = true,
                    retryVoice = retryVoice,
                    otpHash = otpHash,
                    eventType = eventType,
                    otpCount = otpCount
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    otpGenerationResult.value = Resource.success(response.data)
                }, { throwable ->
                    otpGenerationResult.value = Resource.error(null)
                    handleError(throwable as? RetrofitException, null, null)
                })
        )
    }

    fun isUserLoggedIn(): Boolean {
        // Logged in only when the stored mode equals MODE_LOGGED_IN; any other mode counts as not
        // logged in.
        return dataManager.getLoggedInMode() == AppConstants.LoggedInMode.MODE_LOGGED_IN.type
    }

    /**
     * Passing null stops the hash from being attached to later OTP requests.
     */
    fun setOtpHash(otpHash: String?) { this.otpHash = otpHash }
    /**
     * Each of these save helpers forwards to base; verifyOtp and registerUser call them before
     * publishing success.
     */
    fun onLoginDetailsReceived(userLoginDetails: UserLoginDetails) {
        base.saveLoginTokens(userLoginDetails)
    }

    fun onUserDetailsReceived(userLoginDetails: UserLoginDetails) {
        base.saveUserDetails(userLoginDetails = userLoginDetails)
    }

    fun onParentLoginReceived(parentDetails: ParentLoginDetails) {
        base.saveParentDetails(parentLoginDetails = parentDetails)
    }

    fun onStudentLoginReceived(studentDetails: StudentLoginDetails) {
        base.saveStudentDetails(studentLoginDetails = studentDetails)
    }

    fun onTutorLoginReceived(tutorDetails: TutorLoginDetails) {
        base.saveTutorDetails(tutorLoginDetails = tutorDetails)
    }

    /**
     * Both flags are read live from base and never cached.
     */
    val isViewAttached: Boolean
        get() = base.isForeground()

    val isLoading: Boolean
        get() = base.isProgressShowing()

    /**
     * These overrides satisfy ApiResponseHandler. The error callbacks in this class go through
     * handleError and so reach base.
     */
    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(e, bundle, tag)
    }

    override fun dispatchRetry(bundle: Bundle?, tag: String?) {
        base.dispatchRetry(bundle, tag)
    }

    /**
     * Read by verifyOtp to pick the guest path.
     */
    override fun isGuest(): Boolean
        = base.isGuest

    override fun logFunnelEvent(
        event: Int?,
        category: String?,
        sourceScreen: String?,
        reason: String?,
        fragmentName: String?
    ) {
        base.logFunnelEvent(event, category, sourceScreen, reason, fragmentName)
    }
}
