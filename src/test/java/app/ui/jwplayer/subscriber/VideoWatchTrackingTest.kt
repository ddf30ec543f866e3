package app.ui.jwplayer.subscriber

import app.livestream.openLiveTab
import app.livestream.validateNetwork
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoWatchTrackingTest {
    @get:Rule
    val api = ApiStandIn()

    private val app get() = RuntimeEnvironment.getApplication() as ClassplusApplication

    /**
     * The first holder exists only after the adapter has data and the list has laid it out, so
     * waitFor runs the looper until then, and the !! below cannot fail after that wait.
     */
    private fun BatchDetailsActivity.firstRow(): View {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    // Plays the recording and stops it; the player's watch events are handed to the tracking service
    private fun watch(batch: BatchDetailsActivity) {
        batch.firstRow().performClick()
        // nextStartedActivity takes the intent the click recorded, and the player is built from
        // that same intent so it gets the row's extras.
        val player = shadowOf(batch).nextStartedActivity
        assertEquals(OnlineExoPlayerActivity::class.java.name, player.component!!.className)
        Robolectric.buildActivity(OnlineExoPlayerActivity::class.java, player).setup().pause().stop()
        val service = Robolectric.buildService(SubscriberUpdateService::class.java).create()
        var startId = 0
        // Each queued start is delivered with a start id counting up from 1, so two queued starts
        // get ids 1 and 2; the loop ends when nextStartedService returns null.
        while (true) service.withIntent(shadowOf(app).nextStartedService ?: break).startCommand(0, ++startId)
    }

    @Test
    fun aWatchedRecordingSendsItsCountAndViewToTheServer() {
        val batch = openLiveTab()
        watch(batch)
        waitFor { synchronized(api.server.subscribers) { api.server.subscribers.activities.size == 2 } && app.getDataManager().subscriberJson == null }
        val view = api.server.subscribers.activities.single { it["activityType"].asString == "view" }
        assertTrue(api.server.subscribers.activities.any { it["activityType"].asString == "count" })
        // The view event must carry the watched row's course and content ids, the same pair the
        // last test saves by hand.
        assertEquals(11, view["courseId"].asInt)
        assertEquals(701, view["contentId"].asInt)
        assertTrue(view["duration"].asLong > 0)
    }

    @Test
    fun aDownloadedRecordingIsLimitedThenRemovedOnTheServersInstruction() {
        validateNetwork()
        val batch = openLiveTab()
        batch.firstRow().findViewById<View>(R.id.iv_content_download).performClick()
        val data = app.getDataManager()
        waitFor { data.getContentStatus("701") == 3 } // ExoPlayer fetched it from the server

        // The server allows three views of 701, so after one watched view the stored available
        // count is expected to be 2.
        api.server.subscribers.maxCount["701"] = 3
        watch(batch)
        // the view watched offline is counted by the server, which allows three
        waitFor { data.getOfflineContents().blockingFirst().singleOrNull()?.videoCountAvailable == 2 }

        api.server.subscribers.toRemove.add("701")
        watch(batch)
        waitFor { data.getContentStatus("701") == 0 && app.downloadManager.downloadIndex.getDownload(System.getProperty("api.base.url") + "live/701/index.m3u8") == null }
        assertTrue(api.server.subscribers.activities.isEmpty())
    }

    @Test
    fun aWatchEventThatCouldNotBeSentIsSentAtTheNextStart() {
        // An event in the same shape as a player's view event, with a duration of 5000.
        val event = """{"courseId":11,"contentId":701,"contentType":2,"activityType":"view","sourceType":1,"duration":5000,"lastSeek":5000}"""
        // Stored as the app's unsent subscriber data before any activity starts.
        app.getDataManager().saveSubscriberData(event, false)
        // Only the launcher is started here, with no player, so the send must come from the start
        // itself.
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        waitFor { synchronized(api.server.subscribers) { api.server.subscribers.activities.size == 1 } && app.getDataManager().subscriberJson == null }
        // The exact duration shows that the stored JSON was sent unchanged.
        assertEquals(5000, api.server.subscribers.activities.single()["duration"].asLong)
    }
}
