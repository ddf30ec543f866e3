/*
 * Robolectric tests that reach Class Events through HomeActivity with a deep link for screen
 * CLASS_EVENTS and paramOne MATHS10. They then build the BatchDetailsActivity that home started
 * and wait until its fragment container holds ClassEventsFragment. The ApiStandIn rule provides
 * store, which the tests seed with classes through addClass, and server, whose notifications
 * record the attendance saved. The tests cover paging of 55 classes, the seven-day strip, marking
 * attendance and seeing it counted, an ongoing class that cannot be opened, and choosing a day.
 */
package app.base.core.ui.tutor.batch.classevents

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import android.view.View
import android.widget.CheckBox
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ClassEventsTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * Each call builds a fresh pair of home and batch activities, so the second call in a test
     * sees the server's updated data.
     */
    private fun openClassEvents(): Pair<BatchDetailsActivity, ClassEventsFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)
            .putExtra("PARAM_DEEPLINK", "{\"screen\":\"CLASS_EVENTS\",\"paramOne\":\"MATHS10\"}")).setup().get()
        // The batch screen is built from the intent that home started for the deep link.
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { batch.supportFragmentManager.findFragmentById(R.id.fragment_container) is ClassEventsFragment }
        return batch to batch.supportFragmentManager.findFragmentById(R.id.fragment_container) as ClassEventsFragment
    }

    /**
     * Measured and laid out at 1000 by 1000 on every call, so view holders exist and
     * findViewHolderForAdapterPosition can return rows.
     */
    private fun ClassEventsFragment.rows() = requireView().findViewById<RecyclerView>(R.id.rv_events).also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }

    @Test
    fun theChosenDaysClassesArePagedAndTheirAttendanceIsMarkedAndCounted() {
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 gives 0 for Sunday; a Tuesday (3)
        // becomes 2.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        // Start times advance 15 minutes per class: i = 0 gives 00:00, i = 5 gives 01:15, and i =
        // 54 gives 13:30.
        for (i in 0 until 55) api.store.addClass(11, today, String.format("%02d:%02d", i / 4, i % 4 * 15), "00:00") // all over: they end at the day's start
        val (batch, events) = openClassEvents()
        val days = events.requireView().findViewById<LinearLayout>(R.id.ll_days)
        // The first page holds 50 of the 55 classes.
        waitFor { events.rows().adapter?.itemCount == 50 }
        assertEquals(7, days.childCount)
        // The strip has seven days with today in the middle, at index 3, tagged with its
        // yyyy-MM-dd date.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time), days.getChildAt(3).tag)
        // Scrolling to the last loaded row makes the list fetch the remaining 5.
        events.rows().scrollToPosition(49)
        waitFor { events.rows().adapter?.itemCount == 55 }
        events.rows().scrollToPosition(0)
        events.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val attendance = shadowOf(batch).nextStartedActivity
        assertEquals(AttendanceActivity::class.java.name, attendance.component!!.className)
        // Batch 11 is the one the classes were added to.
        assertEquals(11, attendance.getIntExtra("PARAM_BATCH_ID", 0))

        // the class's students, Meera marked absent, are saved for that class
        val marking = Robolectric.buildActivity(AttendanceActivity::class.java, attendance).setup().get()
        val students = marking.findViewById<LinearLayout>(R.id.ll_students)
        waitFor { students.childCount == 2 }
        assertEquals(listOf("Ravi Kumar", "Meera Das"), (0 until 2).map { (students.getChildAt(it) as CheckBox).text.toString() })
        students.getChildAt(1).performClick()
        marking.findViewById<View>(R.id.btn_save).performClick()
        // Saving closes the attendance screen and shows this toast.
        waitFor { marking.isFinishing }
        assertTrue(ShadowToast.showedToast("Attendance marked"))
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        // The saved attendance is looked up by batch 11, today's date and the class id the
        // attendance intent carried.
        assertEquals(mapOf(1 to 1, 2 to 0), api.server.notifications.attendance["11/$date/" + attendance.getIntExtra("PARAM_CLASS_ID", 0)])

        // the class events count them
        val (_, again) = openClassEvents()
        // Reopening Class Events shows the saved counts in both the summary and the class's row.
        waitFor { again.requireView().findViewById<TextView>(R.id.tv_student_count).text.toString() == "1 of 2 students present" }
        waitFor { again.rows().findViewHolderForAdapterPosition(0) != null }
        assertEquals("Present - 1/2", again.rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_present).text.toString())
    }

    @Test
    fun aClassOfTodayThatIsNotOverDoesNotOpenItsAttendance() {
        // The class runs from 00:00 to 23:59 today, so it is still ongoing when the test runs,
        // unless that is in the final minute.
        api.store.addClass(11, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, "00:00", "23:59")
        val (batch, events) = openClassEvents()
        waitFor { events.rows().findViewHolderForAdapterPosition(0) != null }
        val row = events.rows().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ongoing", row.findViewById<TextView>(R.id.tv_status).text.toString())
        row.performClick()
        // Tapping the row shows a toast and starts no activity.
        assertEquals("This class is not over yet", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(batch).nextStartedActivity)
    }

    @Test
    fun choosingADayShowsItsClasses() {
        // No classes are added here, so only the seeded data shows.
        val (_, events) = openClassEvents()
        val days = events.requireView().findViewById<LinearLayout>(R.id.ll_days)
        waitFor { days.childCount == 7 }
        // The seeded batch has two classes on Mondays
        val monday = (0 until 7).map { days.getChildAt(it) as TextView }.first { it.text.startsWith("Mon") }
        monday.performClick()
        waitFor { events.rows().adapter?.itemCount == 2 }
        // Of the two Monday classes, the one at 09:00 comes first.
        assertEquals("Class 09:00", events.rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvHeading).text.toString())
    }
}
