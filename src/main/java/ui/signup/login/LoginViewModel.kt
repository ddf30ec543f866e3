/*
 * Sends a signup-or-login request and turns the reply into a LiveData state that the screen
 * observes. login posts a loading state and builds the JSON body with buildLoginRequest. It then
 * subscribes to dataManager.registerUser on the io scheduler, with results delivered on the ui
 * scheduler. A parsed reply is saved through baseView before OPEN_HOME is posted. A wrong-OTP
 * rejection posts OPEN_OTP, and other failures go to baseView's error handling and then an error
 * state.
 */
package ui.signup.login

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.attestation.AppConstants
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.infty.R

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.truecaller.android.sdk.TrueProfile

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class LoginViewModel @Inject constructor(private val dataManager: AppDataManager,
                                         private val compositeDisposable: CompositeDisposable,
                                         private val schedulerProvider: SchedulerProvider,
                                         private val baseView: SessionViewModel) : ViewModel(), ApiResponseHandler {

    init {
        baseView.setResponseHandlerListener(this)
    }

    /**
     * Success is used both for OPEN_HOME and for the wrong-OTP case with OPEN_OTP.
     */
    private val loginState: MutableLiveData<Resource<LoginDestination>> = MutableLiveData()

    /**
     * Handle success of api call
     */
    private fun handleLoginSuccess(response: JsonObject) {
        // If parsing returns null, a generic login error goes through baseView.postBrand and the
        // method returns before anything is saved or any new state is posted, so the state stays
        // at loading.
        val userLoginDetails: UserLoginDetails = UserLoginDetails.parseUserDetailsV2(response)
                ?: return baseView.postBrand(ClassplusApplication.instance.getString(R.string.error_logging_in))

        cacheLoginDetails(userLoginDetails)
        persistUserDetails(userLoginDetails)

        // Save the details specific to the user type
        when (userLoginDetails.user.type) {
            // The casts rely on the parsed object's class matching user.type. A type outside these
            // three saves no type-specific details but still reaches OPEN_HOME.
            AppConstants.UserType.TUTOR.value -> openTutorHome(userLoginDetails as TutorLoginDetails)
            AppConstants.UserType.STUDENT.value -> openStudentHome(userLoginDetails as StudentLoginDetails)
            AppConstants.UserType.PARENT.value -> openParentHome(userLoginDetails as ParentLoginDetails)
        }

        loginState.postValue(Resource.success(LoginDestination.OPEN_HOME))
    }

    /**
     * Handle API error:
     * If invalid otp shows invalid otp toast.
     * if any other api error shows general error message
     */
    private fun handleLoginError(rawError: Throwable?) {
        val error = rawError as? RetrofitException
        when {
            // Only a RetrofitException with status 400 that is flagged as a validation error
            // counts as a wrong OTP. Observers then get a destination rather than an error.
            error?.statusCode == 400 && error.isValidationError -> {
                baseView.postAction(SessionViewModel.Companion.Action.ToastMessage(ClassplusApplication.instance.getString(R.string.invalid_otp_try_again)))
                loginState.postValue(Resource.success(LoginDestination.OPEN_OTP))
            }
            else -> {
                // A throwable that is not a RetrofitException reaches handleError as null, because
                // the safe cast above yields null.
                handleError(error, null, null)
                loginState.postValue(Resource.error(null))
            }
        }
    }

    fun isValidEmail(email: String?): Boolean {
        // Null or empty input returns false without running the Android email pattern.
        return if (TextUtils.isEmpty(email)) false else Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    /**
     * SIGNUP OR LOGIN a user
     */
    fun login(type: Int,
              name: String?,
              countryExt: String?,
              mobile: String?,
              email: String?,
              otp: String?,
              sessionId: Long?,
              fingerPrint: String,
              trueProfile: TrueProfile?) {
        // Posted before the request is built so observers can show progress; postValue may be
        // called from any thread.
        loginState.postValue(Resource.loading())

        val registerUserReq = buildLoginRequest(type, name, countryExt, mobile, email, otp, sessionId, fingerPrint, trueProfile)

        // The subscription is kept in compositeDisposable so its owner can dispose of it.
        compositeDisposable.add(dataManager.registerUser(registerUserReq)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::handleLoginSuccess, this::handleLoginError))
    }

    /**
     * Build the request json object for signup.
     */
    fun buildLoginRequest(type: Int,
                          name: String?,
                          countryExt: String?,
                          mobile: String?,
                          email: String?,
                          otp: String?,
                          sessionId: Long?,
                          fingerprintId: String?,
                          trueProfile: TrueProfile?): JsonObject {
        // With no trueProfile the body is {type, name, contact:{countryExt, mobile, email}, orgId,
        // fingerprintId, otp, sessionId}. With a trueProfile, otp and sessionId are left out and
        // trueCallerProfile holds the profile serialized by Gson. Null arguments are stored as
        // JSON null entries.
        val signUpReq = JsonObject()
        with(signUpReq) {
            addProperty("type", type)
            addProperty("name", name)

            add("contact", JsonObject().apply {
                addProperty("countryExt", countryExt)
                addProperty("mobile", mobile)
                addProperty("email", email)
            })

            addProperty("orgId", baseView.getOrgId())
            addProperty("fingerprintId", fingerprintId)

            if (trueProfile == null) {
                addProperty("otp", otp)
                addProperty("sessionId", sessionId)
            } else add("trueCallerProfile", Gson().toJsonTree(trueProfile))

            // The guestToken key is added only when dataManager returns a token; otherwise it is
            // absent rather than null.
            dataManager.getGuestToken()?.let {
                addProperty("guestToken", it)
            }
        }

        return signUpReq
    }

    fun getLoginState(): LiveData<Resource<LoginDestination>> = loginState

    fun getDataManager(): AppDataManager = dataManager

    override fun isParent(): Boolean = baseView.isParent()

    /**
     * Forwards to baseView.saveLoginTokens; handleLoginSuccess calls it after cacheLoginDetails.
     */
    override fun persistUserDetails(details: UserLoginDetails) = baseView.saveLoginTokens(details)

    override fun cacheLoginDetails(details: UserLoginDetails) = baseView.saveUserDetails(details)

    /**
     * The open*Home overrides only save type-specific details through baseView; the move to home
     * is signalled by the OPEN_HOME state.
     */
    override fun openParentHome(details: ParentLoginDetails) = baseView.saveParentDetails(details)

    override fun openStudentHome(details: StudentLoginDetails) = baseView.saveStudentDetails(details)

    override fun openTutorHome(details: TutorLoginDetails) = baseView.saveTutorDetails(details)

    override fun isStudent(): Boolean = baseView.isStudent()

    override fun handleError(rawError: RetrofitException?, extras: Bundle?, logFrom: String?) {
        baseView.handleError(rawError, extras, logFrom)
    }

    override fun dispatchRetry(extras: Bundle?, logFrom: String?) {
        super.dispatchRetry(extras, logFrom)
    }

    override fun logFunnelEvent(funnelStageRes: Int?, funnelName: String?, resultCode: String?, errorMessage: String?, message: String?) {
        baseView.logFunnelEvent(funnelStageRes, funnelName, resultCode, errorMessage, message)
    }
}
