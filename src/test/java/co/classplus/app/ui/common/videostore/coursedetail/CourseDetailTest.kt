/*
 * These tests cover the course detail screen's Overview tab for tutors and students: course
 * details, related courses, paged live classes, like, add to library, joining a live class, paged
 * coupons and their redemption, purchase through the payment screen, the tutor's actions, a
 * survey's deeplink and the layout on phone-sized screens. `overview` opens a course with
 * `openCourse` and waits until its name is shown. `rows` reads the text of each child of a
 * LinearLayout, so every child must be a `TextView` or the cast throws. `buy` clicks buy and polls
 * until the payment screen is started, then checks the amount the order asks.
 */
package co.classplus.app.ui.common.videostore.coursedetail

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.videostore.courses.ui.CoursesTabFragment
import app.attestation.AppConstants
import co.classplus.app.ApiStandIn
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import com.razorpay.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CourseDetailTest {
    @get:Rule
    val api = ApiStandIn()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the children's texts in layout order; an empty container gives an empty list.
     */
    private fun Activity.rows(id: Int) = findViewById<LinearLayout>(id).let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }

    private fun Activity.click(id: Int) = findViewById<TextView>(id).performClick()

    /**
     * By default this opens row 0 with no `userType`.
     */
    private fun overview(row: Int = 0, userType: Int? = null) = openCourse(row, userType).also { course -> waitFor { course.findViewById<TextView?>(R.id.tv_course_name)?.text?.isNotEmpty() == true } }

    @Test
    fun theOverviewShowsTheCourseItsRelatedCoursesAndPagedLiveClassesAndLikesAddsAndJoins() {
        val course = overview()
        // The course screen has three tabs in this order.
        assertEquals(listOf("Overview", "Content", "Updates"), (0 until 3).map { course.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(it)!!.text.toString() })
        assertEquals("Algebra Foundation", course.text(R.id.tv_course_name))
        assertEquals("₹800", course.text(R.id.tv_course_price))
        waitFor { course.rows(R.id.ll_related_courses) == listOf("Geometry Live", "Trigonometry Plus") }
        // Live classes come 20 at a time; "more" adds the remaining 5.
        waitFor { course.rows(R.id.ll_upcoming_lives).size == 20 }
        course.click(R.id.btn_more_lives)
        waitFor { course.rows(R.id.ll_upcoming_lives).size == 25 }

        course.click(R.id.btn_like)
        waitFor { course.text(R.id.btn_like) == "Unlike" }
        // `likes` is keyed by course id, and course 1 now has one like.
        assertEquals(1, api.server.courses.likes[1])
        course.click(R.id.btn_add_to_library)
        waitFor { api.server.courses.library == listOf(1) }

        course.findViewById<LinearLayout>(R.id.ll_upcoming_lives).getChildAt(0).performClick()
        // `peekNextStartedActivity` waits without removing the intent; the next line removes it.
        waitFor { shadowOf(course).peekNextStartedActivity() != null }
        val join = shadowOf(course).nextStartedActivity
        // Joining records session 501 on the server before the join intent is started.
        assertEquals(listOf(501), api.server.courses.sessions)
        assertEquals(Intent.ACTION_VIEW, join.action)
        assertEquals("https://live.classplus.example/session/501", join.dataString)
    }

    @Test
    fun aCourseThatCannotBeOpenedShowsTheServersAlert() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Opens course 3 directly by the class name stored in
        // `CoursesTabFragment.COURSE_DETAIL_SCREEN`, with the home screen as the context that
        // supplies the package.
        Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent().setClassName(home, CoursesTabFragment.COURSE_DETAIL_SCREEN).putExtra("PARAM_COURSE_ID", 3)).setup()
        // the alert is found among those on show: a progress dialog may be shown after it
        waitFor { shownAlerts().isNotEmpty() }
        assertEquals("Pay the pending instalment to open this course",
            shownAlerts().last().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aFailedLoadIsRetriedFromItsDialog() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The server is stopped before the course screen is built, so its first loads fail.
        api.server.stop()
        val course = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent().setClassName(home, CoursesTabFragment.COURSE_DETAIL_SCREEN).putExtra("PARAM_COURSE_ID", 1)).setup().get()
        waitFor { shownAlerts().isNotEmpty() }
        api.restart()
        // the launcher's own loads may have failed too, each with its retry dialog: every shown one is retried
        retryUntil { course.findViewById<TextView?>(R.id.tv_course_name)?.text.toString() == "Algebra Foundation" }
    }

    @Test
    fun couponsArePagedAppliedAndTheirRedemptionReversed() {
        val course = overview()
        course.click(R.id.btn_view_coupons)
        // Coupons page the same way, 20 at a time and then 5 more.
        waitFor { course.rows(R.id.ll_coupons).size == 20 }
        course.click(R.id.btn_more_coupons)
        waitFor { course.rows(R.id.ll_coupons).size == 25 }

        course.findViewById<EditText>(R.id.et_coupon_code).setText("WELCOME10")
        course.click(R.id.btn_apply_coupon)
        waitFor { course.text(R.id.tv_coupon_applied) == "WELCOME10 applied" }
        // Applying a coupon marks its redemption "R1" as CLAIMED on the server.
        assertEquals("CLAIMED", api.server.courses.redemptions["R1"]!!["state"])
        // the order asks the ₹800 price less the applied coupon's 10%
        buy(course, 720)
        course.click(R.id.btn_remove_coupon)
        waitFor { course.text(R.id.tv_coupon_applied) == "WELCOME10 removed" }
        // Removing the coupon reverses the same redemption instead of deleting it.
        assertEquals("REVERSED", api.server.courses.redemptions["R1"]!!["state"])
    }

    @Test
    fun aStudentSeesTheLargestDiscountAndTheCouponAlreadyApplied() {
        // The redemption is seeded before the screen opens, so the student sees the coupon already
        // applied.
        api.server.courses.redemptions["R1"] = mutableMapOf<String, Any>("code" to "WELCOME10", "courseId" to "1", "state" to "CLAIMED")
        val course = overview(userType = AppConstants.UserType.STUDENT.value)
        // the best coupon: the largest offer (24%) of the ₹1000 course
        waitFor { course.text(R.id.tv_max_discount) == "Save up to ₹240 with COURSE24" }
        waitFor { course.text(R.id.tv_coupon_applied) == "WELCOME10 applied" }
        // The tutor's action row is hidden for a student.
        assertEquals(View.GONE, course.findViewById<View>(R.id.ll_tutor_actions).visibility)
        // a student's coupons are paged too
        course.click(R.id.btn_view_coupons)
        waitFor { course.rows(R.id.ll_coupons).size == 20 }
        course.click(R.id.btn_more_coupons)
        waitFor { course.rows(R.id.ll_coupons).size == 25 }
        course.click(R.id.btn_remove_coupon)
        waitFor { course.text(R.id.tv_coupon_applied) == "WELCOME10 removed" }
        assertEquals("REVERSED", api.server.courses.redemptions["R1"]!!["state"])
    }

    @Test
    fun anInvalidCouponIsRefused() {
        val course = overview()
        course.findViewById<EditText>(R.id.et_coupon_code).setText("WRONG")
        course.click(R.id.btn_apply_coupon)
        waitFor { ShadowToast.showedToast("WRONG is not a valid coupon") }
        // A refused code leaves no redemption on the server.
        assertTrue(api.server.courses.redemptions.isEmpty())
    }

    // The payment screen that the buy button opens, with the order's signed amount
    private fun buy(course: CourseDetailActivity, amount: Long = 800): Intent {
        course.click(R.id.btn_buy)
        // A local `var` carries the intent out of the `waitFor` lambda. Each poll removes one
        // started intent, so any intent that is not the payment screen is dropped.
        var payment: Intent? = null
        waitFor {
            payment = shadowOf(course).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == CheckoutActivity::class.java.name }
            payment != null
        }
        // A missing amount extra reads as the default 0, so the assertion fails.
        assertEquals(amount, payment!!.getLongExtra("PARAM_AMOUNT", 0))
        return payment!!
    }

    @Test
    fun anUnpaidPurchaseIsNotRecorded() {
        val course = overview()
        val payment = buy(course)
        // The payment screen is built and its result is forwarded without any user action.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, payment).setup().get()
        shadowOf(course).receiveResult(payment, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        assertEquals("Payment not completed. The payment was not made.", ShadowToast.getTextOfLatestToast())
        // An unpaid result records no purchase.
        assertTrue(api.server.courses.purchases.isEmpty())
    }

    @Test
    fun aPaidPurchaseIsRecorded() {
        val course = overview()
        val payment = buy(course)
        // Only the test may answer paid: the payment stand-in never does
        shadowOf(course).receiveResult(payment, Activity.RESULT_OK, Intent().putExtra("PARAM_RAZORPAY_ID", "pay_1"))
        waitFor { course.text(R.id.tv_course_status) == "Course purchased" }
        // The payment id from the result is sent as the purchase's transaction id.
        assertEquals("pay_1", api.server.courses.purchases.single().get("paymentTransactionId").asString)
        // The store's first course is marked purchased.
        assertEquals(1, api.server.storeRoutes.courses[0]["isPurchased"])
    }

    @Test
    fun theTutorPublishesFeaturesSharesAlertsAndDeletesTheCourseAndTheSurveyLinkOpensOnce() {
        // The pending-deeplink flag is set on the application class before the screen opens.
        ClassplusApplication.deeplinkPending = true
        // The survey for COURSE_DETAILS carries a deeplink to the notification centre and a hash
        // "h1".
        api.server.storeRoutes.surveys["COURSE_DETAILS"] = mapOf("type" to 1, "deeplinkHash" to "h1", "deeplink" to mapOf("screen" to "NOTIFICATION_CENTER"))
        val course = overview()
        // the survey check and the overview answer in either order
        waitFor { shadowOf(course).peekNextStartedActivity() != null }
        // The survey's link opens the notification centre.
        assertTrue(shadowOf(course).nextStartedActivity.component!!.className.endsWith("NotificationPanelActivity"))
        course.click(R.id.btn_publish)
        waitFor { course.text(R.id.btn_publish) == "Publish" }
        // Publishing toggles course 1 to 0 on the server, and the button then offers "Publish".
        assertEquals(0, api.server.courses.published[1])
        // reopened, the unpublished course offers to publish it; the survey's link does not open again
        val again = overview()
        waitFor { again.text(R.id.btn_publish) == "Publish" }
        // The second opening starts no activity.
        assertEquals(null, shadowOf(again).nextStartedActivity)
        course.click(R.id.btn_feature)
        waitFor { api.server.courses.featured == listOf(1) }
        course.click(R.id.btn_reseller_permissions)
        // The reseller permission sets `canShareContent` to 1 for course 1.
        waitFor { api.server.courses.permissions[1]?.get("canShareContent")?.asInt == 1 }
        course.click(R.id.btn_instalment_alert)
        waitFor { ShadowToast.showedToast("Instalment alert sent") }
        course.click(R.id.btn_delete_course)
        waitFor { course.isFinishing }
        // Deleting finishes the screen and removes course 1 from the store's list.
        assertTrue(api.server.storeRoutes.courses.none { it["id"] == 1 })
    }

    // Where a view is in its window
    private fun View.box() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @Test
    fun theTutorsActionsShowWholeAboveTheOverviewOnPhoneScreens() {
        // Two phone sizes are checked: 320×470 dp and 360×640 dp.
        for (screen in listOf("w320dp-h470dp", "w360dp-h640dp")) {
            // The new qualifiers apply to activities built after this call, so each pass opens a
            // new screen.
            RuntimeEnvironment.setQualifiers(screen)
            val course = overview()
            val actions = listOf(R.id.btn_publish, R.id.btn_feature, R.id.btn_delete_course, R.id.btn_reseller_permissions, R.id.btn_instalment_alert).map { course.findViewById<View>(it) }
            // The buttons are measured only after a layout pass has given each of them a width.
            waitFor { actions.all { it.width > 0 } }
            val overview = course.findViewById<View>(R.id.course_fragment_container).box()
            for (action in actions) {
                val box = action.box()
                // `UNSPECIFIED` as a measure spec puts no limit on size, so `measuredWidth` is the
                // width the button wants. A laid-out width smaller than that would mean its text
                // is cut.
                action.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Each action must be shown, at least as wide as it wants, inside the window's
                // right edge, and above the top of the overview container.
                assertTrue("$screen ${(action as TextView).text}", action.isShown && box.width() >= action.measuredWidth
                        && box.right <= course.window.decorView.width && box.bottom <= overview.top)
            }
            // The overview container must have a height, and the course name must start above its
            // bottom.
            assertTrue(screen, overview.height() > 0 && course.findViewById<View>(R.id.tv_course_name).box().top < overview.bottom)
        }
    }
}
