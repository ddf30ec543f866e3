/*
 * Drives a course's Updates tab end to end under Robolectric. openUpdates reaches the course
 * screen through openCourse, selects the third course tab and returns the activity together with
 * the updates fragment's view once that view exists. The single test reads the paged rows and the
 * count labels from that view and clicks the first row to capture the player intent the course
 * screen starts. It then registers a local broadcast receiver before clicking accept, so the
 * refresh broadcast that accepting sends can be observed next to the server's record of accepted
 * courses.
 */
package co.classplus.app.ui.common.videostore.coursedetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.course.updates.CourseUpdatesFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CourseUpdatesTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher's Store tab, its first course, and that course's Updates tab (the tutor may accept its updates)
    private fun openUpdates(): Pair<CourseDetailActivity, View> {
        val course = openCourse()
        val courseTabs = course.findViewById<TabLayout>(R.id.tab_layout_course)
        // The updates tab is index 2, so the test waits for all three tabs first; selecting
        // earlier would make getTabAt(2)!! throw on a null tab.
        waitFor { courseTabs.tabCount == 3 }
        courseTabs.getTabAt(2)!!.select()
        // The fragment and its view are created after the tab switch is processed, so this waits
        // for both; requireView below would throw on a missing view.
        waitFor { course.supportFragmentManager.fragments.filterIsInstance<CourseUpdatesFragment>().firstOrNull()?.view != null }
        return course to course.supportFragmentManager.fragments.filterIsInstance<CourseUpdatesFragment>()[0].requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theUpdatesArePagedWithTheirCountsAVideoOpensAndAcceptingBroadcastsTheRefresh() {
        val (course, updates) = openUpdates()
        val rows = updates.findViewById<RecyclerView>(R.id.rv_content_updates)
        // The labels total 9 + 8 + 8 = 25 items against 20 loaded rows, so they do not count the
        // rows on screen.
        waitFor { rows.adapter?.itemCount == 20 }
        assertEquals("9\nVideo(s)", updates.text(R.id.tv_video_count))
        assertEquals("8\nFile(s)", updates.text(R.id.tv_file_count))
        assertEquals("8\nTest(s)", updates.text(R.id.tv_test_count))
        assertEquals("15 Jan 2030", updates.text(R.id.tv_content_message))

        // the first update is a video: it plays in the online player
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity pops the intent the row click started from the course activity's
        // shadow; the update's URL and content id travel as string extras.
        val played = shadowOf(course).nextStartedActivity
        assertEquals(OnlineExoPlayerActivity::class.java.name, played.component!!.className)
        assertEquals("https://videos.example/update1.m3u8", played.getStringExtra("PARAM_URL"))
        assertEquals("701", played.getStringExtra("PARAM_CONTENT_ID"))

        // The receiver is registered before the accept click so a broadcast sent while accepting
        // is not missed; it only flips this flag.
        var refreshed = false
        LocalBroadcastManager.getInstance(course).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                refreshed = true
            }
        }, IntentFilter("INTENT_FILTER_REFRESH_CONTENT"))
        updates.findViewById<View>(R.id.btn_accept_updates).performClick()
        // Both the broadcast and the zero state must be seen before the server's accepted list is
        // checked for course id 1.
        waitFor { refreshed && updates.findViewById<View>(R.id.cl_zero_state).visibility == View.VISIBLE }
        assertEquals(listOf(1), api.server.courses.accepted)
        assertEquals("Updates accept", ShadowToast.getTextOfLatestToast())
    }
}
