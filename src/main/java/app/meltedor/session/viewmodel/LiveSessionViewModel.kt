/*
 * Runs a live class screen. It calls the backend through dataManager to create, join, start and
 * end sessions, posts each result or failure into LiveData that the screen observes, and keeps the
 * session's flags and settings as plain mutable fields. Rx calls run on the io scheduler and
 * deliver on the ui scheduler, and every subscription goes into one CompositeDisposable that is
 * cleared in onCleared; fetchHmsStreamUrl uses a viewModelScope coroutine instead. Chat, hand
 * raise and mute state live in the shared ChatManager and ChatToggler objects: updateSessionData
 * pushes the session identity into ChatManager, subscribes once to its event stream, and
 * handleEvent mirrors those events into local fields. A java.util.Timer publishes the time elapsed
 * since startTimeMillis every second, endSession tears down that timer, the streaming sessions,
 * chat state and the network monitor, and parseTrackSelection turns ExoPlayer track info into a
 * labelled list of video qualities.
 */
package app.meltedor.session.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.meltedor.ErrorResponses
import co.classplus.app.data.model.meltedor.Messages
import co.classplus.app.data.model.meltedor.RoomParticipants
import co.classplus.app.data.model.meltedor.SubmitPollData
import co.classplus.app.data.model.meltedor.VideoQuality
import co.classplus.app.data.model.meltedor.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.meltedor.models.getExistingSession.GetExistingSessionResponseModel
import co.classplus.app.data.model.hms.HMSMetaData
import co.classplus.app.data.model.hms.HmsStudentMetaData
import co.classplus.app.data.model.hms.joinHMSSession.Data
import co.classplus.app.data.model.hms.responseModel.HmsStreamUrlData
import co.classplus.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.classplus.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.classplus.app.data.model.liveClasses.EndLiveClassResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import app.data.repository.AppDataManager
import co.classplus.app.data.prefs.org.OrgPreferences
import co.classplus.app.ui.meltedor.events.AudioLockedEvent
import co.classplus.app.ui.meltedor.events.AudioUnlockedEvent
import co.classplus.app.ui.meltedor.events.BandwidthChangedEvent
import co.classplus.app.ui.meltedor.events.ChatDisabledEvent
import co.classplus.app.ui.meltedor.events.ChatEnabledEvent
import co.classplus.app.ui.meltedor.events.LogEvent
import co.classplus.app.ui.meltedor.events.MicDisabledEvent
import co.classplus.app.ui.meltedor.events.MicEnabledEvent
import co.classplus.app.ui.meltedor.events.SessionConnectedEvent
import co.classplus.app.ui.meltedor.events.SessionEvent
import co.classplus.app.ui.meltedor.events.StudentMuteEvent
import co.classplus.app.ui.meltedor.events.StudentUnmuteEvent
import co.classplus.app.ui.meltedor.events.TimerTickEvent
import co.classplus.app.ui.meltedor.streaming.StreamingSession
import co.classplus.app.ui.meltedor.streaming.WebRtcSession
import handraise.HandRaiseState
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import co.classplus.app.ui.meltedor.ui.session.hms.ChatToggler
import co.classplus.app.ui.meltedor.utils.ChatController
import co.classplus.app.ui.meltedor.utils.NetworkMonitor
import co.classplus.app.ui.meltedor.utils.SingleLiveEvent
import app.ui.login.ApiResponseHandler
import app.ui.login.SessionViewModel
import co.classplus.app.ui.common.player.track.TrackUtils
import app.attestation.AppConstants
import app.attestation.DateUtils
import app.attestation.Logger
import app.attestation.rx.SchedulerProvider
import co.stan.infty.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.models.HMSHLSConfig
import live.hms.video.sdk.models.role.HMSRole
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Injected with the repository, a CompositeDisposable that holds every Rx subscription made here,
 * and the scheduler provider used for io/ui threading; baseViewModel receives the
 * ApiResponseHandler calls forwarded from this class.
 */
