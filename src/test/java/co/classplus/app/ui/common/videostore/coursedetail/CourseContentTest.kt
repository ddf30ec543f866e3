/*
 * These tests cover a course's Content tab: paging the content, opening videos and documents,
 * search that waits for typing to stop, queuing a video for offline use and removing it, offline
 * playback, and resending a content event that failed. `openContent` opens the course with
 * `openCourse`, waits for its three tabs and selects the Content tab. `row()` scrolls a position
 * into view and waits for its holder before any click or read. Started activities are read from
 * the application's shadow, so starts made through any context in the app are seen.
 */
package co.classplus.app.ui.common.videostore.coursedetail

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.content.CourseContentFragment
import app.livestream.validateNetwork
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CourseContentTest {
    @get:Rule
    val api = ApiStandIn()

    // The device is online on a validated network, as ExoPlayer's download manager requires before it fetches
    @Before
    fun online() = validateNetwork()

    // The launcher's Store tab, its first course, and that course's Content tab with its first page
    private fun openContent(): Pair<CourseDetailActivity, RecyclerView> {
        val course = openCourse()
        // The tabs appear only after the course has loaded.
        waitFor { course.findViewById<TabLayout>(R.id.tab_layout_course).tabCount == 3 }
        return course to contentTab(course)
    }

    // The course's Content tab (opened anew) with its first page
    private fun contentTab(course: CourseDetailActivity): RecyclerView {
        // Tab index 1 is Content.
        course.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(1)!!.select()
        // The lambda looks up the fragment again on each call, because the fragment is replaced
        // when tabs change. `firstOrNull` keeps `waitFor` polling instead of throwing while no
        // fragment exists yet.
        val content = { course.supportFragmentManager.fragments.filterIsInstance<CourseContentFragment>().firstOrNull()?.view }
        // 20 rows is the content's first page.
        waitFor { content()?.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount == 20 }
        return content()!!.findViewById(R.id.rv_content)
    }

    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        // The holder for a position exists only after the scroll has been laid out, hence the wait
        // that follows.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun RecyclerView.name(position: Int) = row(position).itemView.findViewById<TextView>(R.id.tv_content_name).text.toString()

    /**
     * Matches the dialog's message text and takes the last match, so a later dialog with other
     * text does not hide it. It returns null when no such dialog is shown, which lets `waitFor`
     * also wait for one to close.
     */
    private fun alert(message: String) = shownAlerts().lastOrNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theContentIsPagedAndOpeningAnItemLogsItsEventAndOpensItsVideoOrDocument() {
        val (_, rows) = openContent()
        // Reaching index 19, the last row of the first page, loads the next 5 rows.
        rows.row(19)
        waitFor { rows.adapter?.itemCount == 25 }
        assertEquals("Notes 25", rows.name(24))

        // a video streams in the online player
        rows.row(0).itemView.performClick()
        val video = nextStarted()
        assertEquals(OnlineExoPlayerActivity::class.java.name, video.component!!.className)
        // Only the end of the URL is checked, so the server's host and port do not matter.
        assertTrue(video.getStringExtra("PARAM_URL")!!.endsWith("/v2/course/content/file/lesson1.m3u8"))

        // a document is downloaded and opened; one whose download fails opens in the PDF viewer
        rows.row(4).itemView.performClick()
        // A document that downloads is opened with a VIEW intent of type PDF.
        waitFor { ShadowToast.showedToast("File downloaded successfully") }
        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // Row 9's file fails to download, so its URL goes to the in-app PDF viewer instead.
        rows.row(9).itemView.performClick()
        waitFor { ShadowToast.showedToast("Downloading failed, try again") }
        val viewer = nextStarted()
        assertEquals(PdfViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals("Notes 10", rows.name(9))
        assertTrue(viewer.getStringExtra("PARAM_DOC_URL")!!.endsWith("/v2/course/content/file/notes10.pdf"))

        // each opening logged its course event (the calls may arrive in any order)
        waitFor { api.server.courseContent.events.size == 3 }
        // Content ids rise with the row: positions 0, 4 and 9 give 801, 805 and 810. The two
        // documents share type 2 and the video has type 1. Sets are compared because the order of
        // the calls may vary.
        assertEquals(setOf(801 to 1, 805 to 2, 810 to 2), api.server.courseContent.events.map { it.get("contentId").asInt to it.get("contentType").asInt }.toSet())
        assertEquals(setOf(1), api.server.courseContent.events.map { it.get("courseId").asInt }.toSet())
    }

    @Test
    fun theSearchIsAskedOnceTypingStops() {
        val (course, rows) = openContent()
        val search = course.findViewById<EditText>(R.id.et_search_content)
        // The three texts are set back to back without idling, so only the last one should reach
        // the server.
        listOf("A", "Al", "Alg").forEach { search.setText(it) }
        // The "Alg" results hold 10 rows.
        waitFor { rows.adapter?.itemCount == 10 }
        assertEquals("Algebra lesson 2", rows.name(0))
        // Sleeping past the wait and then idling the main looper lets any late request go out, so
        // the assertion below proves that no further search followed.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        // The null entry is the first, unfiltered load.
        assertEquals(listOf(null, "Alg"), api.server.courseContent.searches)
    }

    @Test
    fun aVideoIsQueuedForOfflineAndRemovedWhileItDownloads() {
        val (course, rows) = openContent()
        rows.row(1).itemView.findViewById<android.view.View>(R.id.iv_content_download).performClick()
        // The click records status 1 for "802" in the local store at once.
        assertEquals(1, course.dataManager.getContentStatus("802"))
        // The store lists "802" as an offline item of course "1".
        assertEquals(listOf("802"), course.dataManager.getContentItems("1", 1).blockingFirst().map { it.id })

        // the list opened again knows the download runs (from the store; the stand-in has no file for this video, so it
        // does not end): it is removed once the user confirms
        course.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(0)!!.select()
        waitFor { course.supportFragmentManager.fragments.none { it is CourseContentFragment } }
        contentTab(course).row(1).itemView.findViewById<android.view.View>(R.id.iv_content_download).performClick()
        waitFor { alert("Are you sure you want to cancel the offline download?") != null }
        alert("Are you sure you want to cancel the offline download?")!!.getButton(BUTTON_POSITIVE).performClick()
        // Confirming the cancel resets the status to 0 and empties the course's offline items.
        waitFor { course.dataManager.getContentStatus("802") == 0 }
        assertEquals(0, course.dataManager.getContentItems("1", 1).blockingFirst().size)
    }

    @Test
    fun aDownloadedVideoPlaysOfflineOnceConfirmed() {
        val (course, rows) = openContent()
        rows.row(0).itemView.findViewById<android.view.View>(R.id.iv_content_download).performClick()
        // the stand-in's video is fetched and its tracker marks the item downloaded
        waitFor { course.dataManager.getContentStatus("801") == 3 }
        rows.row(0).itemView.performClick()
        waitFor { alert("Play the downloaded video?") != null }
        alert("Play the downloaded video?")!!.getButton(BUTTON_POSITIVE).performClick()
        // The start is read only after the dialog has closed.
        waitFor { alert("Play the downloaded video?") == null }
        val played = nextStarted()
        assertEquals(ExoPlayerActivity::class.java.name, played.component!!.className)
        assertTrue(played.getStringExtra(ExoPlayerActivity.PARAM_URL)!!.endsWith("/v2/course/content/file/lesson1.m3u8"))
        assertEquals("801", played.getStringExtra(ExoPlayerActivity.PARAM_CONTENT_ID))
        assertEquals(0, course.dataManager.getContentStatus("801"))
        // Exactly one event is logged, for the offline play.
        waitFor { api.server.courseContent.events.size == 1 }
        // offline, the player reads the video (its one six-second segment) from the download cache
        api.server.stop()
        // With the server stopped, the player can only reach a 6000 ms duration by reading from
        // the cache.
        val screen = org.robolectric.Robolectric.buildActivity(ExoPlayerActivity::class.java, played).setup()
        val player = screen.get().player!!
        waitFor { player.duration == 6000L }
        // leaving the screen pauses the video, coming back to it plays on
        screen.pause().stop()
        // `playWhenReady` is false after pause and stop, and true again after restart and resume.
        assertFalse(player.playWhenReady)
        screen.restart().resume()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aContentEventThatFailedIsSentAgainOnRetry() {
        val (_, rows) = openContent()
        // The server is stopped before the click, so the event call fails and an alert is shown.
        api.server.stop()
        rows.row(0).itemView.performClick()
        waitFor { shownAlerts().isNotEmpty() }
        api.restart()
        // `retryUntil` keeps retrying after the restart until the server has received the one
        // event.
        retryUntil { api.server.courseContent.events.size == 1 }
        assertEquals(801, api.server.courseContent.events[0].get("contentId").asInt)
    }
}
