/*
 * Verifies a one-time-password login against the backend and publishes the outcome as LiveData for
 * the login screen. verifyUser posts a loading state, runs the blocking verify call on the IO
 * dispatcher and parses the response. Depending on whether the user exists and has signed up, it
 * silently de-registers the current device session, then either stores tokens and role details or
 * reports that registration is required. Failures go through onFailure, which switches to the main
 * thread and maps each exception to an error resource. Persistence and error display are delegated
 * to the shared SessionViewModel, which gets this object as its response handler at construction.
 */
package app.ui.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.loginV2.RegistrationData
import app.data.repository.AppDataManager
import app.login.LoginState
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.ApiError
import app.ui.login.GenericFailure
import app.ui.login.NetworkFailure
import app.ui.login.SessionViewModel
import app.attestation.AppConstants
import app.ui.common.utils.exception
import app.ui.common.utils.isTrue
import app.ui.common.utils.pending
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each ApiResponseHandler callback and each save method below forwards to base, so base holds the
 * session logic while this class holds the verify flow.
 */
class OtpLoginViewModel @Inject constructor(val base: SessionViewModel,
                                            private val application: Application,
                                            private val dataManager: AppDataManager
) : ViewModel(), ApiResponseHandler {

    init {
        // From here on, base routes API responses and errors back through handleResponse and
        // handleError below, and base keeps a reference to this view model.
        base.setResponseHandlerListener(this)
    }

    /**
     * Wrapped in a plain Exception when parseUser returns null; onFailure reports such
     * non-Retrofit exceptions as GenericFailure.
     */
    private val loginErrorMessage = "Error while logging in, please try again"
    /**
     * Used when the user has signed up but parseUserDetailsV2 yields no details.
     */
    private val loginErrorMessageWithDot = "Error while logging in, please try again."
    /**
     * Used whenever silentLogOutGuest returns false.
     */
    private val connectionErrorMessage = "Error connecting, please try again"
    /**
     * Replaces any exception caught in verifyUser, so the original exception only reaches the log.
     */
    private val genericErrorMessage = "Some error occurred, please try again"

    /**
     * One shared stream for all verifyUser calls: each call overwrites its value, starting with
     * loading, and returns this same instance.
     */
    private val resultLiveData = MutableLiveData<Resource<LoginState>>()


    fun getDeviceId(): String? {
        return dataManager.deviceId
    }

    /**
     * Example: loginMode 0 with "9876543210" adds countryExt and mobile, while loginMode 1 with an
     * address adds email instead; otp, sessionId, orgId and fingerprintId are always sent.
     */
    private fun buildLoginRequest( mobileOrEmail: String, otp: String,
                           loginMode: Int,
                           sessionId: Long, orgId: Int, fingerPrint: String
    ): JsonObject {
        val loginRequest = JsonObject().apply {
            addProperty("otp", otp)
            addProperty("sessionId", sessionId)
            addProperty("orgId", orgId)
            addProperty("fingerprintId", fingerPrint)
            // login mode 0 is a phone number, anything else an e-mail address
            if (loginMode == 0) {
                // The extension is a fixed value, so every mobile login is sent with it whatever
                // number was typed.
                addProperty("countryExt", "91")
                addProperty("mobile", mobileOrEmail)
            } else {
                addProperty("email", mobileOrEmail)
            }
        }
        return loginRequest
    }

    /**
     * Mapping: a non-Retrofit exception becomes GenericFailure with no data; a Retrofit error
     * other than 404 is shown through base and becomes ApiError; a 404 is treated as an unknown
     * user if silent logout succeeds. It switches to Main itself, so IO callers can call it
     * directly.
     */
    private suspend fun onFailure(e: Exception, data: RegistrationData) {
        withContext(Dispatchers.Main) {
            if (e !is RetrofitException) {
                resultLiveData.value = Resource.error(GenericFailure(e), null)
            } else {
                if (e.statusCode != 404) {
                    base.handleError(e, null, null)
                    resultLiveData.value = Resource.error(ApiError(e), null)
                } else {
                    // The unregister request blocks in execute(), so it must not run on the main
                    // thread that this block is on.
                    val couldLogOutGuest = withContext(Dispatchers.IO) {

                        silentLogOutGuest()
                    }
                    if (couldLogOutGuest) {
                        // Even though the status is error, the data carries RegistrationRequired
                        // so the screen can move on to sign-up.
                        resultLiveData.value = Resource.error(NetworkFailure(e), LoginState.RegistrationRequired(data))

                    } else {
                        base.handleError(e, null, null)
                        resultLiveData.value = Resource.error(ApiError(e), null)

                    }
                }
            }
        }
    }

    /**
     * Returns true only when the unregister call comes back with a successful HTTP status; a
     * failed status or any thrown exception is logged and gives false.
     */
    private suspend fun silentLogOutGuest(): Boolean = withContext(Dispatchers.IO) {
        var silentlyLoggedOut = false
        try {
            // Read before the session reset so the same token can be written back afterwards.
            val accessToken = dataManager.accessToken
            val de = dataManager.unregisterDevice(
                    accessToken,
                    base.buildDeviceTokenBody(dataManager.pushToken, false)
            ).execute()

            if (de.isSuccessful) {
                (application as? ClassplusApplication)?.sessionManager?.reset()
                // Clears the loading indicator through base.
                setLoading(false, false)

                dataManager.refreshToken = dataManager.refreshToken
                dataManager.pushDeviceId = dataManager.pushDeviceId
                // Stores again the access token read before the reset, so the authenticated calls
                // that follow in this flow still have it.
                dataManager.accessToken = accessToken

                silentlyLoggedOut = true
            } else Timber.e(Exception(
                    "Device de-registration failed:\n${de.raw().request().url()}"
            ))
        } catch (e: Exception) {
            Timber.e(e)
        }
        silentlyLoggedOut
    }





    /**
     * Returns resultLiveData at once; the outcome arrives later from the IO coroutine.
     * dataProvider is only called when registrationData is first read, which happens inside that
     * coroutine.
     */
    fun verifyUser( enteredMobileNumberOrEmail: String,
                    otp: String,
                    loginMode: Int,
                    sessionId: Long, orgId: Int, fingerPrint: String, dataProvider: () -> OrgSettingsResponse?
    ): LiveData<Resource<LoginState>> {
        // Set synchronously with value, so verifyUser has to be called from the main thread.
        resultLiveData.value = Resource.loading(null)
        val registrationData = lazy {
            RegistrationData(
                enteredMobileNumberOrEmail,
                otp,
                sessionId,
                dataProvider(),
                loginMode
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks until the server answers, which is why the coroutine runs on
                // Dispatchers.IO.
                val verifyUserResponse = dataManager.verifyUserCall(
                    buildLoginRequest( enteredMobileNumberOrEmail, otp, loginMode, sessionId, orgId, fingerPrint)
                ).execute()
                val data = verifyUserResponse.body()
                // A failed status or an empty body both go to the else branch below.
                if (verifyUserResponse.isSuccessful && data != null) {
                    val user = UserLoginDetails.parseUser(data) ?: run {
                        onFailure(Exception(loginErrorMessage), registrationData.value)
                        // Ends the coroutine right after the failure is reported, so no success
                        // can be posted afterwards.
                        return@launch
                    }

                    // The user and country list are attached so the RegistrationData handed to
                    // sign-up screens carries them.
                    registrationData.value.user = user
                    UserLoginDetails.parseCountryList(data)?.let {
                        registrationData.value.countryResponse = it
                    }

                    when {
                        // A user who exists is split by signedUp: full login when it is true,
                        // registration when it is pending.
                        isTrue(user.exists) -> {
                            when {
                                isTrue(user.signedUp) -> {
                                    val userLoginDetails = UserLoginDetails.parseUserDetailsV2(data)

                                    if (userLoginDetails == null) {
                                        onFailure(Exception(loginErrorMessageWithDot), registrationData.value)
                                        return@launch
                                    } else {
                                        // The current device session is de-registered first;
                                        // tokens and details are stored only after that succeeds.
                                        val couldLogOutGuest = silentLogOutGuest()
                                        if (couldLogOutGuest) {
                                            storeUserLogin(userLoginDetails)
                                            saveUserDetails(userLoginDetails)
                                            // Each cast relies on parseUserDetailsV2 returning the
                                            // subclass that matches user.type; any other type
                                            // stores no role details.
                                            when (userLoginDetails.user.type) {
                                                AppConstants.UserType.TUTOR.value -> saveTutorDetails((userLoginDetails as TutorLoginDetails))
                                                AppConstants.UserType.STUDENT.value -> saveStudentDetails(userLoginDetails as StudentLoginDetails)
                                                AppConstants.UserType.PARENT.value -> saveParentDetails(userLoginDetails as ParentLoginDetails)
                                            }
                                            withContext(Dispatchers.Main) {
                                                // Success with null data means the login is complete
                                                // and no registration step follows.
                                                resultLiveData.value = Resource.success(null)
                                            }
                                        } else {
                                            onFailure(Exception(connectionErrorMessage), registrationData.value)
                                            return@launch
                                        }
                                    }
                                }
                                pending(user.signedUp) -> {
                                    val couldLogOutGuest = silentLogOutGuest()
                                    if (couldLogOutGuest) {
                                        withContext(Dispatchers.Main) {
                                            resultLiveData.value = Resource.success(LoginState.RegistrationRequired(registrationData.value))
                                        }
                                    } else {
                                        onFailure(Exception(connectionErrorMessage), registrationData.value)
                                        return@launch
                                    }
                                }
                            }
                        }
                        else -> {
                            // A user who does not exist must register, but only after the device
                            // session is cleared.
                            val couldLogOutGuest = silentLogOutGuest()
                            if (couldLogOutGuest) {
                                withContext(Dispatchers.Main) {
                                    resultLiveData.value = Resource.success(LoginState.RegistrationRequired(registrationData.value))
                                }
                            } else {
                                onFailure(Exception(connectionErrorMessage), registrationData.value)
                                return@launch
                            }
                        }
                    }
                } else {
                    // The failed response is turned into an exception here, so a 404 status can
                    // lead to the registration path in onFailure.
                    onFailure(verifyUserResponse.exception(), registrationData.value)
                    Timber.e(verifyUserResponse.exception())

                    return@launch
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Because a plain Exception is passed, onFailure's Retrofit branches are never
                // reached from here.
                onFailure(Exception(genericErrorMessage), registrationData.value)
            }
        }
        return resultLiveData
    }

    override fun handleError(e: RetrofitException?, data: Bundle?, url: String?) {
        base.handleError(e, data, url)
    }

    /**
     * Only loading is passed on to base; force is not used.
     */
    fun setLoading(loading: Boolean, force: Boolean) {
        base.setLoading(loading)
    }

    fun saveUserDetails(userLoginDetails: UserLoginDetails) {
        base.saveUserDetails(userLoginDetails)
    }

    fun storeUserLogin(userLoginDetails: UserLoginDetails) {
        base.saveLoginTokens(userLoginDetails)
    }

    fun saveParentDetails(parentLoginDetails: ParentLoginDetails) {
        base.saveParentDetails(parentLoginDetails)
    }

    fun saveStudentDetails(studentLoginDetails: StudentLoginDetails) {
        base.saveStudentDetails(studentLoginDetails)
    }

    fun saveTutorDetails(tutorLoginDetails: TutorLoginDetails) {
        base.saveTutorDetails(tutorLoginDetails)
    }

    /**
     * Called by base, which was given this object as its handler in init.
     */
    override fun handleResponse(data: Bundle?, url: String?) {
        base.handleResponse(data, url)
    }


}
