package app.ui.selection.dialog

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentMethodSheetTest {
    @get:Rule
    val api = ApiStandIn()

    // A payment link: its gateways, the cart to make and the course it pays for
    private fun launch() = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", Gson().toJson(
        DeeplinkModel().apply { screen = "PaymentMethodBottomSheetDialog"; paramOne = "v2/payments/gateways"; paramTwo = "v2/course/cart"; paramThree = "12" }))).setup().get()

    /**
     * The safe cast and the view check make this null when the sheet is not attached or has no
     * view.
     */
    private fun HomeActivity.methods() = (supportFragmentManager.findFragmentByTag("PaymentMethodBottomSheetDialog") as? PaymentMethodBottomSheetDialog)
        ?.view?.findViewById<RecyclerView>(R.id.rv_payment_methods)

    @Test
    fun theServersGatewaysAreListedAndThePickedOneMakesTheCartForCheckout() {
        val home = launch()
        waitFor { home.methods()?.childCount == 1 }
        assertEquals("RAZORPAY", (home.methods()!!.getChildAt(0) as TextView).text.toString())

        home.methods()!!.getChildAt(0).performClick()
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        assertEquals("CART-1", shadowOf(home).nextStartedActivityForResult.intent.getStringExtra("PARAM_CART_ID"))
        val payload = api.store.carts.single()["payload"].toString()
        // The payload is checked as raw JSON text for the picked gateway code and for the course
        // id 12 from paramThree; the payload is passed as the message so it prints on failure.
        assertTrue(payload, payload.contains("\"gatewayCode\":\"RAZORPAY\"") && payload.contains("\"courseList\":[12]"))
        assertNull(home.methods())
        // After a successful pick, the retry layout stays hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_retry_layout).visibility)
    }

    @Test
    fun backClosesTheSheetWithoutACartAndRetryListsTheGatewaysAgain() {
        val home = launch()
        waitFor { home.methods()?.childCount == 1 }
        val sheet = home.supportFragmentManager.findFragmentByTag("PaymentMethodBottomSheetDialog") as PaymentMethodBottomSheetDialog
        // A back key sent to the sheet's own dialog, then idled so the dismissal runs.
        sheet.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.methods())
        assertTrue(api.store.carts.isEmpty())

        // A dismissal without a pick shows the retry layout, and its button must load the gateways
        // again.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_retry_layout).visibility)
        home.findViewById<View>(R.id.btn_retry).performClick()
        waitFor { home.methods()?.childCount == 1 }
    }
}
