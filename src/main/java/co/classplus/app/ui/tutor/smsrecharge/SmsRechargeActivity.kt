/*
 * Shows the remaining SMS or live-class credits with their unit price, and runs a recharge. The
 * mode is fixed in onCreate from the intent and picks which presenter calls load the details and
 * record the recharge. Typing units updates the shown amount. Recharge checks the minimum, stores
 * the units and amount in pendingUnits and pendingAmount, and launches the checkout screen. Its
 * result callback sends those pending values with the payment id to the presenter, and a recharge
 * success reloads the details.
 */
package co.classplus.app.ui.tutor.smsrecharge

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.activity.result.RazorpayResultContract
import app.ui.credits.bindCreditsExhaustedMessage
import app.ui.sms.recharge.LiveSmsMvpPresenter
import app.ui.sms.recharge.LiveSmsMvpView
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import co.classplus.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.razorpay.CheckoutActivity
import kotlinx.android.synthetic.main.activity_sms_recharge.*
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * The organisation's SMS credits, or its live-class credits ("live", or the LIVE_RECHARGE deeplink), and their
 * recharge: the units are paid through the payment screen, and a recharge is recorded only once it is paid.
 */
class SmsRechargeActivity : BaseActivity(), LiveSmsMvpView {

    @Inject
    lateinit var presenter: LiveSmsMvpPresenter<LiveSmsMvpView>

    private var live = false
    /**
     * Stays zero until the presenter sends details, so any amount shown before then is 0.
     */
    private var pricePerUnit = 0.0
    /**
     * showPrice keeps this at 1 or more.
     */
    private var minimumUnits = 1L
    /**
     * The units and amount of the payment in progress; the result callback reads only status,
     * transaction id and message from its result, so it takes the rest from here.
     */
    private var pendingUnits = 0L
    private var pendingAmount = 0L

    /**
     * Registered as a field initialiser, because an activity result launcher has to be registered
     * before the activity is started.
     */
    private val payment = registerForActivityResult(RazorpayResultContract()) { result ->
        if (result.get("status").asInt == 1) {
            val paymentId = result.get("transactionId").asString
            if (live) presenter.rechargeLive(paymentId, pendingAmount, pendingUnits)
            else presenter.rechargeSms(paymentId, pendingAmount, pendingUnits)
        } else showToast(getString(R.string.payment_not_completed, result.get("message")?.asString ?: ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_recharge)
        setSupportActionBar(toolbar)
        activityComponent.inject(this)
        presenter.attachView(this)
        val deeplink = intent.getStringExtra("PARAM_DEEPLINK")?.let { Gson().fromJson(it, DeeplinkModel::class.java) }
        // Live mode comes from either the "live" extra or a deeplink to LIVE_RECHARGE; with
        // neither, the screen works on SMS.
        live = intent.getBooleanExtra("live", false) || deeplink?.screen == "LIVE_RECHARGE"
        et_units.doAfterTextChanged { showAmount() }
        btn_recharge.setOnClickListener { recharge() }
        loadDetails()
    }

    private fun loadDetails() = if (live) presenter.fetchLiveData() else presenter.fetchSmsData()

    /**
     * Blank or non-numeric input counts as 0 units, which then fails the minimum check.
     */
    private fun units() = et_units.text.toString().toLongOrNull() ?: 0L

    /**
     * Rounds to the nearest whole amount, with halves going up, e.g. 3 units at 1.5 give 4.5 and
     * are charged 5, while 10 units at 0.25 give 2.5 and are charged 3.
     */
    private fun amountOf(units: Long) = (units * pricePerUnit).roundToLong()

    private fun showAmount() {
        // The amount is formatted with the device's default locale.
        tv_amount.text = getString(R.string.amount_to_pay, String.format(Locale.getDefault(), "%d", amountOf(units())))
    }

    private fun recharge() {
        val units = units()
        // Nothing is charged below the minimum, e.g. with a minimum of 100, typing 50 shows the
        // toast and returns.
        if (units < minimumUnits) {
            showToast(getString(R.string.minimum_units, minimumUnits))
            return
        }
        // Saved before checkout starts, so the result callback records the units and amount that
        // were actually charged, even if the field changes meanwhile.
        pendingUnits = units
        pendingAmount = amountOf(units)
        payment.launch(Intent(this, CheckoutActivity::class.java).putExtra("PARAM_AMOUNT", pendingAmount))
    }

    private fun showPrice(price: Double, minimum: Long) {
        pricePerUnit = price
        // A minimum of 0 or less from the server is raised to 1.
        minimumUnits = maxOf(minimum, 1L)
        tv_price.text = getString(R.string.price_per_unit, price.toString(), minimumUnits)
        // Recomputed because the amount for the units already typed depends on the new price.
        showAmount()
    }

    override fun showSmsDetails(smsDetails: SmsDetailsModel.SmsDetailsData?) {
        // Null details leave the screen as it is.
        val details = smsDetails ?: return
        tv_credits_left.text = getString(R.string.sms_credits_left, details.smsLeft)
        showPrice(details.pricePerSms, details.minimumSms)
    }

    override fun showLiveStream(response: LiveStreamResponseModel) {
        val details = response.data ?: return
        tv_credits_left.text = getString(R.string.live_credits_left, details.creditsLeft)
        showPrice(details.pricePerCredit, details.minimumCredits)
        val exhausted = details.creditsExhaustedMessage
        // With no exhausted message, the banner is hidden.
        if (exhausted != null) tv_credits_exhausted.bindCreditsExhaustedMessage(exhausted, this)
        else tv_credits_exhausted.visibility = View.GONE
    }

    override fun showLiveRechargeSuccess() {
        showToast(getString(R.string.recharge_successful))
        // Reloading shows the balance after the recharge.
        loadDetails()
    }

    override fun showSmsRechargeSuccess() {
        showToast(getString(R.string.recharge_successful))
        loadDetails()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
