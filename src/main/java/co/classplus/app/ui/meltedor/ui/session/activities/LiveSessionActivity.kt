/*
 * Drives the session through the view model's LiveData, one step after another. startOrJoinSession
 * answers on createSessionLiveData, and a new session is then created, while an existing one goes
 * straight to joinHmsSession; any statusEvents emission also calls joinHmsSession.
 * joinSessionLiveData opens the 100ms room, starts the timer and fetches the stream URL, and
 * streamUrlLiveData builds the player. Menu tabs come from ChatManager's fragment event stream.
 * The session id is kept across recreation, and the start call runs only on a fresh start. Error
 * messages close the screen, and ending the class or finishing ends the session.
 */
package co.classplus.app.ui.meltedor.ui.session.activities

import android.os.Bundle
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.attestation.AppConstants
import app.chat.fragment.ChatFragment
import app.chat.fragment.LiveSettingsFragment
import app.chat.fragment.RoomFragment
import app.chat.fragment.SessionMenuFragment
import app.main.core.ui.session.event.FragmentEvent
import app.meltedor.session.viewmodel.LiveSessionViewModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.meltedor.streaming.StreamingSession
import co.classplus.app.ui.meltedor.streaming.WebRtcSession
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import co.stan.infty.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import io.reactivex.disposables.Disposable

/**
 * The live session of a batch's live class (the live card's deeplink, PARAM_DEEPLINK: paramOne the batch, paramTwo
 * a running session to join): creates or joins the session, starts it, joins its 100ms room, plays its HLS stream,
 * with the timer, hand-raise, mute, the session menu (chat, room, settings), the video quality and the end.
 */
class LiveSessionActivity : BaseActivity() {
    /**
     * Built through the factory below, so the menu's fragments get the same instance.
     */
    private lateinit var viewModel: LiveSessionViewModel
    /**
     * Disposed in onDestroy.
     */
    private var fragmentEvents: Disposable? = null
    /**
     * The batch id from paramOne, or -1 when it is missing or not a number.
     */
    private var liveClassId = -1
    /**
     * 0 means there is no session yet; it is replaced by the id the server returns.
     */
    private var sessionId = 0
    /**
     * These toggles are not saved, so they start at false on every creation.
     */
    private var handRaised = false
    private var studentsMuted = false

    // The session menu's tabs share this screen's view model
    override fun getDefaultViewModelProviderFactory() = object : ViewModelProvider.Factory {
        // Only LiveSessionViewModel comes from viewModelFactory; any other type uses
        // NewInstanceFactory, which needs a no-argument constructor.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (if (modelClass == LiveSessionViewModel::class.java) viewModelFactory else ViewModelProvider.NewInstanceFactory()).create(modelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EmojiManager.install(GoogleEmojiProvider())
        // Chat is cleared only on a fresh start, so it survives a rotation.
        if (savedInstanceState == null) ChatManager.instance.clear()
        setContentView(R.layout.activity_live_session)
        val deeplink = Gson().fromJson(intent.getStringExtra("PARAM_DEEPLINK"), DeeplinkModel::class.java)
        liveClassId = deeplink.paramOne?.toIntOrNull() ?: -1
        // The saved id comes first, then paramTwo, then 0. For example, a deeplink without
        // paramTwo gives 0, which means create.
        sessionId = savedInstanceState?.getInt(KEY_SESSION_ID) ?: deeplink.paramTwo?.toIntOrNull() ?: 0
        viewModel = ViewModelProvider(this)[LiveSessionViewModel::class.java]
        viewModel.setUserName(dataManager.userName ?: "")
        // The role is set before the buttons, because the chat button reads viewModel.tutor.
        viewModel.initRole()
        observeSession()
        fragmentEvents = ChatManager.instance.getFragmentEvents().events().subscribe { showMenuTab(it) }
        findViewById<Button>(R.id.btn_hand_raise).setOnClickListener { onHandRaiseClick(it as Button) }
        findViewById<Button>(R.id.btn_mute).setOnClickListener { onMuteClick(it as Button) }
        findViewById<Button>(R.id.btn_chat).setOnClickListener {
            supportFragmentManager.beginTransaction().replace(R.id.session_menu_container,
                SessionMenuFragment.create(0, if (viewModel.tutor) 0 else 1, false)).commit()
        }
        findViewById<Button>(R.id.btn_quality).setOnClickListener { showQualityMenu(it as Button) }
        findViewById<Button>(R.id.btn_end_class).setOnClickListener { viewModel.endLiveClass(sessionId, null, IS_AGORA) }
        // For example, sessionId 0 creates (true, null), while 57 joins (false, "1").
        if (savedInstanceState == null) viewModel.startOrJoinSession(sessionId, sessionId == 0, if (sessionId == 0) null else "1", liveClassId,
            AppConstants.ModuleType.BATCH.value, "", IS_AGORA)
    }

