/*
 * Tests the fee screens opened through launchScreen: creating records for chosen students from a
 * structure, naming a student who already has one, updating and deleting a record, tax in the
 * totals, retrying a failed fetch, and the EMI switch on the structure list. Results are checked
 * both in the screen's text and in the api rule's fee records and settings. openRecord opens the
 * instalment screen for a record id and waits until the student name is shown.
 */
package co.classplus.app.ui.tutor.feemanagement

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.classplus.app.ui.tutor.launchScreen
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeeScreensTest {
    @get:Rule
    val api = ApiStandIn()

    private fun openRecord(id: Int): PaymentsInstallmentsActivity {
        val screen = launchScreen("PaymentsInstallmentsActivity", id.toString(), PaymentsInstallmentsActivity::class.java)
        waitFor { screen.text(R.id.tv_student_name) == "Ravi Kumar" }
        return screen
    }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Instalments are the children of the instalment layout in order, each one a CheckBox, so
     * index 1 is the second instalment.
     */
    private fun PaymentsInstallmentsActivity.instalment(index: Int) = findViewById<LinearLayout>(R.id.ll_instalments).getChildAt(index) as CheckBox

    @Test
    fun aRecordIsCreatedForTheSelectedStudentsFromAStructure() {
        // The deeplink's paramOne carries the selected students as a JSON array string.
        val students = """[{"studentId":202,"name":"Priya Shah"},{"studentId":203,"name":"Aman Gupta"}]"""
        val records = launchScreen("FeeRecordActivity", students, FeeRecordActivity::class.java)
        val rows = records.findViewById<LinearLayout>(R.id.ll_structures)
        waitFor { rows.childCount == 2 }
        // The EMI switch stays hidden on the record screen.
        assertEquals(View.GONE, records.findViewById<View>(R.id.switch_ez_emi).visibility)
        rows.getChildAt(0).performClick()
        // Tapping a structure row starts the instalment screen, which is built here from the
        // intent the record screen started.
        val screen = Robolectric.buildActivity(PaymentsInstallmentsActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        // With two students, the name reads as the first student and a count of the rest.
        assertEquals("Priya Shah and 1 more", screen.text(R.id.tv_student_name))
        assertEquals("Unpaid: 12000.00", screen.text(R.id.tv_unpaid_amount))
        assertFalse(screen.instalment(0).isEnabled) // the create call sends no paid flag: nothing to tick
        screen.findViewById<Button>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        assertEquals("Fee record created", ShadowToast.getTextOfLatestToast())
        val created = api.server.fees.records.values.filter { it.student.studentId in listOf(202, 203) }
        assertEquals(2, created.size)
        // The structure's 12000 is split into two instalments of 6000, and each selected student
        // gets a record of the full 12000.
        assertEquals(listOf(6000.0, 6000.0), created[0].instalments.map { it.instalmentAmount })
        assertEquals(12000.0, created[1].amount, 0.0)
    }

    @Test
    fun aStudentWhoHasTheRecordAlreadyIsNamed() {
        val records = launchScreen("FeeRecordActivity", """[{"studentId":201,"name":"Ravi Kumar"}]""", FeeRecordActivity::class.java)
        waitFor { records.findViewById<LinearLayout>(R.id.ll_structures).childCount == 2 }
        records.findViewById<LinearLayout>(R.id.ll_structures).getChildAt(0).performClick()
        val screen = Robolectric.buildActivity(PaymentsInstallmentsActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        waitFor { shownAlerts().isNotEmpty() }
        assertEquals("Ravi Kumar already had this fee record", shownAlerts().last().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refused student gets no new record, so the store keeps its single record.
        assertEquals(1, api.server.fees.records.size)
    }

    @Test
    fun aRecordIsFetchedUpdatedWithAPaidInstalmentAndDeleted() {
        val screen = openRecord(1)
        // The record is saved with a discount of 1000 and an amount of 11000, and instalment 1 is
        // ticked; with instalment 0 already paid, the store holds an amountPaid of 12000, two
        // times 6000.
        screen.findViewById<EditText>(R.id.et_discount).setText("1000")
        screen.findViewById<EditText>(R.id.et_amount).setText("11000")
        screen.instalment(1).performClick()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        assertEquals("Fee record updated", ShadowToast.getTextOfLatestToast())
        val record = api.server.fees.records[1]!!
        assertEquals(listOf(1000.0, 11000.0, 12000.0), listOf(record.discount, record.amount, record.amountPaid))
        assertEquals(listOf(1, 1), record.instalments.map { it.isPaid })
        val again = openRecord(1)
        // Due is the amount less what has been paid: 11000 − 12000 gives −1000.00.
        assertEquals("Due: -1000.00", again.text(R.id.tv_due_amount))
        again.findViewById<Button>(R.id.btn_delete).performClick()
        waitFor { again.isFinishing }
        assertEquals("Fee record deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(0, api.server.fees.records.size)
    }

    @Test
    fun theSumsAddTaxOnlyWhenFeesExcludeIt() {
        api.server.fees.settings["tax"] = 12.5f
        val screen = openRecord(1)
        // Of the 12000, the 6000 of instalment 0 is paid, so 6000 is due and unpaid; with the 12.5
        // % tax added, the total payable is 12000 + 1500 = 13500.
        assertEquals("Due: 6000.00", screen.text(R.id.tv_due_amount))
        assertEquals("Unpaid: 6000.00", screen.text(R.id.tv_unpaid_amount))
        // the screen loads the tax from the fee settings itself
        waitFor { screen.text(R.id.tv_total_payable) == "Total payable: 13500.00" }
        screen.instalment(1).performClick()
        // The unpaid sum follows the tick at once, 6000 − 6000 = 0.00, before anything is saved.
        assertEquals("Unpaid: 0.00", screen.text(R.id.tv_unpaid_amount))
        // With taxType 1 on the record, a fresh open leaves the tax out and shows the bare
        // 12000.00.
        api.server.fees.records[1]!!.taxType = 1
        assertEquals("Total payable: 12000.00", openRecord(1).text(R.id.tv_total_payable))
    }

    @Test
    fun aFailedFetchIsRetriedByItsTag() {
        api.server.stop()
        // With serverUp false, launchScreen skips its wait on the user name, which a stopped
        // server would never fill in.
        val screen = launchScreen("PaymentsInstallmentsActivity", "1", PaymentsInstallmentsActivity::class.java, serverUp = false)
        waitFor { shownAlerts().isNotEmpty() }
        // While the loads fail, the content layout stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_content).visibility)
        api.restart()
        // the failed calls' dialogs (the launcher's own among them) retried until the record shows
        retryUntil { screen.text(R.id.tv_student_name) == "Ravi Kumar" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_content).visibility)
    }

    @Test
    fun ezEmiStaysSwitchedAfterAReload() {
        api.server.fees.settings["ezEMIAvailable"] = 1
        val screen = launchScreen("FeeStructureActivity", null, FeeStructureActivity::class.java)
        val rows = screen.findViewById<LinearLayout>(R.id.ll_structures)
        waitFor { rows.childCount == 2 }
        // A row reads the name, the amount and the instalment count, separated by middle dots.
        assertEquals("Annual fee · 12000.00 · 2 instalments", (rows.getChildAt(0) as TextView).text)
        val switch = screen.findViewById<SwitchCompat>(R.id.switch_ez_emi)
        // EMI is on at the server, so the switch shows as checked once the screen has loaded.
        waitFor { switch.isChecked }
        switch.performClick()
        waitFor { api.server.fees.settings["ezEMIAvailable"] == 0 }
        // switched while the server is away, it is sent by the failure's Retry
        api.server.stop()
        // The alerts are counted first, so the wait notices the new failure dialog rather than one
        // shown earlier.
        val shown = shownAlerts().size
        switch.performClick()
        waitFor { shownAlerts().size > shown }
        api.restart()
        retryUntil { api.server.fees.settings["ezEMIAvailable"] == 1 }
        // A new launch reads the setting back from the server, which shows that the retried change
        // was stored.
        val reloaded = launchScreen("FeeStructureActivity", null, FeeStructureActivity::class.java)
        waitFor { reloaded.findViewById<SwitchCompat>(R.id.switch_ez_emi).isChecked }
    }
}
