/*
 * Exercises the timetable tab of the batch screen and the class forms it opens. openBatch launches
 * home with a batch code, builds the started batch screen, waits for its title and tabs, and
 * selects tab 1. showDay then picks a day tab and waits for the fragment's tabId to match. Helpers
 * read the day's rows and the overview header, and open the per-row options sheet. Each test adds,
 * edits, removes or fails to load classes, then checks both the rows shown and the api rule's
 * store.
 */
package co.classplus.app.ui.tutor.batchdetails

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import apiserver.Store
import app.batch.timetable.BatchTimingsFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.ui.tutor.createclass.CreateClassActivity
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BatchTimetableTest {
    @get:Rule
    val api = ApiStandIn()

    private fun openBatch(): BatchDetailsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        val intent = shadowOf(home).nextStartedActivity
        // Asserting the class name first makes a wrong launch fail here rather than later as a
        // missing view.
        assertEquals(BatchDetailsActivity::class.java.name, intent.component!!.className)
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        // More than one tab is awaited because tab 1 must exist before it can be selected.
        waitFor { batch.supportActionBar?.title == "Class 10 Maths" && batch.findViewById<TabLayout>(R.id.tab_layout_batch).tabCount > 1 }
        batch.findViewById<TabLayout>(R.id.tab_layout_batch).getTabAt(1)!!.select()
        return batch
    }

    /**
     * Day indexes are tab positions; the test data puts two classes on day 1, none on day 2 and
     * one on day 3.
     */
    private fun BatchDetailsActivity.showDay(day: Int) {
        findViewById<TabLayout>(R.id.tab_layout_days).getTabAt(day)!!.select()
        // The as? cast yields null, and so a false condition, while the container holds another
        // fragment or none.
        waitFor { (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BatchTimingsFragment)?.tabId == day }
    }

    // The views of the day on show
    private fun <T : View> BatchDetailsActivity.view(id: Int): T =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById(id)

    private fun BatchDetailsActivity.times(): List<String> {
        val list = view<RecyclerView>(R.id.recyclerView)
        // A hidden list, or one without an adapter, counts as having no rows, so a wait on a row
        // count simply keeps going.
        if (list.visibility != View.VISIBLE || list.adapter == null) return emptyList()
        // Measuring the list and laying it out in a 1000 by 2000 box makes it create child views
        // for the rows that fit, and childCount counts only those.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_time).text.toString() }
    }

    // The weekly classes in the overview's header, each row as its adapter binds it
    private fun BatchDetailsActivity.headerTimings(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvTimings) ?: return emptyList()
        // The unchecked cast lets createViewHolder and bindViewHolder take a plain ViewHolder;
        // view type 0 is passed for every row.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        // One holder is created and bound per position, so every item is read even if the header
        // list would not lay it out; each row becomes day and time joined by a space, such as
        // "Monday 09:00 – 10:00".
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
                .run { "${findViewById<TextView>(R.id.tv_day).text} ${findViewById<TextView>(R.id.tv_time).text}" }
        }
    }

    private fun BatchDetailsActivity.openOptions(position: Int) {
        // The position is a child index of the laid-out list, so times() must have run before this
        // is called.
        view<RecyclerView>(R.id.recyclerView).getChildAt(position).findViewById<View>(R.id.iv_options).performClick()
        // The sheet is searched for under the tag "options" in every fragment's child manager, and
        // its view must exist before chooseOption reads it.
        waitFor { supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("options")?.view != null } }
    }

    private fun BatchDetailsActivity.chooseOption(text: String) {
        // firstNotNullOf throws if no fragment holds the sheet, so openOptions has to run first.
        val sheet = supportFragmentManager.fragments.firstNotNullOf { it.childFragmentManager.findFragmentByTag("options") }
        // The sheet's root is treated as a group whose children are all TextViews; the first child
        // whose text matches is clicked.
        val options = sheet.requireView() as android.view.ViewGroup
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == text }.performClick()
    }

    @Test
    fun aDayListsItsClassesFromTheLauncher() {
        val batch = openBatch()
        batch.showDay(1)
        waitFor { batch.times().size == 2 }
        assertEquals(listOf("09:00 – 10:00", "16:00 – 17:30"), batch.times())
    }

    @Test
    fun anEmptyDayShowsTheEmptyState() {
        val batch = openBatch()
        batch.showDay(2)
        waitFor { batch.view<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals("No classes", batch.view<TextView>(R.id.courses_empty_title_text).text.toString())
        assertEquals(View.VISIBLE, batch.view<View>(R.id.empty_button).visibility)
    }

    @Test
    fun aClassIsAddedAndTheDayReloads() {
        val batch = openBatch()
        batch.showDay(2)
        waitFor { batch.view<View>(R.id.empty_view).visibility == View.VISIBLE }
        batch.view<View>(R.id.empty_button).performClick()
        val create = shadowOf(batch).nextStartedActivityForResult
        // The empty state's button starts the create form for a result and passes the day on show,
        // here 2.
        assertEquals(2, create.intent.getIntExtra("PARAM_DAY_SELECTED", -1))
        val form = Robolectric.buildActivity(CreateClassActivity::class.java, create.intent).setup().get()
        form.findViewById<TextView>(R.id.et_start_time).text = "11:00"
        form.findViewById<TextView>(R.id.et_end_time).text = "12:00"
        form.findViewById<View>(R.id.btn_save).performClick()
        // Saving finishes the form with RESULT_OK, and the store then holds exactly one
        // 11:00–12:00 class on day 2.
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals(1, api.store.classes.count { it.day == 2 && it.startTime == "11:00" && it.endTime == "12:00" })
        // The form was built separately, so its result is handed to the batch screen here; the
        // day's list is then awaited to show the new class.
        shadowOf(batch).receiveResult(create.intent, Activity.RESULT_OK, null)
        waitFor { batch.times() == listOf("11:00 – 12:00") }
        // the overview's header shows the batch's weekly classes, the new one among them
        batch.findViewById<TabLayout>(R.id.tab_layout_batch).getTabAt(0)!!.select()
        // Four header rows: two on Monday, the new Tuesday class and one on Wednesday, so day
        // indexes 1, 2 and 3 read as Monday, Tuesday and Wednesday.
        waitFor { batch.headerTimings().size == 4 }
        assertEquals(listOf("Monday 09:00 – 10:00", "Monday 16:00 – 17:30", "Tuesday 11:00 – 12:00", "Wednesday 09:00 – 10:00"), batch.headerTimings())
    }

    @Test
    fun aClassIsEditedAndTheDayReloads() {
        val batch = openBatch()
        batch.showDay(3)
        waitFor { batch.times().size == 1 }
        batch.openOptions(0)
        batch.chooseOption("Edit class")
        val update = shadowOf(batch).nextStartedActivityForResult
        // The edit form receives the row's Timing as a serializable extra, and its 09:00 start
        // identifies the day-3 class.
        assertEquals("09:00", (update.intent.getSerializableExtra("PARAM_TIMING") as Timing).startTime)
        val form = Robolectric.buildActivity(UpdateClassActivity::class.java, update.intent).setup().get()
        form.findViewById<TextView>(R.id.et_end_time).text = "11:15"
        form.findViewById<View>(R.id.btn_save).performClick()
        waitFor { form.isFinishing }
        // single throws unless day 3 still has exactly one class, so the edit must change that
        // class in place rather than add another.
        assertEquals("11:15", api.store.classes.single { it.day == 3 }.endTime)
        shadowOf(batch).receiveResult(update.intent, Activity.RESULT_OK, null)
        waitFor { batch.times() == listOf("09:00 – 11:15") }
    }

    @Test
    fun aClassIsRemovedAfterConfirming() {
        val batch = openBatch()
        batch.showDay(1)
        waitFor { batch.times().size == 2 }
        batch.openOptions(0)
        batch.chooseOption("Remove class")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { batch.times() == listOf("16:00 – 17:30") }
        // The 09:00 class is gone from day 1 in the store, leaving only 16:00.
        assertEquals(listOf("16:00"), api.store.classes.filter { it.day == 1 }.map { it.startTime })
    }

    @Test
    fun aFailedLoadIsShownAndRetriedByItsTag() {
        val batch = openBatch()
        // Clearing every session leaves the store with no token it knows, so the day's load fails
        // with the session-expired message.
        api.store.sessions.clear()
        batch.showDay(1)
        waitFor { shownAlerts().isNotEmpty() }
        val dialog = shownAlerts().last()
        assertEquals("Your session has expired. Please log in again.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The token is restored before the dialog's positive button is pressed, so the retried
        // load succeeds and both day-1 rows return.
        api.store.sessions["tutor-token"] = 101
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { batch.times().size == 2 }
    }

    @Test
    fun onlyTheBatchOwnerMayAddClasses() {
        // A second user, 202, is given its own session token and written into the app's shared
        // preferences before the batch opens, so the screens opened next find 202's token and id
        // there.
        api.store.users[202] = Store.User().apply { id = 202; name = "Ravi"; type = 2 }
        api.store.sessions["ravi-token"] = 202
        RuntimeEnvironment.getApplication().getSharedPreferences("classplus_prefs", 0).edit()
            .putString("PREF_KEY_ACCESS_TOKEN", "ravi-token").putInt("PREF_KEY_USER_ID", 202).commit()
        val batch = openBatch()
        batch.showDay(2)
        waitFor { batch.view<View>(R.id.empty_view).visibility == View.VISIBLE }
        // For user 202 the empty state still shows, but its add button and subtitle are gone.
        assertEquals(View.GONE, batch.view<View>(R.id.empty_button).visibility)
        assertEquals(View.GONE, batch.view<View>(R.id.courses__empty_subtitle_text).visibility)
    }
}
