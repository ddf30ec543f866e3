/*
 * Tests the overview tab of the batch screen, starting each time from the launcher. Each test
 * opens the launcher with a batch code, follows the activity it starts into BatchDetailsActivity
 * and waits for the batch name, because data arrives asynchronously. Tests change api.server state
 * before or after opening to steer the screen. They then check both the views and the server
 * store, so each change is shown to reach the server. Confirmations are answered on the latest
 * shown dialog, so clicks must come in the order the dialogs open.
 */
package app.batch.details.overview

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.waitFor
import co.classplus.app.shownAlerts
import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import app.attestation.DateUtils
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class BatchOverviewTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * Reads the store again on every access, so assertions see the server's current batch. The !!
     * throws once the batch is removed, so the failing-unarchive test never reads it after
     * removing it.
     */
    private val maths get() = api.server.store.batches["MATHS10"]!!

    // From the launcher (which shows the API's errors) to the batch screen, whose first tab is the overview
    private fun open(userType: Int? = null): BatchDetailsActivity {
        // The launcher gets the batch code and starts the batch screen itself. Its started intent
        // is replayed below, so the batch screen gets exactly the extras the launcher built.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        // the launcher saves the user as the server has it: the user's type is changed after that
        userType?.let { waitFor { home.dataManager.userName != null }; home.dataManager.userType = it }
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Once the name shows, the batch has loaded, and callers can read the other fields without
        // waiting.
        waitFor { batch.text(R.id.tvBatchName) == "Class 10 Maths" }
        return batch
    }

    /**
     * Safe calls throughout, so a missing view or null text yields null and a waitFor comparing it
     * keeps polling.
     */
    private fun BatchDetailsActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog, so call it only right
     * after an action that raises a confirmation.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun theOverviewShowsTheBatchItsAttendanceStudentsFacultyAndJoinRequests() {
        // Every expected string comes from the server's MATHS10 data. The notice section stays
        // hidden when the user type is left as saved, unlike the student case below.
        val batch = open()
        assertEquals("MATHS10", batch.text(R.id.tvBatchCode))
        assertEquals("Maths", batch.text(R.id.tvSubjects))
        assertEquals("Class 10", batch.text(R.id.tvCourse))
        assertEquals("1 present, 1 absent", batch.text(R.id.tvAttendanceSummary))
        assertEquals("Students (2)", batch.text(R.id.tvStudentsCount))
        assertEquals("Ravi, Meera", batch.text(R.id.tvStudentsSummary))
        assertEquals("Faculties (1)", batch.text(R.id.tvFacultiesCount))
        assertEquals("1 join requests", batch.text(R.id.tvJoinRequests))
        assertEquals(View.GONE, batch.findViewById<View>(R.id.llNoticeSection).visibility)
    }

    @Test
    fun anArchivedBatchIsUnarchivedOnConfirmation() {
        // Set before opening, so the first load sees the batch as archived and the action button
        // turns into the unarchive action.
        maths.isArchive = 1
        val batch = open()
        waitFor { batch.findViewById<View>(R.id.llArchived).visibility == View.VISIBLE }
        assertEquals("Unarchive batch", batch.text(R.id.btnBatchAction))
        batch.window.decorView.click(R.id.btnBatchAction)
        confirm()
        waitFor { ShadowToast.showedToast("Batch unarchived") }
        // The store object itself changed, so the confirmation reached the server and not only the
        // view.
        assertEquals(0, maths.isArchive)
        waitFor { batch.findViewById<View>(R.id.llArchived).visibility == View.GONE }
    }

    @Test
    fun aFailedUnarchiveShowsTheServersErrorAndTheBatchStaysArchived() {
        maths.isArchive = 1
        val batch = open()
        waitFor { batch.findViewById<View>(R.id.llArchived).visibility == View.VISIBLE }
        // Removed only after the screen has loaded, so the unarchive call fails on the server, its
        // message is shown as a toast, and the archived banner keeps its state.
        api.server.store.batches.remove("MATHS10")
        batch.window.decorView.click(R.id.btnBatchAction)
        confirm()
        waitFor { ShadowToast.showedToast("No batch with code MATHS10") }
        assertEquals(View.VISIBLE, batch.findViewById<View>(R.id.llArchived).visibility)
    }

    @Test
    fun theLiveSessionIsDeletedOnConfirmation() {
        val batch = open()
        // the card may be deleted, not edited: its options icon shows
        assertTrue(batch.findViewById<View>(R.id.liveSession).findViewById<View>(R.id.liveSessionEdit).isShown)
        batch.findViewById<View>(R.id.liveSession).click(R.id.liveSessionEdit)
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.tv_option_2)!!.performClick()
        confirm()
        waitFor { ShadowToast.showedToast("Deleted") }
        assertNull(maths.liveCard)
        waitFor { batch.findViewById<View>(R.id.liveSession).visibility == View.GONE }
    }

    // A student sees the batch's latest notice
    @Test
    fun theLatestNoticeIsShown() {
        val batch = open(userType = 1)
        waitFor { batch.text(R.id.tvDescription) == "Test on Friday" }
        assertEquals("01 May 2024", batch.text(R.id.tvDate))
    }

    @Test
    fun theBatchIsSharedOnWhatsapp() {
        val batch = open()
        batch.window.decorView.click(R.id.ivShare)
        // The share intent names the WhatsApp package and carries the message in the text query
        // parameter of its data URI.
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("Join my batch Class 10 Maths with code MATHS10", intent.data!!.getQueryParameter("text"))
    }

    // Without live credits going live prompts a recharge, which opens the recharge screen; with credits it goes live
    @Test
    fun goLiveFollowsTheLiveCredits() {
        val batch = open()
        batch.findViewById<View>(R.id.liveSession).click(R.id.liveSessionButton)
        // With the server's starting credits, going live raises the recharge alert, and its
        // positive button starts SmsRechargeActivity.
        waitFor { shownAlerts().isNotEmpty() }
        assertEquals("Recharge to go live with your students.", shownAlerts().last().findViewById<TextView>(android.R.id.message)!!.text.toString())
        shownAlerts().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(batch).peekNextStartedActivity() != null }
        assertEquals(SmsRechargeActivity::class.java.name, shadowOf(batch).nextStartedActivity.component!!.className)

        // Credits are raised before a second screen is opened, so that screen loads with them.
        api.server.notifications.liveCreditsLeft = 10
        val again = open()
        again.findViewById<View>(R.id.liveSession).click(R.id.liveSessionButton)
        waitFor { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(LiveSessionActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    // "Mark attendance" marks today's attendance of the batch's students, and marks it again as an update
    @Test
    fun markAttendanceMarksThenUpdatesTodaysAttendance() {
        // The server keys attendance by a fixed prefix, today's date in DateUtils.DATE_FORMAT and
        // a fixed suffix. The test builds the same key to read it back.
        val today = "11/" + DateUtils.formatDate(System.currentTimeMillis(), DateUtils.DATE_FORMAT) + "/0"
        // Round one: the first box starts checked, the click clears it, and the server holds 1 to
        // 0 and 2 to 1. Round two: the box starts cleared as saved, the click checks it, and the
        // server holds 1 to 1 and 2 to 1.
        for ((raviPresent, marked) in listOf(true to mapOf(1 to 0, 2 to 1), false to mapOf(1 to 1, 2 to 1))) {
            val batch = open()
            waitFor { batch.text(R.id.btnBatchAction) == "Mark attendance" }
            batch.window.decorView.click(R.id.btnBatchAction)
            val attendance = Robolectric.buildActivity(AttendanceActivity::class.java, shadowOf(batch).nextStartedActivity).setup().get()
            val students = attendance.findViewById<LinearLayout>(R.id.ll_students)
            waitFor { students.childCount == 2 }
            // Ravi as last marked (present until marked), then changed
            assertEquals(raviPresent, (students.getChildAt(0) as CheckBox).isChecked)
            students.getChildAt(0).performClick()
            attendance.findViewById<View>(R.id.btn_save).performClick()
            waitFor { api.server.notifications.attendance[today] == marked }
        }
        // Only the second save updates a record that already exists.
        waitFor { ShadowToast.showedToast("Attendance updated") }
    }

    @Test
    fun theZoomCardOpensItsLiveClass() {
        val batch = open()
        batch.findViewById<View>(R.id.zoomLiveSession).click(R.id.liveSessionButton)
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals(AgoraLiveClassesActivity::class.java.name, intent.component!!.className)
        // The deeplink extra is a JSON string; only its paramOne entry from the zoom card is
        // checked.
        assertEquals(true, intent.getStringExtra("PARAM_DEEPLINK")!!.contains("\"paramOne\":\"601\""))
    }
}