class LiveSessionViewModel @Inject constructor(
    application: Application,
    val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseViewModel: SessionViewModel
) : AndroidViewModel(application), ApiResponseHandler {

    /**
     * The only timer for the elapsed-time ticker and it is never recreated; a java.util.Timer
     * rejects new tasks once cancelled, so startTimer throws IllegalStateException after
     * endSession or after the task has cancelled the timer itself.
     */
    private var timer = Timer()
    /**
     * Set by endSession; the timer task reads it on the timer thread and cancels the timer on the
     * first tick that sees it true.
     */
    var sessionEnded = false
    var timerRunning = false
    /**
     * Receives the formatted elapsed time from the timer thread through postValue.
     */
    var timerTicks = MutableLiveData<String>()

    var sessionType = 0
    var sessionTitle = ""
    var liveAudioEnabled = false
    var videoEnabled = false
    var qualityIndex = -1
    var studentMode = false
    var webRtc = false
    var muted = false
    var autoPlay = true
    var audioOnly = false
    /**
     * Written only from BandwidthChangedEvent in handleEvent and exposed read-only below.
     */
    private var bandwidthLevel = MutableLiveData<Int>()
    val bandwidthLevelLiveData: LiveData<Int> get() = bandwidthLevel
    /**
     * buildStreamKeyParams sends whatever value this holds; it is filled from the existing-session
     * response in startOrJoinSession, so createSession depends on that response having been
     * handled first.
     */
    var streamKey = ""
    var leaving = false
    private val createSessionResult = MutableLiveData<CreateOVLiveSessionResponseModel>()
    private val joinSessionResult = MutableLiveData<JoinHMSSessionResponseModel>()
    val joinSessionLiveData: LiveData<JoinHMSSessionResponseModel> get() = joinSessionResult
    private val streamUrlResult = MutableLiveData<HmsStreamUrlResponse>()
    val streamUrlLiveData: LiveData<HmsStreamUrlResponse> get() = streamUrlResult
    private val existingSessionResult = MutableLiveData<GetExistingSessionResponseModel>()
    val existingSessionLiveData: LiveData<GetExistingSessionResponseModel> get() = existingSessionResult
    private val newSessionResult = MutableLiveData<CreateOVLiveSessionResponseModel>()
    val createSessionLiveData: LiveData<CreateOVLiveSessionResponseModel> get() = newSessionResult
    private val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> get() = errorMessage
    /**
     * Starts as null so observers can tell nothing has been decided yet; initNetworkState sets it
     * to true only after its 30-second check.
     */
    private val networkAvailable = MutableLiveData<Boolean?>(null)
    val networkAvailableLiveData: LiveData<Boolean?> get() = networkAvailable
    private val endLiveResult = MutableLiveData<EndLiveClassResponseModel>()
    val endLiveClassLiveData: LiveData<EndLiveClassResponseModel> get() = endLiveResult
    /**
     * Carries only the status string of the createSession response.
     */
    val statusEvents = SingleLiveEvent<String>()

    /**
     * The ErrorResponses second argument tells which call failed: 0 from joinHmsSession, 1 from
     * createSession and fetchExistingSession, 2 from endLiveClass.
     */
    private val errorResponses = MutableLiveData<ErrorResponses>()
    val errorResponsesLiveData: LiveData<ErrorResponses> get() = errorResponses

    private val messageEvents = MutableLiveData<String>()
    val messageEventsLiveData: LiveData<String> get() = messageEvents
    /**
     * Filled by parseTrackSelection and addAutoQuality; entries are only appended and reordered
     * here, never removed.
     */
    var videoQualities = arrayListOf<VideoQuality>()
    /**
     * Snapshot taken by resetChatState and restored into ChatManager by updateSessionData while
     * chat is enabled.
     */
    private var chatMessages = arrayListOf<Messages>()

    private var chatEnabled = false
    var pollEnabled = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var hlsConfig: HMSHLSConfig
    var streamToken = ""
    var pollResponses: ArrayList<SubmitPollData> = arrayListOf()
    var streamingSession: StreamingSession? = null

    var selectedPosition = 0

    var webRtcSession: WebRtcSession? = null
    var networkMonitor: NetworkMonitor? = null

    var reconnecting = false
    private var userName = ""
    var studentMuted = false
    var tutor = false
    var restarted = false
    var pageNumber = 1
    var cameraOn = false
    private var showBanner = MutableLiveData<Boolean>()
    val showBannerLiveData: LiveData<Boolean> get() = showBanner
    var audioLocked = false
    private var connectionState = MutableLiveData<Int>()
    val connectionStateLiveData: LiveData<Int> get() = connectionState
    /**
     * Guards the observeEvents call in updateSessionData so the ChatManager event stream is
     * subscribed once per view model.
     */
    private var subscribed = false
    private var handRaiseCount = MutableLiveData<Int>()
    val handRaiseCountLiveData: LiveData<Int> get() = handRaiseCount
    var textAnimationEnabled = 0
    var lastMessage = ""
    var logoAnimationEnabled = 0
    var liveClassId = ""
    var localLogEnabled = 0
    var sessionFlag = false
    var viewer = false
    private var micEnabled = false
    var displayQualityLabel = ""
    var localVideoTrack: HMSVideoTrack? = null
    /**
     * Built at construction with the application context; initNetworkState refreshes it and the
     * chat enabled/disabled events update its state.
     */
    var chatController = ChatController(getApplication<Application>().applicationContext)
    var screenShareTrack: HMSVideoTrack? = null
    /**
     * Read by buildJoinRequestBody and passed to ChatManager by updateSessionData; set only
     * through setSessionId.
     */
    private var sessionId = ""

    private var batchName = ""
    /**
     * Base for formatElapsedTime. It stays 0 until markStartTime runs, and in that case the
     * elapsed value equals the current epoch time and formatElapsedTime returns an empty string.
     */
    var startTimeMillis: Long = 0

    /**
     * Serialises a Data object with Gson and parses it back into a JsonObject. The positional
     * arguments are the session id, title, tutor flag, user id as text, user name, an empty
     * string, the literal platform "android" and the org id converted to Int.
     */
    fun buildJoinRequestBody(): JsonObject {
        val data = Data(
            sessionId,
            sessionTitle,
            tutor,
            dataManager.userId.toString(),
            userName,
            "",
            "android",
            OrgPreferences.orgId.toInt()
        )
        return JsonParser.parseString(Gson().toJson(data)).asJsonObject
    }

    init {
        // Registers this instance as the base view model's listener; handleError and dispatchRetry
        // below forward back to that same object.
        baseViewModel.listener = this
    }

    /**
     * Answered entirely by dataManager.
     */
    override fun isFeatureEnabled(): Boolean {
        return dataManager.isFeatureEnabled()
    }

    /**
     * Starts the session with the stream-key body built from the current streamKey field. On
     * success only the response status goes to statusEvents. On failure the Retrofit error message
     * is posted with code 1; string interpolation turns it into the text "null" when the throwable
     * is not a RetrofitException.
     */
    fun createSession(liveSessionId: Int, existingFlag: String?, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.startLiveSession(dataManager.accessToken, liveSessionId, buildStreamKeyParams(existingFlag, isAgora))
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ response -> statusEvents.setValue(response.status) }) { throwable: Throwable ->
                    errorResponses.value = ErrorResponses(
                        "${(throwable as? RetrofitException)?.errorMessage}", 1
                    )
                })
    }

    /**
     * Keeps the local flag and ChatManager in step; updateSessionData reads the local flag to
     * decide whether to restore saved messages.
     */
    fun setChatEnabled(isEnabled: Boolean){
        chatEnabled = isEnabled
        ChatManager.instance.setChatEnabled(isEnabled)
    }

    /**
     * Chooses one of three paths. A new session with liveClassId -1 or 0 only fetches session
     * details. A new session with any other id creates a session, and the response goes to
     * createSessionLiveData. A non-new session first fetches the existing session, copies its
     * title, stream key and animation/log flags, then starts it through fetchExistingSession,
     * whose result also lands in createSessionLiveData.
     */
    fun startOrJoinSession(userSessionId: Int, newSession: Boolean, isExisting: String?,
                           liveClassId: Int, sessionType: Int, title: String, isAgora: Int?) {
        if (newSession) {
            if (liveClassId == -1 || liveClassId == 0)
                fetchSessionDetails(userSessionId, isAgora)
            else {
                compositeDisposable.add(
                    dataManager.createNewLiveSession(
                        dataManager.accessToken, buildCreateSessionParams(liveClassId, sessionType, title, isExisting, isAgora))
                        .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                        .subscribe({ newSessionResult.value = it }) { throwable: Throwable ->
                            errorMessage.value = (throwable as? RetrofitException)?.errorMessage
                        })
            }
        } else {
            compositeDisposable.add(
                dataManager.createExistingLiveSession(
                    dataManager.accessToken, buildExistingSessionParams(userSessionId, isExisting, isAgora))
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({
                        sessionTitle = it.existingData.title
                        // The stream key is kept for buildStreamKeyParams; !! throws inside the
                        // success callback when the response has none.
                        streamKey = it.existingData.streamKey!!
                        textAnimationEnabled = it.existingData.isTextAnimationEnabled
                        logoAnimationEnabled = it.existingData.isLogoAnimationEnabled
                        localLogEnabled = it.existingData.isLocalLogEnabled
                        // Chained only after the existing-session data is stored, so the fields
                        // above are already set when the start call runs.
                        fetchExistingSession(userSessionId, isAgora)
                    }) { throwable: Throwable ->
                        errorMessage.value = (throwable as? RetrofitException)?.errorMessage
                    })
        }
    }

    /**
     * Looks up the role on the shared SDK by name: "studentwebrtc" when webRtc is set and
     * "student" otherwise. Returns null when the SDK is absent or no role has that name.
     */
    fun findStudentRole(): HMSRole? {
        Logger.d(TAG, "getHmsStudentRole: ")
        val role = ChatToggler.hmsSdk?.roles?.find {
            it.name == if (webRtc) ("studentwebrtc") else ("student")
        }
        Logger.d(TAG, "getHmsStudentRole: ${role?.name}")
        return role
    }

    /**
     * A body holding only isAgora; Gson's addProperty stores a null value as JSON null.
     */
    fun buildAgoraParams(isAgora: Int?) = JsonObject().apply {
        addProperty("isAgora", isAgora)
    }

    /**
     * Shrinks the text from start to the end to 80% and colours it red; for "720p HD" with start 5
     * only "HD" is styled. API 23 and up use the theme-aware getColor overload, and older versions
     * use the deprecated one.
     */
    fun buildColoredText(text: String, start: Int): Spannable {
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(0.8f), start, spannable.length, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spannable.setSpan(ForegroundColorSpan(getApplication<Application>().applicationContext.resources
                .getColor(R.color.colorRed, null)), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            @Suppress("DEPRECATION")
            spannable.setSpan(ForegroundColorSpan(getApplication<Application>().applicationContext.resources
                .getColor(R.color.colorRed)), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Posts the join response to joinSessionLiveData, or an ErrorResponses with code 0 on failure.
     * The body is built at call time, so it carries the session id, user name and tutor flag set
     * before this call.
     */
    fun joinHmsSession() {
        compositeDisposable.add(dataManager.joinHmsSession(dataManager.accessToken, buildJoinRequestBody())
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ joinSessionResult.value = it }) { throwable: Throwable ->
                errorResponses.value = ErrorResponses(
                    "${(throwable as? RetrofitException)?.errorMessage}", 0
                )
            })
    }

    /**
     * Always stored through dataManager; only a tutor also pushes the audio state to ChatToggler.
     */
    fun setMicEnabled(enabled: Boolean) {
        dataManager.setMicEnabled(enabled)
        if (tutor)
            ChatToggler.setAudioState(enabled)
    }

    /**
     * tutor must be set before updateSessionData, which hands it to ChatManager.initSession.
     */
    fun initRole() {
        tutor = dataManager.userType == AppConstants.UserType.TUTOR.value
        updateSessionData()
    }

    /**
     * Always sends liveSessionId and isAgora. isExistingSession is added as 1 only when isExisting
     * starts with "1", so "1" and "10" both qualify; it is left out for null, empty or other
     * values.
     */
    fun buildExistingSessionParams(userSessionId: Int, isExisting: String?, isAgora: Int?) = JsonObject().apply {
        addProperty("liveSessionId", userSessionId)
        if (!isExisting.isNullOrEmpty()) {
            if (isExisting.startsWith("1"))
                addProperty("isExistingSession", 1)
        }
        addProperty("isAgora", isAgora)
    }

    /**
     * Only type, entityId, title and the optional flags vary. expectedDuration, expectedStudents,
     * isSchedule, sendSms, isWeb and showVideoOnWeb are fixed constants, and the isExistingSession
     * rule matches buildExistingSessionParams.
     */
    fun buildCreateSessionParams(liveClassId: Int, sessionType: Int, title: String, isExisting: String?, isAgora: Int?) = JsonObject().apply {
        addProperty("type", sessionType)
        addProperty("entityId", liveClassId)
        addProperty("title", title)
        addProperty("expectedDuration", 7200)
        addProperty("expectedStudents", 1)
        addProperty("isSchedule", 0)
        addProperty("sendSms", 1)
        addProperty("isWeb", 1)
        addProperty("showVideoOnWeb", 1)
        if (!isExisting.isNullOrEmpty()) {
            if (isExisting.startsWith("1"))
                addProperty("isExistingSession", 1)
        }
        addProperty("isAgora", isAgora)
    }

    /**
     * Schedules a task with no initial delay and a 1000 ms period on the timer's background
     * thread; each call adds another task to the same timer.
     */
    fun startTimer() {

        timerRunning = true
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val time = formatElapsedTime()
                // postValue is needed because this runs on the timer thread, not the main thread.
                timerTicks.postValue(time)

                // The check comes after the post, so the tick that first sees sessionEnded is
                // still delivered and published before the timer stops.
                if (sessionEnded) {
                    timer.cancel()
                    timer.purge()
                }

                // The same text also goes to ChatManager's event stream as a TimerTickEvent.
                ChatManager.instance.eventStream().publish(TimerTickEvent(time))

            }

        }, 0, 1000)
    }

    /**
     * Returns ChatManager's own list, not a copy; as a CopyOnWriteArrayList it can be iterated
     * while other threads modify it.
     */
    fun getRoomParticipants(): CopyOnWriteArrayList<RoomParticipants> = ChatManager.instance.roomParticipants()

    /**
     * Starts the session with a body holding only isAgora and posts the response to
     * createSessionLiveData; failures use code 1, like createSession.
     */
    fun fetchExistingSession(userSessionId: Int, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.startLiveSession(dataManager.accessToken, userSessionId, buildAgoraParams(isAgora))
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    newSessionResult.value = it
                }) { throwable: Throwable ->
                    errorResponses.value = ErrorResponses(
                        "${(throwable as? RetrofitException)?.errorMessage}", 1
                    )
                })
    }

    /**
     * Disposes every Rx subscription added here, including the ChatManager event stream;
     * coroutines in viewModelScope are cancelled by the framework.
     */
    override fun onCleared() {
        Logger.i(TAG, "OnCleared mainViewModel")
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Splits the time since startTimeMillis into hours, minutes and seconds and pads single digits
     * to two. For 3,725,000 ms the hours are 1; the remaining 125,000 ms give 2 minutes, and the
     * last 5,000 ms give 5 seconds, so the result is "01 : 02: 05".
     */
    fun formatElapsedTime(): String {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val elapsedHours = (elapsed / (60 * 60 * 1000)).toInt()
        // Returns an empty string at 100 hours or more, which also covers startTimeMillis still
        // being 0. Capping hours at 99 keeps the Int products below within range, since 99 ×
        // 3,600,000 is 356,400,000.
        if (elapsedHours.toString().length > 2) {
            return ""
        }
        val elapsedMinutes = ((elapsed - elapsedHours * 60 * 60 * 1000) / (60 * 1000)).toInt()
        val elapsedSeconds = ((elapsed - elapsedHours * 60 * 60 * 1000 - elapsedMinutes * 60 * 1000) / 1000).toInt()

        // Applied only to single-digit values, turning 5 into "05"; two-digit values keep their
        // plain toString.
        val formatter: NumberFormat = DecimalFormat("00")
        var seconds = elapsedSeconds.toString()
        var minute = elapsedMinutes.toString()
        var hour = elapsedHours.toString()
        if (elapsedSeconds.toString().length == 1)
            seconds = formatter.format(elapsedSeconds)
        if (elapsedMinutes.toString().length == 1)
            minute = formatter.format(elapsedMinutes)
        if (elapsedHours.toString().length == 1)
            hour = formatter.format(elapsedHours)

        // The spacing is exactly as written: a space on both sides of the first colon and only
        // after the second.
        return "$hour : $minute: $seconds"
    }

    fun setUserName(sUserName: String) {
        userName = sUserName
    }

    fun setSessionId(sessionID: String) {
        sessionId = sessionID
    }

    fun setBatchName(batchName: String) {
        this.batchName = batchName
    }

    /**
     * viewer is true only for the value 0; null or any other value makes it false.
     */
    fun setViewer(i: Int?) {
        viewer = (i != null && i == 0)
    }

    /**
     * Publishes the state's name with platform "android" as the local peer's metadata on the
     * shared SDK; nothing is sent when the SDK is null.
     */
    fun updateHandRaiseStatus(handraiseStatus: HandRaiseState) {
        Logger.d(TAG, "updateHandRaiseStatus: handraiseStatus: ${handraiseStatus.name}")

        val data = HMSMetaData(
            handraiseStatus = handraiseStatus.name,
            platform = "android"
        )
        ChatToggler.hmsSdk?.changeMetadata(Gson().toJson(data), HandRaiseStatusCallback())
    }

    /**
     * Unlike the other builders, isExisting is added only for exactly "1", and it is sent as that
     * string rather than the number 1. streamKey is always included.
     */
    fun buildStreamKeyParams(isExisting: String?, isAgora: Int?) = JsonObject().apply {
        if (!isExisting.isNullOrEmpty()) {
            if (isExisting == "1")
                addProperty("isExisting", isExisting)
        }
        addProperty("streamKey", streamKey)
        addProperty("isAgora", isAgora)
        Logger.d(TAG, "Stream Key : <redacted>")
    }

    /**
     * Synchronized on this instance, so two callers cannot interleave the teardown. sessionEnded
     * is set before the timer is cancelled so a running tick also stops, and cancelling an already
     * cancelled Timer has no effect.
     */
    @Synchronized
    fun endSession() {
        logSession("i", "session ended", "called")
        localLogEnabled = 0
        sessionEnded = true
        timerRunning = false
        timer.cancel()
        timer.purge()
        streamingSession?.release()
        webRtcSession?.release()
        ChatManager.instance.clear()
        // The monitor is stopped and then dropped, so the pending 30-second check in
        // initNetworkState finds null and posts nothing.
        networkMonitor?.stop()
        networkMonitor = null
    }

    /**
     * Adds the user id and phone to the caller's bundle and copies every bundle entry to
     * Crashlytics custom keys as strings. It then writes a Crashlytics log line and logs the same
     * bundle to Analytics; both names carry the "liveSessionActivity_" prefix.
     */
    fun logEvent(context: Context, eventType: String, bundle: Bundle) {
        bundle.putString("user_id", dataManager.userId.toString())
        bundle.putString("phone", dataManager.phone.toString())

        FirebaseCrashlytics.getInstance().sendUnsentReports()
        for (key in bundle.keySet()) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, bundle[key].toString())
        }
        FirebaseCrashlytics.getInstance().log("liveSessionActivity_$eventType")

        FirebaseAnalytics.getInstance(context).logEvent("liveSessionActivity_$eventType", bundle)
    }

    /**
     * Appends a copy of the first quality whose bitrate equals the argument, relabelled with the
     * localised auto string and keeping its track, renderer, override and type. With no match the
     * list is unchanged; each call with a match adds another entry.
     */
    fun addAutoQuality(quality: String) {
        var index = videoQualities.indexOfFirst { it.bitrate == quality }
        if (index >= 0) {
            val item = VideoQuality(
                videoQualities[index].trackLabel,
                videoQualities[index].rendererIndex,
                videoQualities[index].selectionOverride,
                videoQualities[index].type, SpannableStringBuilder(
                    ClassplusApplication.context.getString(R.string.auto)),
                videoQualities[index].bitrate
            )
            videoQualities.add(videoQualities.size, item)
            Logger.i(TAG, "Added Auto: addAutoQuality")
            logSession("i", "addAutoQuality", "called, bitrate = ${videoQualities[index].bitrate}")
        }
    }

    /**
     * Same Gson round trip as buildJoinRequestBody.
     */
    private fun buildHmsStreamUrlBody(hmsSessionId: String, reqId: String): JsonObject {
        val data = HmsStreamUrlData(hmsSessionId, reqId)
        return JsonParser.parseString(Gson().toJson(data)).asJsonObject
    }

    fun markStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Scans every group and track of the current mapping's video renderers and appends a
     * VideoQuality for each supported track whose parsed height is numeric, then reverses the
     * list. It returns without changes when no mapping exists yet, and any exception is caught and
     * passed to logSession.
     */
    fun parseTrackSelection(trackSelector: DefaultTrackSelector) {
        try {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo == null)
                return
            val rendererCount = mappedTrackInfo.rendererCount
            for (index in 0 until rendererCount) {
                // Only renderers accepted by TrackUtils.videoRenderer are scanned.
                if (TrackUtils.videoRenderer(mappedTrackInfo, index)) {
                    val type = mappedTrackInfo.getRendererType(index)
                    val trackGroups = mappedTrackInfo.getTrackGroups(index)
                    val groupIndexLength = trackGroups.length
                    for (groupIndex in 0 until groupIndexLength) {
                        trackLoop@ for (trackIndex in 0 until trackGroups[groupIndex].length) {
                            // Tracks not reported as FORMAT_HANDLED are skipped but still logged
                            // below.
                            var isTrackSupported =
                                mappedTrackInfo.getTrackSupport(index, groupIndex, trackIndex) == C.FORMAT_HANDLED
                            if (isTrackSupported) {
                                val override = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                                // The label text from the track's format drives everything below,
                                // since it is split on the comma and on the × sign.
                                val name = DefaultTrackNameProvider(getApplication<Application>().applicationContext.resources)
                                    .getTrackName(trackGroups[groupIndex].getFormat(trackIndex))
                                // An unnamed track ends the scan of the remaining tracks in this group.
                                if (name == "Unknown")
                                    if (name.any {!it. isDigit() })
                                        break@trackLoop
                                val listOfQuality = name.split(",")
                                // Pulls the height out of the name. For a name such as "1280 ×
                                // 720, 1.50 Mbps" the first comma part, "1280 × 720", is split at
                                // ×, and the part after it without spaces gives "720". A name with
                                // × but no comma is split the same way, and any other name is used
                                // whole with its spaces removed.
                                val bitrate = when {
                                    listOfQuality.size == 2 -> {
                                        val heightWidth = listOfQuality[0]
                                        val height = heightWidth.split("×")[1]
                                        height.replace(" ", "")
                                    }
                                    name.contains("×") -> {
                                        val heightWidth = name
                                        val height = heightWidth.split("×")[1]
                                        height.replace(" ", "")
                                    }
                                    else -> name.replace(" ", "")
                                }


                                // Only a purely numeric height reaches the list.
                                if (bitrate.isNotEmpty() && Regex("[0-9]+").matches(bitrate)) {
                                    val existingIndex = videoQualities.indexOfFirst { it.bitrate == bitrate }
                                    // Heights 700 to 800 get "<height>p HD" and 1000 to 1100 get
                                    // "<height>p FHD", with the suffix after "p " styled by
                                    // buildColoredText. Any other height is shown as the bare
                                    // number.
                                    val quality = when (bitrate.toInt()) {
                                        in 700..800 -> {
                                            val qualityLabel = bitrate + "p "
                                            val labelLength = qualityLabel.length
                                            // When this height is already listed, the digits after
                                            // the comma in both names are compared as strings and
                                            // one entry gains an HQ mark. For an existing "2.50
                                            // Mbps" ("250") and a new "1.50 Mbps" ("150"), the
                                            // existing label becomes "720p HD HQ" and the new one
                                            // "720p HD"; the other way round, the existing one
                                            // becomes "720p HD" and the new one "720p HD HQ".
                                            if (existingIndex != -1) {
                                                val existedQuality =
                                                    videoQualities[existingIndex].trackLabel.split(",")[1].trim().filter { it.isDigit() }
                                                val newQuality = listOfQuality[1].trim().filter { it.isDigit() }
                                                val bool = existedQuality > newQuality
                                                val bitrateLabel = if (bool) "${qualityLabel}HD" else "${qualityLabel}HD HQ"
                                                videoQualities[existingIndex].videoBitrate =
                                                    SpannableStringBuilder(buildColoredText(if (bool)
                                                        "${videoQualities[existingIndex].videoBitrate} HQ" else "${qualityLabel}HD", labelLength))
                                                SpannableStringBuilder(buildColoredText(bitrateLabel, labelLength))
                                            } else
                                                SpannableStringBuilder(buildColoredText("${qualityLabel}HD", labelLength))
                                        }
                                        in 1000..1100 -> {
                                            val qualityLabel = bitrate + "p "
                                            val labelLength = qualityLabel.length
                                            val bitrateLabel = "${qualityLabel}FHD"
                                            SpannableStringBuilder(buildColoredText(bitrateLabel, labelLength))
                                        }
                                        else -> SpannableStringBuilder(bitrate)
                                    }
                                    videoQualities.add(
                                        VideoQuality(name, index, override, type, quality, bitrate)
                                    )
                                }
                            }
                            Logger.d(
                                TAG,
                                "TrackSelection: track item $groupIndex: isTrackSupported: $isTrackSupported"
                            )
                        }
                    }
                }
            }
            // Reverses the whole list, including entries present before this call.
            videoQualities.reverse()
        } catch (e: Exception) {
            e.printStackTrace()
            logSession("e", "getTrackSelectingInfo", "called $e${e.message}")
        }
    }

    /**
     * Copies the current messages into chatMessages before emptying ChatManager's participants,
     * messages, hand raise flag and polls, so updateSessionData can put the messages back later.
     */
    fun resetChatState() {
        val cm = ChatManager.instance
        chatMessages = cm.messageSnapshot()
        cm.setParticipants(CopyOnWriteArrayList())
        cm.clearMessages()
        cm.setHandRaiseActive(false)
        cm.restoreMessages(arrayListOf())
        cm.resetPolls()
    }

    /**
     * Viewers only update their hand raise locally in ChatManager. Others publish peer metadata:
     * raising sends HR_REQ, while withdrawing sends HR_REQ_ACC_WITHDRAW after HR_ACC,
     * HR_REQ_WITHDRAW after HR_REQ, and HR_NONE otherwise.
     */
    fun requestHandRaise(isActive: Boolean) {
        Logger.d(TAG, "handRaiseRequest: ")
        if (!viewer) {
            if (!isActive) {
                val peerMetaData = ChatToggler.hmsSdk?.localPeer?.metadata
                // Gson returns null for null metadata, so the comparisons below fall through and
                // HR_NONE is sent.
                val studentData = GsonBuilder().create().fromJson(peerMetaData, HmsStudentMetaData::class.java)
                var data = HMSMetaData(handraiseStatus = HandRaiseState.HR_NONE.name, platform = "android")
                if (studentData?.handraiseStatus == HandRaiseState.HR_ACC.name)
                    data = HMSMetaData(handraiseStatus = HandRaiseState.HR_REQ_ACC_WITHDRAW.name, platform = "android")
                else if (studentData?.handraiseStatus == HandRaiseState.HR_REQ.name)
                    data = HMSMetaData(handraiseStatus = HandRaiseState.HR_REQ_WITHDRAW.name, platform = "android")

                ChatToggler.hmsSdk?.changeMetadata(Gson().toJson(data), HandRaiseWithdrawCallback())
            } else {
                val data = HMSMetaData(
                    handraiseStatus = if (isActive) HandRaiseState.HR_REQ.name
                    else HandRaiseState.HR_REQ_WITHDRAW.name,
                    platform = "android"
                )
                ChatToggler.hmsSdk?.changeMetadata(Gson().toJson(data), HandRaiseRequestCallback())
            }
        } else {
            ChatManager.instance.setHandRaise(ChatManager.instance.senderId(), isActive)
        }
    }

    /**
     * Sends a system message with code 98 carrying the controller's current enabled state; the
     * same code marks the local chat messages added in handleEvent.
     */
    fun sendChatEnabledMessage() {
        ChatManager.instance.sendSystemMessage(chatController.isEnabled(), 98, "")
    }

    /**
     * Runs in viewModelScope, so the LiveData is set on the main thread and the call is cancelled
     * when the view model is cleared. A null body is posted as is, and failures are only logged,
     * with no error LiveData.
     */
    fun fetchHmsStreamUrl(sessionID: String, url: String) {
        viewModelScope.launch {
            try {
                val response = dataManager.getHmsStreamUrl(dataManager.accessToken, buildHmsStreamUrlBody(sessionID, url))
                streamUrlResult.value = response.body()
            } catch (e: Exception) {
                Logger.e(TAG, "getHmsStreamUrl failed", e)
            }
        }
    }

    /**
     * Code 108 with the mute flag, on the same system-message channel as sendChatEnabledMessage.
     */
    fun sendMuteStatus(muted: Boolean) {
        ChatManager.instance.sendSystemMessage(muted, 108, "")
    }

    /**
     * Pushes the current identity and flags into ChatManager.initSession, so the setters and
     * initRole must run first. Messages saved by resetChatState are restored and flushed only
     * while chat is enabled. The event stream is subscribed on the first call only, and viewers
     * also start chat here.
     */
    fun updateSessionData() {
        val cm = ChatManager.instance
        cm.initSession(
            sessionId, dataManager.userId, OrgPreferences.orgId, tutor, pageNumber, userName, batchName,
            dataManager.accessToken, viewer)
        if (chatEnabled) {
            cm.restoreMessages(chatMessages)
            cm.flushMessages()
        }
        if (!subscribed) observeEvents()
        if (viewer) cm.startChat()
    }

    fun initEventCallback() {
        // Stores in the companion a lambda that forwards to logEvent with the application context;
        // it captures this instance, which stays reachable through the companion until
        // eventCallback is replaced.
        eventCallback = { eventType, bundle ->
            val context = ClassplusApplication.context
            logEvent(context, eventType, bundle)
        }
    }

    /**
     * Events are delivered on the ui scheduler, so handleEvent can set LiveData values directly.
     * subscribed is only set here, not checked, so calling this directly rather than through
     * updateSessionData adds another subscription.
     */
    fun observeEvents() {
        compositeDisposable.add(
            ChatManager.instance.eventStream().events()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { event -> handleEvent(event) },
                    { error -> onEventError(error) }
                )
        )
        subscribed = true
    }

    /**
     * Returns ChatManager's current message list.
     */
    fun getChatMessages(): ArrayList<Messages> {
        return ChatManager.instance.messages()
    }

    fun postErrorMessage(msg: String) {
        errorMessage.value = msg
    }

    /**
     * Posts the response to endLiveClassLiveData. Unlike the other calls, failures use the
     * throwable's own message with code 2, so any exception type produces text.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun endLiveClass(userSessionId: Int, liveClassId: Int?, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.endLiveClass(dataManager.accessToken, userSessionId, liveClassId, buildAgoraParams(isAgora))
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    endLiveResult.value = it
                }) { throwable: Throwable ->
                    errorResponses.value = ErrorResponses(
                        "${throwable.message}", 2
                    )
                })
    }

    /**
     * Creates and starts a new monitor, refreshes the chat controller, then waits 30 seconds. If
     * the monitor then reports disconnected and neither reconnecting nor restarted is set,
     * networkAvailableLiveData receives true; if endSession has cleared the monitor meanwhile,
     * null is not equal to false and nothing is posted.
     */
    fun initNetworkState() {
        Logger.d(TAG, "initNetworkState")
        networkMonitor = NetworkMonitor().also {
            it.init(getApplication<Application>().applicationContext)
        }
        chatController.refresh()
        networkMonitor?.start()

        viewModelScope.launch {
            delay(30 * 1000)
            if (networkMonitor?.isConnected == false && !reconnecting && !restarted)
                networkAvailable.value = true
        }
    }

    fun postMessage(msg: String) {
        messageEvents.value = msg
    }

    /**
     * Posts the details to existingSessionLiveData, or the Retrofit error text to
     * errorMessageLiveData.
     */
    fun fetchSessionDetails(userSessionId: Int, liveClassId: Int?) {
        compositeDisposable.add(dataManager.getExistingLiveSession(dataManager.accessToken, userSessionId, liveClassId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ existingSessionResult.value = it }) { throwable ->
                errorMessage.value = (throwable as? RetrofitException)?.errorMessage
            })
    }

    fun logSession(logType: String, tag: String, log: String) {
    }

    /**
     * Forwarded unchanged to the base view model registered in init.
     */
    override fun handleError(e: RetrofitException?, bundle: Bundle?, type: String?) {
        baseViewModel.handleError(e, bundle, type)
    }

    override fun dispatchRetry(bundle: Bundle?, type: String?) {
        baseViewModel.dispatchRetry(bundle, type)
    }

    /**
     * Runs on the main thread because the stream is observed on the ui scheduler. It updates the
     * mic, audio lock, bandwidth, chat and mute state; event types not listed here are ignored.
     */
    private fun handleEvent(event: SessionEvent) {
        when (event) {
            is SessionConnectedEvent -> {
                // A connection that arrives after leaving was set tears the session down instead
                // of continuing.
                if (leaving) {
                    endSession()
                    networkMonitor?.stop()
                }
            }
            is BandwidthChangedEvent -> {
                bandwidthLevel.value = event.level
            }
            is MicDisabledEvent -> {
                micEnabled = false
            }
            is MicEnabledEvent -> {
                micEnabled = true
            }
            is AudioUnlockedEvent -> {
                audioLocked = false
            }
            is AudioLockedEvent -> {
                audioLocked = true
            }
            is ChatEnabledEvent -> {
                // Turns the controller on and adds a local "you enabled chat" message of type 98,
                // stamped with the current time; a null formatted time becomes an empty string.
                chatController.updateChatState(true)
                val currentTime = DateUtils.dateFormatter.format(Date().time, DateUtils.defaultFormat) ?: ""
                val message = getApplication<Application>().applicationContext.resources
                    .getString(R.string.you_enabled_chat)
                val cm = ChatManager.instance
                cm.addMessage(
                    Messages(userName, message, currentTime, 98,
                        cm.senderId(), true)
                )
            }
            is ChatDisabledEvent -> {
                // Mirrors the enabled case with the disabled text and the flag false.
                chatController.updateChatState(false)
                val currentTime = DateUtils.dateFormatter.format(Date().time, DateUtils.defaultFormat) ?: ""
                val message = getApplication<Application>().applicationContext.resources
                    .getString(R.string.you_disabled_chat)
                val cm = ChatManager.instance

                cm.addMessage(
                    Messages(userName, message, currentTime, 98,
                        cm.senderId(), false)
                )
            }
            is LogEvent -> {
                logSession(event.logType, event.tag, event.message)
            }
            is StudentMuteEvent -> {
                // Mute state is kept in ChatManager; studentMuted is not touched here.
                ChatManager.instance.setMuted(true)
            }
            is StudentUnmuteEvent -> {
                ChatManager.instance.setMuted(false)
            }
        }
    }

    /**
     * Errors are only logged; an Rx subscription ends after onError, so later events are no longer
     * handled.
     */
    private fun onEventError(error: Throwable) {
        Logger.e(TAG, "Observer Error", error)
    }

    companion object {
        private const val TAG = "LiveSessionViewModel"
        /**
         * Static hook set by initEventCallback and null until then.
         */
        var eventCallback: ((eventType: String, bundle: Bundle) -> Unit)? = null
    }

}
