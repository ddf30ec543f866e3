/*
 * Robolectric tests of the launcher's Batches tab against the API held by the ApiStandIn rule.
 * openBatchesTab waits for the bottom navigation's three items, selects the Batches item and waits
 * until the BatchesFragment has a view. The tests then read rows laid out by hand, trigger loads
 * and dialogs directly, and compare with api.store.batches. The create test goes through
 * CreateBatchActivity: the code check, the form's checks, three chained list dialogs, and then the
 * result handed back to the tab.
 */
package co.classplus.app.ui.batches

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.batches.list.BatchesFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatchesTabTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher with its Batches tab on show
    private fun openBatchesTab(): Pair<HomeActivity, BatchesFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        waitFor { home.findViewById<BottomNavigationView>(R.id.bottom_view).menu.size() == 3 }
        // selectedItemId takes a menu item's id, not its position, so this selects the item whose
        // id is 1.
        home.findViewById<BottomNavigationView>(R.id.bottom_view).selectedItemId = 1
        waitFor { home.supportFragmentManager.fragments.any { it is BatchesFragment && it.view != null } }
        return home to home.supportFragmentManager.fragments.first { it is BatchesFragment } as BatchesFragment
    }

    private fun BatchesFragment.rows(): List<View> {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_batches)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // childCount covers only the rows bound in the 1000 by 2000 layout.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theBatchesTabListsTheTutorsBatchesAndOpensOne() {
        val (home, batches) = openBatchesTab()
        waitFor { batches.rows().isNotEmpty() }
        // single() makes sure the store starts with exactly one batch.
        val row = batches.rows().single()
        assertEquals("Class 10 Maths", row.text(R.id.tvBatchName))
        assertEquals("2 students", row.text(R.id.tvStudentsCount))
        row.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(BatchDetailsActivity::class.java.name, intent.component!!.className)
        // The batch is passed on by its code, the same extra the resources tests give the
        // launcher.
        assertEquals("MATHS10", intent.getStringExtra("PARAM_BATCH_CODE"))
    }

    @Test
    fun anEmptyListAndAFailedLoadWithRetryAreShown() {
        // Clearing the store before the tab opens gives an empty list, which shows tv_no_batches.
        api.store.batches.clear()
        val (_, batches) = openBatchesTab()
        waitFor { batches.requireView().findViewById<View>(R.id.tv_no_batches).visibility == View.VISIBLE }
        // With the server stopped, the refresh flag is set by hand and fetchBatches is called on
        // the presenter, as a pull would do. The failed load shows an alert.
        api.server.stop()
        batches.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_batches).isRefreshing = true
        batches.presenter.fetchBatches()
        waitFor { shownAlerts().isNotEmpty() }
        // The batches are cleared again after the restart, so the retry started by the alert's
        // positive button loads an empty list and the empty view shows.
        api.restart()
        api.store.batches.clear()
        shownAlerts().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { batches.requireView().findViewById<View>(R.id.tv_no_batches).visibility == View.VISIBLE }
    }

    // The create form from the tab's add button: lists, code check, the server's checks, then the new batch in the tab
    @Test
    fun aBatchIsCreatedFromTheTabAndAppearsInIt() {
        val (home, batches) = openBatchesTab()
        batches.requireView().findViewById<View>(R.id.btn_add_batch).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CreateBatchActivity::class.java.name, intent.component!!.className)
        val create = Robolectric.buildActivity(CreateBatchActivity::class.java, intent).setup().get()
        val code = create.findViewById<EditText>(R.id.et_batch_code)
        // MATHS10 already exists, so the status reads as taken; PHY11 is free. Both checks finish
        // asynchronously, hence the waits.
        code.setText("MATHS10")
        waitFor { create.findViewById<TextView>(R.id.tv_code_status).text == create.getString(R.string.batch_code_taken) }
        code.setText("PHY11")
        waitFor { create.findViewById<TextView>(R.id.tv_code_status).text == create.getString(R.string.batch_code_available) }

        create.findViewById<View>(R.id.btn_create_batch).performClick()
        // Creating without a name shows a message dialog, which is dismissed before the form goes
        // on.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "Please enter the batch name" }
        ShadowDialog.getLatestDialog().dismiss()

        // The category is chosen through three list dialogs in turn, each opened after the
        // previous pick. The first item of the newest dialog tells which step is showing.
        create.findViewById<TextView>(R.id.tv_category).performClick()
        chooseFromList("School")
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing && it.listView?.adapter?.getItem(0) == "Class 10" } }
        chooseFromList("Class 10")
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing && it.listView?.adapter?.getItem(0) == "Maths" } }
        chooseFromList("Maths")
        assertEquals("Maths", create.findViewById<TextView>(R.id.tv_subject).text.toString())

        create.findViewById<EditText>(R.id.et_batch_name).setText("Class 11 Physics")
        create.findViewById<View>(R.id.btn_create_batch).performClick()
        waitFor { create.isFinishing }
        // The new batch is stored under its code, PHY11.
        assertEquals("Class 11 Physics", api.store.batches["PHY11"]!!.name)
        // The finished screen's result is not passed on by Robolectric, so onActivityResult is
        // called on the fragment itself. After it the list reloads to two rows.
        batches.onActivityResult(4311, android.app.Activity.RESULT_OK, null)
        waitFor { batches.rows().size == 2 }
        assertTrue(batches.rows().any { it.text(R.id.tvBatchName) == "Class 11 Physics" })
    }

    /**
     * Finds the item's position by comparing adapter items with the text; first throws if none
     * matches. performItemClick runs the list's click listener for that position.
     */
    private fun chooseFromList(item: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val position = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == item }
        shadowOf(dialog.listView).performItemClick(position)
    }
}
