/*
 * Drives the batch details screen through the home activity, started with a batch code extra, and
 * checks the tab bar against what the api rule's server holds. open builds home, runs the caller's
 * hook on it, then builds whatever activity home started next. tabNames reads the tab labels in
 * order. Between opens the tests change the server (a feature flag, a stopped server), so each
 * open sees the server as it is at that moment.
 */
package co.classplus.app.ui.tutor.batchdetails

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.batch.timetable.BatchTimingsFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatchScreenTest {
    @get:Rule
    val api = ApiStandIn()

    // a link may name a video of the batch by its key
    private fun open(videoKey: String? = null, launched: (HomeActivity) -> Unit = {}): BatchDetailsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10").putExtra("PARAM_YOUTUBE_KEY", videoKey)).setup().get()
        // The hook runs before the next started activity is taken, so a caller can hold the batch
        // screen back until home has stored what it fetched; the default hook does nothing.
        launched(home)
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
    }

    private fun BatchDetailsActivity.tabNames(): List<String> {
        val tabs = findViewById<TabLayout>(R.id.tab_layout_batch)
        // The !! relies on every index below tabCount having a tab; a bar with no tabs yields an
        // empty list.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    // The server's order; resources only with the organisation's resources feature
    @Test
    fun theBatchsTabsFollowTheServersOrder() {
        val batch = open()
        waitFor { batch.supportActionBar?.title == "Class 10 Maths" && batch.tabNames().isNotEmpty() }
        assertEquals(listOf("Overview", "Timetable", "Live Classes"), batch.tabNames())
        // The day tabs are hidden on the overview and become visible only once tab 1 is selected
        // and a BatchTimingsFragment sits in the container.
        assertEquals(View.GONE, batch.findViewById<View>(R.id.tab_layout_days).visibility)
        batch.findViewById<TabLayout>(R.id.tab_layout_batch).getTabAt(1)!!.select()
        waitFor { batch.supportFragmentManager.findFragmentById(R.id.fragment_container) is BatchTimingsFragment }
        assertEquals(View.VISIBLE, batch.findViewById<View>(R.id.tab_layout_days).visibility)

        // The flag is set at the server and a second launch reads it; the first screen is not
        // reread.
        api.server.store.org.isResourcesFeature = 1
        // once the launcher has saved the organisation as the server now has it
        val again = open { home -> waitFor { home.dataManager.orgDetailsJson.contains("\"isResourcesFeature\":1") } }
        waitFor { again.tabNames().size == 4 }
        assertEquals(listOf("Overview", "Timetable", "Resources", "Live Classes"), again.tabNames())
    }

    @Test
    fun aFailedLoadIsShownWithARetryAndAVideosStatusIsShown() {
        api.server.stop()
        val batch = open()
        // With the server stopped, the first load fails and an alert dialog appears before the
        // server is restarted.
        waitFor { shownAlerts().isNotEmpty() }
        api.restart()
        // each failed load's dialog retried until the batch and its tabs are back
        retryUntil { batch.supportActionBar?.title == "Class 10 Maths" && batch.tabNames().size == 3 }

        // The batch holds a video under the key tri0001, so a toast names that video.
        open("tri0001")
        waitFor { ShadowToast.showedToast("The video Triangles is ready") }
        // a key that the batch holds no video for
        open("yt123")
        waitFor { shownAlerts().any { it.findViewById<android.widget.TextView>(android.R.id.message)?.text == "No video yt123 in the batch MATHS10" } }
    }
}
