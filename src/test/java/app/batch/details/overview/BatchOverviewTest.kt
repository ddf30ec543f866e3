package app.batch.details.overview

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.waitFor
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

    private val maths get() = api.server.store.batches["MATHS10"]!!

    // From the launcher (which shows the API's errors) to the batch screen, whose first tab is the overview
    private fun open(userType: Int? = null): BatchDetailsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        // the launcher saves the user as the server has it: the user's type is changed after that
        userType?.let { waitFor { home.dataManager.userName != null }; home.dataManager.userType = it }
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { batch.text(R.id.tvBatchName) == "Class 10 Maths" }
        return batch
    }

    private fun BatchDetailsActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun theOverviewShowsTheBatchItsAttendanceStudentsFacultyAndJoinRequests() {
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
        maths.isArchive = 1
        val batch = open()
        waitFor { batch.findViewById<View>(R.id.llArchived).visibility == View.VISIBLE }
        assertEquals("Unarchive batch", batch.text(R.id.btnBatchAction))
        batch.window.decorView.click(R.id.btnBatchAction)
        confirm()
        waitFor { ShadowToast.showedToast("Batch unarchived") }
        assertEquals(0, maths.isArchive)
        waitFor { batch.findViewById<View>(R.id.llArchived).visibility == View.GONE }
    }

    @Test
    fun aFailedUnarchiveShowsTheServersErrorAndTheBatchStaysArchived() {
        maths.isArchive = 1
        val batch = open()
        waitFor { batch.findViewById<View>(R.id.llArchived).visibility == View.VISIBLE }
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
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("Join my batch Class 10 Maths with code MATHS10", intent.data!!.getQueryParameter("text"))
    }

    // An organisation that may not hold live classes sees why, and "Recharge now" opens the recharge screen
    @Test
    fun goLiveWithoutLiveClassesLeftOffersARecharge() {
        val batch = open()
        batch.findViewById<View>(R.id.liveSession).click(R.id.liveSessionButton)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Your plan has no live classes left", sheet.findViewById<TextView>(R.id.description_tv)!!.text)
        sheet.findViewById<Button>(R.id.btn_purchase)!!.performClick()
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals(SmsRechargeActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun theZoomCardOpensItsLiveClass() {
        val batch = open()
        batch.findViewById<View>(R.id.zoomLiveSession).click(R.id.liveSessionButton)
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals(AgoraLiveClassesActivity::class.java.name, intent.component!!.className)
        assertEquals(true, intent.getStringExtra("PARAM_DEEPLINK")!!.contains("\"paramOne\":\"601\""))
    }
}
