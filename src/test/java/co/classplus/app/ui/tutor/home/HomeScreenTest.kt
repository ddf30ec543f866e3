/*
 * Exercises HomeActivity against the API rule: storing the user and organisation, the force-update
 * check, a failed load and its retry, token refresh and logout, deeplink actions, and coupon,
 * gateway and cart calls through HomeViewModel. Tests seed and read the classplus_prefs
 * SharedPreferences directly, so the tokens stored there decide how the screen's calls are
 * authorised. loaded() is the shared readiness check: the organisation's name as the toolbar title
 * and three bottom tabs.
 */
package co.classplus.app.ui.tutor.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.home.viewmodel.HomeViewModel
import app.ui.login.ResourceStatus
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.razorpay.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * Mode 0 is MODE_PRIVATE, and the getter reads from the current test's application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("classplus_prefs", 0)

    /**
     * setup() runs the activity through create, start and resume, so its loads have begun when
     * this returns.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    private fun HomeActivity.tabs() = findViewById<BottomNavigationView>(R.id.bottom_view).menu

    /**
     * The same owner and factory return the instance the screen itself observes, so values posted
     * by the screen show up here.
     */
    private fun HomeActivity.viewModel() = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]

    private fun HomeActivity.loaded() = supportActionBar?.title == "Sunrise Coaching" && tabs().size() == 3

    @Test
    fun theUserAndOrganisationAreStoredAndTheTabOnShowIsRemembered() {
        val home = launch()
        waitFor { home.loaded() }
        assertEquals("Asha Verma", prefs.getString("UserName", null))
        assertEquals(501, prefs.getInt("TutorId", -1))
        assertEquals("Sunrise Coaching", prefs.getString("OrgName", null))
        // The stored organisation JSON must hold its theme colour.
        assertTrue(prefs.getString("OrgDetailsJson", null)!!.contains("#1E88E5"))
        // Setting item id 2 must move the pager to page 2, and the next launch must restore that
        // tab from storage.
        home.findViewById<BottomNavigationView>(R.id.bottom_view).selectedItemId = 2
        assertEquals(2, home.findViewById<ViewPager>(R.id.view_pager_home).currentItem)

        val again = launch()
        waitFor { again.loaded() }
        assertEquals(2, again.findViewById<BottomNavigationView>(R.id.bottom_view).selectedItemId)
    }

    @Test
    fun aForcedUpdateIsShownOnlyWhenTheServersVersionIsNewer() {
        val current = launch()
        // The wait includes the force-update answer, so an empty dialog list means the server's
        // version was judged not newer.
        waitFor { current.viewModel().forceUpdateLiveData.value != null && current.loaded() }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())

        api.store.latestVersion = "1.10.0"
        launch()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Version 1.10.0 is available. Please update the app.",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aFailedLoadIsShownWithARetryThatMakesTheCallAgain() {
        // With the server stopped, the first load fails and the retry layout shows.
        api.server.stop()
        val home = launch()
        val retry = home.findViewById<View>(R.id.ll_retry_layout)
        waitFor { retry.visibility == View.VISIBLE }
        api.restart()
        // The retry is clicked again on every poll while the layout still shows, in case a click
        // lands before the restarted server answers; the wait ends when the three tabs load.
        waitFor {
            if (retry.visibility == View.VISIBLE) home.findViewById<View>(R.id.btn_retry).performClick()
            home.tabs().size() == 3
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallsMadeAgain() {
        // The server answers 401 to a token it does not hold as a session, so the app must refresh
        // the token and repeat its calls.
        prefs.edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit()
        val home = launch()
        waitFor { home.loaded() }
        val token = prefs.getString("PREF_KEY_ACCESS_TOKEN", null)!!
        // The new token must start with token- and be a session the server holds.
        assertTrue(token.startsWith("token-") && api.store.sessions.containsKey(token))
    }

    @Test
    fun aSessionThatCannotBeRefreshedIsLoggedOutAndCleared() {
        // The refresh token is also rejected here, so the app must log out: a toast, then the
        // access token and user type removed and the Intercom client logged out.
        prefs.edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").putString("RefreshToken", "revoked").commit()
        launch()
        waitFor { ShadowToast.showedToast("You have been logged out") }
        assertNull(prefs.getString("PREF_KEY_ACCESS_TOKEN", null))
        assertFalse(prefs.contains("UserType"))
        assertFalse(io.intercom.android.sdk.Intercom.client().isLoggedIn)
    }

    @Test
    fun aDeeplinkActionRunsOnTheServer() {
        launch(Intent(Intent.ACTION_MAIN).putExtra("PARAM_ACTION_PATH", "v2/notifications/actions/7"))
        waitFor { ShadowToast.showedToast("Reminder sent to the batch") }
        // After the action runs, the server no longer holds it among its pending actions.
        assertFalse(api.store.actions.containsKey("v2/notifications/actions/7"))
    }

    @Test
    fun couponsGatewaysAndCartReachTheServerAndThePaymentStaysUnpaid() {
        val home = launch()
        val viewModel = home.viewModel()
        viewModel.applyCoupon("WELCOME10", arrayListOf("12"))
        waitFor { viewModel.couponLiveData.value?.status == ResourceStatus.SUCCESS }
        // WELCOME10 gives a discount of 10; an unknown code ends in ERROR carrying the server's
        // message.
        assertEquals(10, viewModel.couponLiveData.value!!.data!!.discount)
        viewModel.applyCoupon("NOPE", arrayListOf("12"))
        waitFor { viewModel.couponLiveData.value?.status == ResourceStatus.ERROR }
        assertEquals("This coupon is not valid", viewModel.couponLiveData.value!!.error!!.exception!!.errorMessage)

        // paramOne carries the endpoint path that the gateway list is fetched from.
        viewModel.fetchGateways(DeeplinkModel().apply { paramOne = "v2/payments/gateways" })
        waitFor { viewModel.gatewaysLiveData.value?.status == ResourceStatus.SUCCESS }
        assertEquals(listOf("RAZORPAY"), viewModel.gatewaysLiveData.value!!.data!!.gateways)

        viewModel.fetchCart("v2/course/cart", null, arrayListOf(12), "WELCOME10", 900, null, null, null, null, null, null, null, null)
        // The cart call is done once the payment screen has been started for result, and by then
        // the server must hold exactly one cart, CART-1.
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        assertEquals(1, api.store.carts.size)
        val payment = shadowOf(home).nextStartedActivityForResult
        assertEquals("CART-1", payment.intent.getStringExtra("PARAM_CART_ID"))
        // The checkout activity is only created and never paid, so its result code stays at the
        // default RESULT_CANCELED; passing that result back to home must show the not-completed
        // toast.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, payment.intent).create().get()
        shadowOf(home).receiveResult(payment.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).resultCode)
        assertEquals("Payment not completed. The payment was not made.", ShadowToast.getTextOfLatestToast())
    }
}
