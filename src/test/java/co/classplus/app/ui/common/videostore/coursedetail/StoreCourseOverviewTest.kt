/*
 * Covers a store course's detail screen. openCourseWithBatches opens the first store course
 * through openCourse and waits for its batch list to fill. batch creates and binds a fresh view
 * holder for a row and reads seven text fields from it, and pay clicks Pay Now and returns the
 * checkout intent the course screen started for a result. The purchase tests feed a result for
 * that intent back through receiveResult, once from a real CheckoutActivity left unfinished and
 * once as a hand-made RESULT_OK with a payment id. Each then checks the server's purchases and the
 * first store course's isPurchased flag.
 */
package co.classplus.app.ui.common.videostore.coursedetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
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
class StoreCourseOverviewTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher's Store tab, a tap on its first course, and the course screen that it opens with the course's batches
    private fun openCourseWithBatches(): CourseDetailActivity {
        val course = openCourse()
        // The nullable lookup and the default of 0 keep the wait going while the batch list is not
        // yet inflated or has no adapter.
        waitFor { (course.findViewById<RecyclerView?>(R.id.rv_course_batches)?.adapter?.itemCount ?: 0) > 0 }
        return course
    }

    // A batch's row as the list's adapter binds it
    private fun CourseDetailActivity.batch(row: Int) = findViewById<RecyclerView>(R.id.rv_course_batches).let { list ->
        list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, row) }.itemView }.let { item ->
        listOf(R.id.tv_batch_name, R.id.tv_course_name, R.id.tv_subject_name, R.id.tv_tutor_name, R.id.tv_num_videos, R.id.tv_num_files, R.id.tv_num_tests)
            .map { item.findViewById<TextView>(it).text.toString() }
    }

    // The payment screen that paying for the course opens, with its price less the discount
    private fun pay(course: CourseDetailActivity): Intent {
        waitFor { course.findViewById<View>(R.id.btn_pay_now).visibility == View.VISIBLE }
        course.findViewById<View>(R.id.btn_pay_now).performClick()
        // The request intent is kept because receiveResult needs this same intent to route the
        // answer back to the course screen.
        val payment = shadowOf(course).nextStartedActivityForResult.intent
        assertEquals(CheckoutActivity::class.java.name, payment.component!!.className)
        // The amount is read as a Long with 0 as default, so a missing extra fails the assertion
        // as 0 rather than throwing.
        assertEquals(800L, payment.getLongExtra("PARAM_AMOUNT", 0))
        return payment
    }

    @Test
    fun theCourseShowsItsBatchesWithTheirContentCounts() {
        val course = openCourseWithBatches()
        assertEquals(2, course.findViewById<RecyclerView>(R.id.rv_course_batches).adapter!!.itemCount)
        assertEquals(listOf("Maths 10 Morning", "Class 10", "Algebra", "Asha Verma", "12 videos", "1 file", "3 tests"), course.batch(0))
        assertEquals(listOf("Maths 10 Evening", "Class 10", "Geometry", "Asha Verma", "1 video", "4 files", "0 tests"), course.batch(1))
    }

    @Test
    fun anUnpaidPurchaseIsNotRecorded() {
        val course = openCourseWithBatches()
        val payment = pay(course)
        // The checkout is set up with the real intent but never completed, and whatever result
        // code and intent its shadow holds are handed back unchanged; the course screen must treat
        // that as unpaid.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, payment).setup().get()
        shadowOf(course).receiveResult(payment, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        assertEquals("Payment not completed. The payment was not made.", ShadowToast.getTextOfLatestToast())
        assertTrue(api.server.courses.purchases.isEmpty())
        // The first course entry of the store routes keeps isPurchased at 0, so no purchase
        // reached the server.
        assertEquals(0, api.server.storeRoutes.courses[0]["isPurchased"])
    }

    @Test
    fun aPaidPurchaseIsRecorded() {
        val course = openCourseWithBatches()
        val payment = pay(course)
        // Only the test may answer paid: the payment stand-in never does
        shadowOf(course).receiveResult(payment, Activity.RESULT_OK, Intent().putExtra("PARAM_RAZORPAY_ID", "pay_2"))
        // Recording the purchase is a server call made after the result arrives, so the test waits
        // for its toast.
        waitFor { ShadowToast.showedToast("Course purchased") }
        val purchase = api.server.courses.purchases.single()
        // The posted body is read through its JSON accessors, so it must carry course 1, the
        // payment id from the result extra and the 800 amount checked in pay.
        assertEquals(listOf(1, "pay_2", 800L), listOf(purchase["courseId"].asInt, purchase["paymentTransactionId"].asString, purchase["totalAmount"].asLong))
        assertEquals(1, api.server.storeRoutes.courses[0]["isPurchased"])
        // After the purchase the Buy button is hidden as GONE, not just INVISIBLE.
        waitFor { course.findViewById<View>(R.id.btn_buy).visibility == View.GONE }
    }
}
