/*
 * Covers buying SMS and live-class credits: each test opens SmsRechargeActivity the way a deeplink
 * does, through HomeActivity, enters a number of units, starts the checkout for result and returns
 * a result to the screen. A paid result must be recorded on the server and raise the credits
 * shown, while an unpaid one must leave both unchanged.
 */
package co.classplus.app.ui.tutor.smsrecharge

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.razorpay.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SmsRechargeTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher opens a deeplink's screen, as a link in a notification does
    private fun openFromLauncher(screen: String): SmsRechargeActivity {
        // The deeplink JSON names the screen, home must start SmsRechargeActivity right away, and
        // that started intent, with its extras, is what builds the screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", "{\"screen\":\"$screen\"}")).setup().get()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SmsRechargeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SmsRechargeActivity::class.java, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // Asks for units and goes to the payment screen; returns its request
    private fun SmsRechargeActivity.buy(units: Int): Intent {
        findViewById<EditText>(R.id.et_units).setText(units.toString())
        findViewById<TextView>(R.id.btn_recharge).performClick()
        val payment = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(CheckoutActivity::class.java.name, payment.component!!.className)
        return payment
    }

    @Test
    fun aPaidSmsRechargeIsRecorded() {
        val screen = openFromLauncher("SMS_RECHARGE")
        waitFor { screen.text(R.id.tv_credits_left) == "100 SMS left" }
        // 200 units must be priced at 50.
        val payment = screen.buy(200)
        assertEquals(50L, payment.getLongExtra("PARAM_AMOUNT", 0))
        // Only the test may answer paid: the payment stand-in never does
        shadowOf(screen).receiveResult(payment, Activity.RESULT_OK, Intent().putExtra("PARAM_RAZORPAY_ID", "pay_1"))
        // A paid result adds the 200 units to the 100 the server started with, giving 300.
        waitFor { screen.text(R.id.tv_credits_left) == "300 SMS left" }
        // The one recorded recharge carries the payment id from the result intent.
        assertEquals("pay_1", api.server.notifications.recharges.single().get("paymentId").asString)
    }

    @Test
    fun anUnpaidRechargeIsNotRecorded() {
        val screen = openFromLauncher("SMS_RECHARGE")
        waitFor { screen.text(R.id.tv_credits_left) == "100 SMS left" }
        val payment = screen.buy(200)
        // The checkout is set up but never paid, so its result stays RESULT_CANCELED.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, payment).setup().get()
        shadowOf(screen).receiveResult(payment, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        assertEquals("Payment not completed. The payment was not made.", ShadowToast.getTextOfLatestToast())
        assertTrue(api.server.notifications.recharges.isEmpty())
        // Nothing is recorded and the count stays at the server's 100.
        assertEquals(100L, api.server.notifications.smsLeft)
    }

    @Test
    fun exhaustedLiveCreditsOfferTheirRechargeWhichIsRecordedOncePaid() {
        val screen = openFromLauncher("LIVE_RECHARGE")
        waitFor { screen.text(R.id.tv_credits_left) == "0 live class credits left" }
        val message = screen.findViewById<TextView>(R.id.tv_credits_exhausted)
        // The message must carry exactly one clickable span, and tapping it must open the recharge
        // screen again.
        assertEquals("Your live class credits are used up. Recharge now", message.text.toString())
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        assertEquals(SmsRechargeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // 10 units bring the credits from 0 to 10, and a total of 20 means 2 per credit.
        val payment = screen.buy(10)
        shadowOf(screen).receiveResult(payment, Activity.RESULT_OK, Intent().putExtra("PARAM_RAZORPAY_ID", "pay_2"))
        waitFor { screen.text(R.id.tv_credits_left) == "10 live class credits left" }
        assertEquals(20L, api.server.notifications.recharges.single().get("totalAmount").asLong)
    }
}
