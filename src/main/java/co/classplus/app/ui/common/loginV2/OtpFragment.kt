/*
 * The login activity hosts this fragment and owns the view models it drives: otpLoginViewModel
 * verifies and resends the OTP, and signupViewModel registers the user and reports where to go
 * next. The target comes from the arguments, and an "@" in it picks mode 1 for e-mail, otherwise
 * mode 0 for a phone. The call option appears only in phone mode. Once verification shows the name
 * field, the same button registers instead, and the login-state observer then opens home or clears
 * the OTP.
 */
package co.classplus.app.ui.common.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.attestation.AppConstants
import app.login.LoginState
import app.ui.login.PermissionFragment
import app.ui.login.ResourceStatus
import co.stan.infty.R
import kotlinx.android.synthetic.main.fragment_otp.view.*
import ui.signup.login.LoginDestination

/**
 * The OTP screen: verifies the OTP sent to the number or e-mail address entered on the login screen (resent by SMS,
 * e-mail or a call); a new user gives their name and is registered; a login opens the launcher.
 */
class OtpFragment : PermissionFragment() {

    private val screen get() = requireActivity() as LoginBottomSheetActivity
    private val sentTo get() = requireArguments().getString(PARAM_SENT_TO)!!
    private val mode get() = if (sentTo.contains("@")) 1 else 0
    /**
     * The session id comes from the last OTP request's result held by the activity's view model,
     * and is 0 when there is none.
     */
    private val sessionId get() = screen.otpLoginViewModel.getOtpResult().value?.data?.sessionId ?: 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_otp, container, false).also { initViews(it) }

    override fun initViews(view: View) {
        getActivityComponent()!!.inject(this)
        view.tv_otp_sent_to.text = getString(R.string.otp_sent_to, sentTo)
        view.btn_verify.setOnClickListener { if (view.et_name.visibility == View.VISIBLE) register(view) else verify(view) }
        view.tv_resend_otp.setOnClickListener { resend(false) }
        view.tv_get_call.visibility = if (mode == 0) View.VISIBLE else View.GONE
        view.tv_get_call.setOnClickListener { resend(true) }
        screen.signupViewModel.getLoginState().observe(viewLifecycleOwner) {
            if (it.status != ResourceStatus.SUCCESS) return@observe
            // Any successful destination other than OPEN_HOME clears the OTP field.
            if (it.data == LoginDestination.OPEN_HOME) screen.openHome() else view.et_otp.setText("")
        }
    }

    private fun verify(view: View) {
        val viewModel = screen.otpLoginViewModel
        // Each tap observes a new LiveData returned by verifyOtp; states other than success are
        // ignored here.
        viewModel.verifyOtp(sentTo, view.et_otp.text.toString(), mode, sessionId, viewModel.base.getOrgId(), viewModel.base.getDeviceId())
            .observe(viewLifecycleOwner) {
                if (it.status != ResourceStatus.SUCCESS) return@observe
                // A new user gives their name to register
                if (it.data is LoginState.RegistrationRequired) view.et_name.visibility = View.VISIBLE else screen.openHome()
            }
    }

    private fun register(view: View) {
        val countryExt = screen.loginViewModel.orgSettings?.data?.countryISO
        // The target is passed as the phone number in mode 0 and as the e-mail in mode 1, with the
        // other left null; the user type is always tutor.
        screen.signupViewModel.login(AppConstants.UserType.TUTOR.value, view.et_name.text.toString(), countryExt,
            sentTo.takeIf { mode == 0 }, sentTo.takeIf { mode == 1 }, view.et_otp.text.toString(), sessionId,
            screen.otpLoginViewModel.base.getDeviceId(), null)
    }

    private fun resend(call: Boolean) {
        val viewModel = screen.otpLoginViewModel
        // The same target and mode are sent again; call true asks for a voice call, which the
        // screen offers only in phone mode.
        viewModel.resendOtp(sentTo, viewModel.base.getOrgId(), mode, call, "login", 2)
    }

    companion object {
        const val TAG = "OtpFragment"
        private const val PARAM_SENT_TO = "PARAM_SENT_TO"

        fun newInstance(sentTo: String) = OtpFragment().apply { arguments = Bundle().apply { putString(PARAM_SENT_TO, sentTo) } }
    }
}
