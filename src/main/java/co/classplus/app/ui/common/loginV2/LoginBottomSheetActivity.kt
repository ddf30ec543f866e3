/*
 * The login screen, built on three view models from the shared factory and on the app-wide action
 * bus. At start it requests the organisation settings, with the app's country code and the device
 * time zone, and a forced-update check. When the settings arrive, they start the Truecaller
 * profile request and fill in the country code and the prompt. The number or e-mail entry stays
 * hidden until Truecaller fails or the user asks to log in as someone else. A valid entry requests
 * an OTP, and a successful OTP result opens OtpFragment once. Every successful login clears the
 * task and opens HomeActivity.
 */
package co.classplus.app.ui.common.loginV2

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginViewModel
import app.ui.binding.LoginActivityBinding
import app.ui.common.login.OtpLoginViewModel
import app.ui.login.ResourceStatus
import app.ui.login.SessionViewModel.Companion.Action
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.signups.CountryResponse
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.stan.infty.R
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ui.signup.login.CountryAdapter
import java.util.TimeZone

/**
 * The login screen: the organisation's login settings, a mobile number (with its country) or an e-mail address that
 * an OTP is sent to (then the OTP screen, [OtpFragment]), guest login, Truecaller and the forced-update check.
 */
class LoginBottomSheetActivity : BaseActivity(), CountryAdapter.OnCountrySelectedListener, ITrueCallback {

