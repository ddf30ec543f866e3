/*
 * Checks the coupon screens, each opened through launchScreen with a deeplink that names the
 * screen and the coupon code WELCOME10. The coupon getter reads the server's coupon map on every
 * access, so assertions see the changes the screen made. The tests switch the coupon off, change
 * its limits, have limits refused, delete it after confirmation, page through its redemptions, and
 * inject presenters built by their factories.
 */
package co.classplus.app.ui.tutor.couponManagement

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.attestation.rx.SchedulerProvider
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.classplus.app.ui.tutor.launchScreen
import co.classplus.app.waitFor
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.tutor.coupon.create.CreateCouponMembersInjector
import ui.tutor.coupon.create.CreateCouponPresenter
import ui.tutor.coupon.create.CreateCouponPresenterFactory
import ui.tutor.coupon.studentselection.CouponStudentSelectionMembersInjector
import ui.tutor.coupon.studentselection.CouponStudentSelectionPresenter
import ui.tutor.coupon.studentselection.CouponStudentSelectionPresenterFactory

@RunWith(RobolectricTestRunner::class)
class CouponScreensTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * Being a getter rather than a stored value, each read goes back to the map and sees the
     * latest edit; the !! fails once the coupon has been deleted.
     */
    private val coupon get() = api.server.coupons.coupons["WELCOME10"]!!

    private fun openDetails(): CouponDetails {
        val screen = launchScreen("CouponDetails", "WELCOME10", CouponDetails::class.java)
        // The coupon name being set marks the details as loaded; reads made earlier would find
        // empty views.
        waitFor { screen.findViewById<TextView>(R.id.tv_coupon_name).text == "Welcome offer" }
        return screen
    }

    /**
     * Each limit has its own field and save button, so the caller passes both ids along with the
     * text to enter.
     */
    private fun CouponDetails.edit(field: Int, button: Int, value: String) {
        findViewById<EditText>(field).setText(value)
        findViewById<Button>(button).performClick()
    }

    @Test
    fun aCouponIsShownSwitchedOffAndItsLimitsChanged() {
        val screen = openDetails()
        assertEquals("Created by Asha Verma (Self)", screen.findViewById<TextView>(R.id.tv_created_by).text)
        // The coupon starts with 23 redemptions, which the total-limit rule in the next test
        // relies on.
        assertEquals("Redeemed 23 times", screen.findViewById<TextView>(R.id.tv_redeem_count).text)
        screen.findViewById<SwitchCompat>(R.id.switch_active).performClick()
        waitFor { ShadowToast.showedToast("Coupon deactivated") }
        assertEquals(false, coupon.isActive)
        screen.edit(R.id.et_total_limit, R.id.btn_total_limit, "50")
        waitFor { coupon.totalLimit == 50 }
        screen.edit(R.id.et_user_limit, R.id.btn_user_limit, "2")
        waitFor { coupon.userLimit == 2 }
        screen.edit(R.id.et_min_cart, R.id.btn_min_cart, "250.5")
        // 250.5 is compared as a Float, and the field must show the same text again once the save
        // has gone through.
        waitFor { coupon.minimumCartValueAllowed == 250.5f }
        waitFor { screen.findViewById<EditText>(R.id.et_min_cart).text.toString() == "250.5" }
    }

    @Test
    fun aLimitTheRulesRefuseIsShownAndNotStored() {
        val screen = openDetails()
        screen.edit(R.id.et_total_limit, R.id.btn_total_limit, "5")
        // 5 is below the 23 redemptions already made, so the total limit is refused.
        waitFor { ShadowToast.showedToast("The total limit cannot be less than the 23 redemptions made") }
        screen.edit(R.id.et_user_limit, R.id.btn_user_limit, "101")
        // 101 is above the total limit of 100, so the per-user limit is refused.
        waitFor { ShadowToast.showedToast("The limit per user cannot be more than the total limit") }
        // Neither refused value reaches the server: the limits stay at 100 and 1.
        assertEquals(100, coupon.totalLimit)
        assertEquals(1, coupon.userLimit)
    }

    @Test
    fun aCouponIsDeletedOnlyOnceConfirmed() {
        val screen = openDetails()
        screen.findViewById<Button>(R.id.btn_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling leaves the coupon on the server; only the positive button of a second dialog
        // deletes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(api.server.coupons.coupons.containsKey("WELCOME10"))
        screen.findViewById<Button>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals("Coupon deleted", ShadowToast.getTextOfLatestToast())
        assertFalse(api.server.coupons.coupons.containsKey("WELCOME10"))
    }

    @Test
    fun theRedemptionsLoadAPageAtATime() {
        val screen = launchScreen("CouponUsageDetails", "WELCOME10", CouponUsageDetails::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_redemptions)
        // The first page holds 20 of the 23 redemptions.
        waitFor { list.adapter!!.itemCount == 20 }
        // Exact measure specs give the list a 1000 by 800 box, so its first rows exist as child
        // views that can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 800)
        val first = list.getChildAt(0)
        assertEquals("Student 1", first.findViewById<TextView>(R.id.studentName).text)
        assertEquals("Class 10 Maths", first.findViewById<TextView>(R.id.courseName).text)
        first.findViewById<View>(R.id.itemParentLayout).performClick()
        assertEquals("Discount ₹101.00 on an order of ₹1010.00", ShadowToast.getTextOfLatestToast())
        // Scrolling far past the end makes the list fetch the next page, which brings the count to
        // 23 with the last 3.
        list.scrollBy(0, 100_000)
        waitFor { list.adapter!!.itemCount == 23 }
    }

    @Test
    fun createCouponAndStudentSelectionGetTheirPresentersFromTheirFactories() {
        // Only create() is run, so the activity exists and its presenter is then set by hand.
        val create = Robolectric.buildActivity(CreateCoupon::class.java).create().get()
        // The injector gets a function that builds the presenter through its factory from the
        // activity's dataManager, a new SchedulerProvider and a new CompositeDisposable;
        // injectMembers then sets it on the activity.
        CreateCouponMembersInjector { CreateCouponPresenterFactory.newInstance(create.dataManager, SchedulerProvider(), CompositeDisposable()) }.injectMembers(create)
        assertTrue(create.presenter is CreateCouponPresenter<*>)
        val selection = Robolectric.buildActivity(CouponStudentSelection::class.java).create().get()
        CouponStudentSelectionMembersInjector { CouponStudentSelectionPresenterFactory.newInstance(selection.dataManager, SchedulerProvider(), CompositeDisposable()) }
            .injectMembers(selection)
        assertTrue(selection.presenter is CouponStudentSelectionPresenter<*>)
    }
}
