/*
 * Exercises the live-class session screen from going live to ending it. goLive registers an H.264
 * decoder in Robolectric's codec list and sets the live credits the server reports, once before
 * the Live Classes tab opens and once more before Go Live is clicked. It then builds
 * LiveSessionActivity from the intent the batch screen started and keeps its controller for
 * teardown. joined waits for the timer's zero reading, while the other helpers fetch the session's
 * view model, switch its menu tabs with an idled main looper and return the chat list. Hand-raise
 * and message state are asserted on ChatManager.instance directly, which is why closeSession tears
 * every screen down.
 */
package co.classplus.app.ui.meltedor

import app.livestream.openLiveTab
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.meltedor.session.viewmodel.LiveSessionViewModel
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveSessionTest {
    @get:Rule
    val api = ApiStandIn()
    /**
     * Null until goLive builds a screen, so a test that fails before that point leaves nothing to
     * close.
     */
    private var session: ActivityController<LiveSessionActivity>? = null

    // The live class's chat is the app's one: a screen left open would hear the next test's session
    @After
    fun closeSession() {
        // The ?. chain skips teardown when no session was built; pause, stop and destroy run in
        // lifecycle order.
        session?.pause()?.stop()?.destroy()
    }

    // The launcher opens the batch; its Live Classes tab's Go Live opens the live card's session screen
    private fun goLive(creditsLeft: Long, creditsAtClick: Long = creditsLeft): LiveSessionActivity {
        // the device plays H.264 up to 1080p
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline; level = MediaCodecInfo.CodecProfileLevel.AVCLevel42 }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        // Two credit values let a test change what the server reports between loading the tab and
        // clicking Go Live; by default they are equal.
        api.server.notifications.liveCreditsLeft = creditsLeft
        val batch = openLiveTab()
        // Set only after the tab has loaded, so the tab sees creditsLeft and any later server call
        // sees creditsAtClick.
        api.server.notifications.liveCreditsLeft = creditsAtClick
        batch.findViewById<android.view.View>(R.id.fab_live).performClick()
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals(LiveSessionActivity::class.java.name, intent.component!!.className)
        // The controller is stored in session before the activity is returned, so closeSession can
        // destroy it after the test.
        return Robolectric.buildActivity(LiveSessionActivity::class.java, intent).setup().also { session = it }.get()
    }

    private fun LiveSessionActivity.joined(): LiveSessionActivity {
        // The timer reads "00 : 00" only once the session has joined, so its text marks that
        // moment.
        waitFor { findViewById<TextView>(R.id.tv_timer).text.startsWith("00 : 00") }
        return this
    }

    /**
     * The provider is scoped to this activity and so returns the view model instance the screen
     * itself uses.
     */
    private fun LiveSessionActivity.viewModel() = ViewModelProvider(this)[LiveSessionViewModel::class.java]

    private fun LiveSessionActivity.menuTab(position: Int) {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        // Idling the main looper runs the queued work of the tab switch, so the selected page's
        // views exist before the caller looks them up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun LiveSessionActivity.messages() = findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun goingLiveCreatesStartsAndStreamsTheSessionWithItsTimerAndHandRaiseThenEndsIt() {
        val session = goLive(creditsLeft = 5).joined()
        assertEquals("Live class", session.findViewById<TextView>(R.id.tv_session_title).text.toString())
        // single() also asserts that exactly one session was created on the server.
        val stored = api.server.liveSessions.sessions.values.single()
        assertEquals("live", stored["state"])
        // Going live used one credit: the 5 set by goLive drops to 4.
        assertEquals(4L, api.server.notifications.liveCreditsLeft)
        // The streaming URL must end with the HLS path built from the stored session's id.
        waitFor { session.viewModel().streamingSession?.url?.endsWith("/hls/${stored["sessionId"]}/index.m3u8") == true }

        // The player's tracks (its playback thread runs on the device's clock) give the quality menu: 720p chosen
        val end = System.currentTimeMillis() + 30_000
        // Tracks are found on the player's own thread, so the loop idles the main looper in 50 ms
        // steps for at most 30 s of wall clock and stops once four qualities exist.
        while (session.viewModel().videoQualities.size < 4 && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        session.findViewById<Button>(R.id.btn_quality).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu lists qualities highest first with Auto last, so index 1 is 720p.
        assertEquals(listOf("1080p FHD", "720p HD", "480", "Auto"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        val player = session.viewModel().streamingSession!!
        val quality = session.viewModel().videoQualities[1]
        // Choosing a quality must set a selection override for that quality's renderer on the
        // player's track selector.
        assertTrue(player.trackSelector.parameters.hasSelectionOverride(quality.rendererIndex,
            player.trackSelector.currentMappedTrackInfo!!.getTrackGroups(quality.rendererIndex)))

        val handRaise = session.findViewById<Button>(R.id.btn_hand_raise)
        handRaise.performClick()
        // The button text flips to Lower hand while a hand is raised, and a second click clears
        // the raise.
        assertTrue(ChatManager.instance.isHandRaiseActive())
        assertEquals("Lower hand", handRaise.text.toString())
        handRaise.performClick()
        assertFalse(ChatManager.instance.isHandRaiseActive())

        session.findViewById<Button>(R.id.btn_end_class).performClick()
        // Ending finishes the activity, and the same stored map is then read again for its ended
        // state.
        waitFor { session.isFinishing }
        assertEquals("ended", stored["state"])
    }

    @Test
    fun goingLiveWhenTheLastCreditWasUsedMeanwhileShowsTheServersRefusal() {
        // One credit when the tab loads lets Go Live go ahead, while zero at the click makes the
        // server refuse; the screen shows the server's message and finishes without any stored
        // session.
        val session = goLive(creditsLeft = 1, creditsAtClick = 0)
        waitFor { ShadowToast.showedToast("Your live class credits are used up. Recharge to go live.") }
        assertTrue(session.isFinishing)
        assertTrue(api.server.liveSessions.sessions.isEmpty())
    }

    @Test
    fun liveChatSendsKeepsTheDraftListsTheRoomAndAppliesTheSettings() {
        val session = goLive(creditsLeft = 5).joined()
        session.findViewById<Button>(R.id.btn_chat).performClick()
        // Opening the chat panel is idled so the input and send views are in place before they are
        // used.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val input = session.findViewById<EditText>(R.id.etEmoji)
        input.setText("Hello class")
        session.findViewById<android.view.View>(R.id.ibSend).performClick()
        waitFor { session.messages().adapter?.itemCount == 1 }
        // A sent message clears the input field.
        assertEquals("", input.text.toString())

        // A draft typed before leaving chat must survive a switch to the room tab and back.
        session.findViewById<EditText>(R.id.etEmoji).setText("Page 12")
        session.menuTab(1)
        val room = session.findViewById<RecyclerView>(R.id.rvRooms)
        waitFor { room.adapter?.itemCount == 1 }
        val roomTab = session.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tabName)
        // The room tab's custom view shows the member count in parentheses, here one.
        assertEquals("Room (1)", roomTab.text.toString())
        session.menuTab(0)
        assertEquals("Page 12", session.findViewById<EditText>(R.id.etEmoji).text.toString())

        session.menuTab(2)
        session.findViewById<android.view.View>(R.id.switchHandRaiseRequest).performClick()
        // Tab 2 holds the settings; flipping the hand-raise request switch turns the dataManager's
        // feature flag off.
        assertFalse(session.dataManager.isFeatureEnabled())
    }

    @Test
    fun aMessageCannotBeSentWhileChatIsOff() {
        val session = goLive(creditsLeft = 5).joined()
        session.findViewById<Button>(R.id.btn_chat).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        session.menuTab(2)
        // Turning replies off posts a system message into chat, which becomes the only item in the
        // list.
        session.findViewById<android.view.View>(R.id.switchRepliesChat).performClick()
        session.menuTab(0)
        waitFor { session.messages().adapter?.itemCount == 1 }
        assertEquals("You disabled chat", ChatManager.instance.messages().single().message)

        session.findViewById<EditText>(R.id.etEmoji).setText("Can I ask?")
        // With chat off, send stays disabled even with text typed, tapping the input only shows a
        // toast, and the message list stays at one.
        assertFalse(session.findViewById<android.view.View>(R.id.ibSend).isEnabled)
        session.findViewById<EditText>(R.id.etEmoji).performClick()
        assertTrue(ShadowToast.showedToast("Chat is disabled"))
        assertEquals(1, ChatManager.instance.messages().size)
    }
}