    lateinit var binding: LoginActivityBinding
    lateinit var loginViewModel: LoginViewModel
    lateinit var otpLoginViewModel: OtpLoginViewModel
    lateinit var signupViewModel: ui.signup.login.LoginViewModel
    /**
     * Holds the action-bus subscription, which onDestroy clears so that no toast is shown after
     * the screen is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so that onCountrySelected can close the dialog it came from.
     */
    private var countryDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        otpLoginViewModel = ViewModelProvider(this, viewModelFactory)[OtpLoginViewModel::class.java]
        signupViewModel = ViewModelProvider(this, viewModelFactory)[ui.signup.login.LoginViewModel::class.java]
        disposables.add((application as ClassplusApplication).actionBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only toast and error actions are shown; the bus's other actions are ignored
                // here.
                when (it) {
                    is Action.ToastMessage -> showToast(it.message)
                    is Action.ErrorMessage -> showToast(it.message)
                    else -> {}
                }
            })
        // The entry stays hidden until Truecaller fails or the different-user link is tapped.
        binding.llEnterNo.visibility = View.GONE
        binding.tvCcInitial.setOnClickListener { showCountries() }
        binding.btnContinue.setOnClickListener { sendOtp() }
        // Guest login fetches the organisation details for the stored organisation id.
        binding.tvGuestLogin.setOnClickListener { loginViewModel.fetchOrgDetails(loginViewModel.base.getOrgId()) }
        binding.tvLoginAsDifferentUser.setOnClickListener { binding.llEnterNo.visibility = View.VISIBLE }
        // The observers are registered before the two requests below start.
        observe()
        loginViewModel.fetchOrgSettings(getString(R.string.app_country_code), TimeZone.getDefault().id)
        loginViewModel.checkForceUpdate(getString(R.string.org_code), packageManager.getPackageInfo(packageName, 0).versionName)
    }

    private fun observe() {
        loginViewModel.orgSettingsLiveData.observe(this) {
            // A result without data is ignored. Each delivery of settings starts the Truecaller
            // profile request again.
            val settings = it.data?.data ?: return@observe
            // Logging in through Truecaller first; a user who declines enters a number or an e-mail address
            TruecallerSDK.init(this).getUserProfile(this)
            binding.tvCcInitial.text = "+${settings.countryISO}"
            // An isEmailRequired value of 1 shows the e-mail-only prompt; any other value shows
            // number or e-mail.
            binding.tvEnterNumberEmail.text = getString(if (settings.isEmailRequired() == 1) R.string.enter_email else R.string.enter_number_or_email)
        }
        loginViewModel.forceUpdateLiveData.observe(this) {
            val update = it.data
            // The dialog is shown only when toShow is set, data is present, and the latest version
            // is newer than the installed one. It can't be cancelled and has no buttons.
            if (it.toShow && update != null && HomeActivity.isNewer(update.latestVersion, packageManager.getPackageInfo(packageName, 0).versionName))
                AlertDialog.Builder(this).setTitle(R.string.update_available).setMessage(update.message).setCancelable(false).show()
        }
        loginViewModel.loginDetailsLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) openHome()
            else if (it.status == ResourceStatus.ERROR) showToast(getString(R.string.error_occured))
        }
        otpLoginViewModel.getOtpResult().observe(this) {
            // The tag check keeps a second success from stacking another OtpFragment. The fragment
            // goes on the back stack, so Back returns to the entry.
            if (it.status == ResourceStatus.SUCCESS && supportFragmentManager.findFragmentByTag(OtpFragment.TAG) == null) {
                supportFragmentManager.beginTransaction().add(android.R.id.content, OtpFragment.newInstance(enteredValue()), OtpFragment.TAG)
                    .addToBackStack(OtpFragment.TAG).commit()
            }
        }
    }

    /**
     * Trimmed, so spaces around a number or address don't count.
     */
    fun enteredValue() = binding.etMobile.text.toString().trim()

    // A number is checked against the chosen country's numbering plan, an e-mail address by its form
    private fun sendOtp() {
        val value = enteredValue()
        val settings = loginViewModel.orgSettings?.data ?: return
        // Any '@' makes the value an e-mail address.
        val isEmail = value.contains("@")
        val valid = if (isEmail) signupViewModel.isValidEmail(value)
        else loginViewModel.phoneUtil.validateNumber(value, settings.countryCode, "+${settings.countryISO}").first
        if (!valid) return showToast(getString(if (isEmail) R.string.invalid_email else R.string.invalid_phone_number))
        // The type is 1 for e-mail and 0 for a number.
        otpLoginViewModel.sendOtp(value, loginViewModel.base.getOrgId(), if (isEmail) 1 else 0, false, "login")
    }

    private fun showCountries() {
        // Nothing is shown until the settings hold a country list.
        val countries = loginViewModel.orgSettings?.data?.countryList ?: return
        // The adapter gets two separate copies of the list.
        val adapter = CountryAdapter(this, ArrayList(countries), ArrayList(countries), this)
        val search = EditText(this).apply { hint = getString(R.string.search_country) }
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Clearing the search restores the full list; any other text filters it.
                if (text.isNullOrEmpty()) adapter.restoreFullCountryList() else adapter.filter.filter(text)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@LoginBottomSheetActivity)
            this.adapter = adapter
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        countryDialog = AlertDialog.Builder(this).setView(content).show()
    }

    // The chosen country is what the OTP and the login are sent for (the cached settings' country)
    override fun onCountrySelected(country: CountryResponse) {
        val settings = loginViewModel.orgSettings ?: return
        settings.data.countryISO = country.countryISO
        // The dialling code is parsed as an Int and mapped to its region, so "91" gives "IN". A
        // non-numeric countryISO throws a NumberFormatException here.
        settings.data.countryCode = PhoneNumberUtil.createInstance(this).getRegionCodeForCountryCode(country.countryISO.toInt())
        // The change is saved, so later reads of the settings get the chosen country.
        loginViewModel.dataManager.saveOrgSettings(settings)
        binding.tvCcInitial.text = "+${country.countryISO}"
        countryDialog?.dismiss()
    }

    override fun onSuccessProfileShared(profile: TrueProfile) {
        loginViewModel.prepareRegistration(0, loginViewModel.base.getOrgId(), loginViewModel.base.getDeviceId(), profile).observe(this) {
            // Only a successful LoginSuccess state opens the home screen; other results leave the
            // screen as it is.
            if (it.status == ResourceStatus.SUCCESS && it.data is app.login.LoginState.LoginSuccess) openHome()
        }
    }

    override fun onFailureProfileShared(error: TrueError) {
        // A failed or declined Truecaller login shows the manual entry.
        binding.llEnterNo.visibility = View.VISIBLE
    }

    fun openHome() {
        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so Back can't
        // return to login.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