    private fun observeSession() {
        // created (then started with its stream key), or joined while running (already started)
        viewModel.createSessionLiveData.observe(this) { response ->
            val data = response.data ?: return@observe
            // Read before sessionId is overwritten by the server's id.
            val created = sessionId == 0
            sessionId = data.sessionId
            viewModel.sessionTitle = data.title ?: ""
            viewModel.streamKey = data.streamKey ?: ""
            findViewById<TextView>(R.id.tv_session_title).text = viewModel.sessionTitle
            // The id and session data are set before branching, so both paths have them.
            viewModel.setSessionId(sessionId.toString())
            viewModel.updateSessionData()
            if (created) viewModel.createSession(sessionId, null, IS_AGORA) else viewModel.joinHmsSession()
        }
        viewModel.statusEvents.observe(this) { viewModel.joinHmsSession() }
        viewModel.joinSessionLiveData.observe(this) { response ->
            val data = response.data ?: return@observe
            // WebRtcSession joins the room as it is built, with the token from this response.
            viewModel.webRtcSession = WebRtcSession(dataManager.userName ?: "", data.token)
            viewModel.setChatEnabled(true)
            viewModel.initNetworkState()
            viewModel.markStartTime()
            viewModel.startTimer()
            // The stream URL is fetched only once the room is joined.
            viewModel.fetchHmsStreamUrl(data.hmsSessionId, data.roomId)
        }
        viewModel.streamUrlLiveData.observe(this) { response ->
            val url = response?.data?.streamUrl ?: return@observe
            // Playback starts at once. onTracks runs on each track change and rebuilds the quality
            // list from scratch, using the first quality's bitrate, or "" when there is none, for
            // the automatic entry.
            viewModel.streamingSession = StreamingSession(this, url) { selector ->
                viewModel.videoQualities.clear()
                viewModel.parseTrackSelection(selector)
                viewModel.addAutoQuality(viewModel.videoQualities.firstOrNull()?.bitrate ?: "")
            }.also { findViewById<PlayerView>(R.id.player_view).player = it.player }
        }
        viewModel.timerTicks.observe(this) { findViewById<TextView>(R.id.tv_timer).text = it }
        // Any message here ends the screen; a null message shows the generic error.
        viewModel.errorMessageLiveData.observe(this) { message ->
            showToast(message ?: getString(R.string.error_occured))
            finish()
        }
        // These errors only show a toast and leave the screen open.
        viewModel.errorResponsesLiveData.observe(this) { showToast(it.message) }
        viewModel.endLiveClassLiveData.observe(this) {
            // endSession runs before finish, and onDestroy skips it when viewModel.sessionEnded is
            // set.
            viewModel.endSession()
            finish()
        }
    }

    private fun showMenuTab(event: FragmentEvent) {
        // Position 0 is chat and 1 is the room; any other position is settings.
        val fragment = when (event.position) {
            0 -> ChatFragment.create()
            1 -> RoomFragment.create()
            else -> LiveSettingsFragment.newInstance(viewModel.chatController.isEnabled(), true, true, isHms = true,
                isHandRaiseEnabled = viewModel.isFeatureEnabled())
        }
        // The fragment goes into the container that the event names.
        supportFragmentManager.beginTransaction().replace(event.containerId, fragment).commit()
    }

    private fun onHandRaiseClick(button: Button) {
        // The toggle is local and is sent on every click, without waiting for a reply.
        handRaised = !handRaised
        viewModel.requestHandRaise(handRaised)
        button.setText(if (handRaised) R.string.lower_hand else R.string.raise_hand)
    }

    private fun onMuteClick(button: Button) {
        studentsMuted = !studentsMuted
        viewModel.sendMuteStatus(studentsMuted)
        button.setText(if (studentsMuted) R.string.unmute else R.string.mute)
    }

    // The stream's qualities (from the player's tracks); choosing one fixes the player's video track
    private fun showQualityMenu(anchor: Button) {
        // There is no menu before the stream exists.
        val session = viewModel.streamingSession ?: return
        val menu = PopupMenu(this, anchor)
        // Each item id is its index in videoQualities.
        viewModel.videoQualities.forEachIndexed { index, quality -> menu.menu.add(0, index, index, quality.videoBitrate) }
        menu.setOnMenuItemClickListener { item ->
            val quality = viewModel.videoQualities[item.itemId]
            // Before the tracks are mapped, the click is not consumed.
            val trackGroups = session.trackSelector.currentMappedTrackInfo?.getTrackGroups(quality.rendererIndex) ?: return@setOnMenuItemClickListener false
            session.trackSelector.setParameters(session.trackSelector.buildUponParameters().apply {
                // The last entry clears the override, so the player picks the track itself; any
                // other entry pins one track. With three entries, index 2 clears the override.
                if (item.itemId == viewModel.videoQualities.size - 1) clearSelectionOverrides(quality.rendererIndex)
                else setSelectionOverride(quality.rendererIndex, trackGroups, quality.selectionOverride)
            })
            viewModel.qualityIndex = item.itemId
            viewModel.displayQualityLabel = quality.videoBitrate.toString()
            true
        }
        menu.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SESSION_ID, sessionId)
    }

    override fun onDestroy() {
        fragmentEvents?.dispose()
        // Only when the screen really finishes, not on a rotation, and only if the session has not
        // already ended.
        if (isFinishing && !viewModel.sessionEnded) viewModel.endSession()
        super.onDestroy()
    }

    companion object {
        // A 100ms session, not Agora's
        private const val IS_AGORA = 0
        private const val KEY_SESSION_ID = "session_id"
    }
}
