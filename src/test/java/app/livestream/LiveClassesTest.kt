/*
 * Tests live-class lists, both in a batch's third tab and in a course. Rows open the matching
 * player, search filters the rows, and deletion goes through the options sheet and a confirmation.
 * The details sheet shows each recording's own data, and the go-live button depends on credits.
 * Most tests start from openLiveTab, which returns once four recordings are listed.
 */
package app.livestream

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import co.classplus.app.ui.common.videostore.coursedetail.openCourse
import app.attestation.DateUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LiveClassesTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * Nullable, so waits can poll before the list view exists.
     */
    private fun BatchDetailsActivity.list() = findViewById<RecyclerView?>(R.id.rv_list)

    /**
     * Waits until the row is bound, because findViewHolderForAdapterPosition returns null until
     * layout reaches that position.
     */
    private fun BatchDetailsActivity.row(position: Int) = list()!!.let { rv ->
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Acts on the most recently shown alert.
     */
    private fun clickDialogButton(button: Int) = shownAlerts().last().getButton(button).performClick()

    @Test
    fun liveClassesAreListedSearchedPlayedByHostAndDeleted() {
        val batch = openLiveTab()
        assertEquals("Total: 4", batch.findViewById<TextView>(R.id.tv_total_count).text.toString())

        batch.row(0).performClick()
        val exo = shadowOf(batch).nextStartedActivity
        assertEquals(OnlineExoPlayerActivity::class.java.name, exo.component!!.className)
        // A server recording plays in OnlineExoPlayerActivity from an HLS path under the
        // api.base.url system property, built from the recording's id.
        assertEquals(System.getProperty("api.base.url") + "live/701/index.m3u8", exo.getStringExtra(co.classplus.app.ui.common.offline.player.ExoPlayerActivity.PARAM_URL))
        batch.row(1).performClick()
        val youtube = shadowOf(batch).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, youtube.component!!.className)
        // The second row is a video, and PlayVideoActivity gets only its video id.
        assertEquals("dQw4w9WgXcQ", youtube.getStringExtra("PARAM_VIDEO_ID"))

        batch.findViewById<SearchView>(R.id.search_view).setQuery("quiz", false)
        // The query narrows four rows to one, so row 0 is the match, and deleting it leaves none.
        waitFor { batch.list()?.adapter?.itemCount == 1 }

        batch.row(0).findViewById<android.view.View>(R.id.iv_content_options).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_option_2).performClick()
        waitFor { shownAlerts().isNotEmpty() }
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        waitFor { batch.list()?.adapter?.itemCount == 0 }
    }

    // The sheet shows the class's own date, its batch's students, its length and who attended
    @Test
    fun aRecordingsDetailsAreItsOwn() {
        val batch = openLiveTab()
        batch.row(0).findViewById<android.view.View>(R.id.iv_content_options).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_option_1).performClick()
        // The first option opens the details sheet after loading, so the latest dialog is polled
        // until it shows the recording's name.
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.tv_live_class_name)?.text == "Quadratic equations" }
        val sheet = ShadowDialog.getLatestDialog()
        // The expected text comes from the same formatter, so it matches in whatever time zone the
        // test runs.
        assertEquals(DateUtils.formatDate(1714550400000, DateUtils.DATE_FORMAT), sheet.findViewById<TextView>(R.id.tv_live_date).text.toString())
        assertEquals("2 students enrolled", sheet.findViewById<TextView>(R.id.tv_student_info_text).text.toString())
        // Here the sheet's list gets no layout pass of its own. Measuring and laying it out
        // creates holders for positions 0 and 1.
        val info = sheet.findViewById<RecyclerView>(R.id.rv_live_info).also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }
        // Position 0 holds the class length and position 1 the number who attended.
        assertEquals(listOf("52 min", "1"), (0 until 2).map { info.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_info_value).text.toString() })
    }

    // A course that holds live classes lists its own recordings in its Live classes tab, streamed from the server
    @Test
    fun aCourseShowsItsLiveClassesInItsOwnTab() {
        val course = openCourse(row = 1) // Geometry Live
        val tabs = course.findViewById<TabLayout>(R.id.tab_layout_course)
        // The course shows four tabs, and the fourth must be Live classes.
        waitFor { tabs.tabCount == 4 }
        assertEquals("Live classes", tabs.getTabAt(3)!!.text.toString())
        tabs.getTabAt(3)!!.select()
        val list = { course.findViewById<RecyclerView?>(R.id.rv_list) }
        waitFor { list()?.adapter?.itemCount == 2 }
        assertEquals("Total: 2", course.findViewById<TextView>(R.id.tv_total_count).text.toString())
        waitFor { list()!!.findViewHolderForAdapterPosition(0) != null }
        val row = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Triangles", row.findViewById<TextView>(R.id.tv_content_name).text.toString())
        row.performClick()
        val exo = shadowOf(course).nextStartedActivity
        assertEquals(OnlineExoPlayerActivity::class.java.name, exo.component!!.className)
        assertEquals(System.getProperty("api.base.url") + "live/801/index.m3u8", exo.getStringExtra(co.classplus.app.ui.common.offline.player.ExoPlayerActivity.PARAM_URL))
    }

    @Test
    fun goingLiveWithNoCreditsShowsTheCreditsTextAndOpensTheRecharge() {
        val batch = openLiveTab()
        // With no credits, the info text warns before the button is pressed.
        waitFor { batch.findViewById<TextView>(R.id.text_info).text.toString() == "Your live class credits are used up. Recharge now" }

        batch.findViewById<android.view.View>(R.id.fab_live).performClick()
        waitFor { shownAlerts().isNotEmpty() }
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        // Runs the recharge start posted by the alert's click before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val recharge = shadowOf(batch).nextStartedActivity
        assertEquals(SmsRechargeActivity::class.java.name, recharge.component!!.className)
        // The recharge screen receives the exhausted-credits message as a serializable extra.
        assertNotNull(recharge.getSerializableExtra("PARAM_CREDIT_EXHAUST_MESSAGE"))
    }
}
