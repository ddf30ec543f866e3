package co.classplus.app.ui.meltedor.ui.session.chat

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.main.core.ui.session.event.FragmentEvent
import co.classplus.app.data.model.meltedor.Messages
import co.classplus.app.data.model.meltedor.RoomParticipants
import co.classplus.app.ui.meltedor.events.SessionConnectedEvent
import co.classplus.app.ui.meltedor.events.SessionEvent
import co.classplus.app.ui.meltedor.ui.session.hms.ChatToggler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live class's chat and room: its messages, participants, chat on/off, the student's mute, raised hands and the
 * unsent draft, with the session's event streams. One for the app (the session screen, its menu tabs and view model).
 */
class ChatManager {
    private val messages = arrayListOf<Messages>()
    private var pendingMessages = arrayListOf<Messages>()
    /**
     * A copy-on-write list, so the room list can be iterated while participants change.
     */
    private val participants = CopyOnWriteArrayList<RoomParticipants>()
    private val chatDisabled = MutableLiveData(false)
    /**
     * Message events reach only the observers present when they happen.
     */
    private val messageEvents = NewValuesOnly<Boolean>()
    private val roomUpdates = MutableLiveData<Int>()
    private val roomCount = MutableLiveData<Int>()
    private val events = EventChannel<SessionEvent>()
    private val fragmentEvents = EventChannel<FragmentEvent>()
    private var removedMessagePosition = -1
    private var chatEnabled = true
    private var muted = false
    private var handRaiseActive = false
    private var chatOpened = false
    private var sessionId = ""
    private var userId = 0
    private var userName = ""
    private var tutor = false
    private var viewer = false

    val eventBus get() = events

    fun eventStream() = events

    fun getFragmentEvents() = fragmentEvents

    fun initSession(sessionId: String, userId: Int, orgId: String, tutor: Boolean, pageNumber: Int, userName: String,
                    batchName: String, token: String?, viewer: Boolean) {
        // The draft survives only a rejoin of the same session.
        if (sessionId != this.sessionId) draftMessage = ""
        this.sessionId = sessionId
        this.userId = userId
        this.userName = userName
        this.tutor = tutor
        this.viewer = viewer
    }

    fun senderId() = userId.toString()

    fun senderName() = userName

    // A viewer of the HLS stream chats without joining the room: its chat is connected at once
    fun startChat() = events.publish(SessionConnectedEvent())

    fun onChatOpened() {
        chatOpened = true
    }

    fun messages() = messages

    fun getMessages() = messages

    /**
     * Copied under the lock, so readers never iterate the list while it changes.
     */
    fun messageSnapshot() = synchronized(messages) { ArrayList(messages) }

    fun getMessageEvents(): LiveData<Boolean> = messageEvents

    fun getRemovedMessagePosition() = removedMessagePosition

    fun addMessage(message: Messages) {
        // The lock covers only the add. Observers are told after it is released.
        synchronized(messages) { messages.add(message) }
        publish(messageEvents, true)
    }

    fun clearMessages() = synchronized(messages) { messages.clear() }

    // Messages kept from before a restart, shown again once the session is back
    fun restoreMessages(saved: ArrayList<Messages>) {
        // Replaces any earlier pending messages. They are not shown until flushMessages.
        pendingMessages = saved
    }

    fun flushMessages() {
        // Each message goes through addMessage, so each one fires a message event.
        pendingMessages.forEach { addMessage(it) }
        pendingMessages = arrayListOf()
    }

    fun getChatDisabled(): LiveData<Boolean> = chatDisabled

    fun setChatEnabled(enabled: Boolean) {
        chatEnabled = enabled
        // Chat is disabled when it is off or the student is muted. For example, enabled but muted
        // gives true.
        publish(chatDisabled, !chatEnabled || muted)
    }

    // A student whom the tutor muted cannot chat
    fun setMuted(muted: Boolean) {
        this.muted = muted
        publish(chatDisabled, !chatEnabled || muted)
    }

    // Chat turned on or off by the tutor: the students are told through the room
    fun updateChatStatus(enabled: Boolean, code: Int, message: String) {
        setChatEnabled(enabled)
        sendSystemMessage(enabled, code, message)
    }

    fun sendSystemMessage(flag: Boolean, code: Int, message: String) = ChatToggler.sendSystem(code, flag, message)

    fun roomParticipants() = participants

    fun getRoomUpdates(): LiveData<Int> = roomUpdates

    fun getRoomCount(): LiveData<Int> = roomCount

    fun setParticipants(list: CopyOnWriteArrayList<RoomParticipants>) {
        participants.clear()
        participants.addAll(list)
        roomChanged()
    }

    fun addParticipant(participant: RoomParticipants) {
        // A peer already present is replaced, never listed twice.
        participants.removeAll { it.peerId == participant.peerId }
        participants.add(participant)
        roomChanged()
    }

    fun removeParticipant(peerId: String) {
        participants.removeAll { it.peerId == peerId }
        roomChanged()
    }

    fun setHandRaise(peerId: String, raised: Boolean) {
        participants.find { it.peerId == peerId }?.handRaised = raised
        // The user's own hand is matched by user id as a string.
        if (peerId == senderId()) handRaiseActive = raised
        roomChanged()
    }

    fun setHandRaiseActive(active: Boolean) {
        handRaiseActive = active
    }

    fun isHandRaiseActive() = handRaiseActive

    // The live class has no polls in this slice: nothing is kept to reset
    fun resetPolls() {}

    private fun roomChanged() {
        // roomUpdates carries the number of raised hands, and roomCount carries the number of
        // participants.
        publish(roomUpdates, participants.count { it.handRaised })
        publish(roomCount, participants.size)
    }

    fun clear() {
        // Session, user and role stay set. Only chat and room state resets.
        synchronized(messages) { messages.clear() }
        pendingMessages = arrayListOf()
        participants.clear()
        chatEnabled = true
        muted = false
        handRaiseActive = false
        chatOpened = false
        draftMessage = ""
    }

    private fun <T> publish(data: MutableLiveData<T>, value: T) {
        // On the main thread the value is set at once. From other threads it is posted, and rapid
        // posts collapse into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    /** A message insert (true) or removal is told to the chat screens open when it happens, not replayed to a later one. */
    private class NewValuesOnly<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // An observer skips the value already held when it subscribes and receives only later
            // ones.
            val start = version
            super.observe(owner) { if (version != start) observer.onChanged(it) }
        }
    }

    /** One of the session's event streams. */
    class EventChannel<T : Any> {
        /**
         * A PublishSubject replays nothing, so subscribers get only events sent after they
         * subscribe.
         */
        private val subject = PublishSubject.create<T>()

        fun events(): Observable<T> = subject

        fun publish(event: T) = subject.onNext(event)

        /**
         * post and postEvent behave the same as publish.
         */
        fun post(event: T) = publish(event)

        fun postEvent(event: T) = publish(event)
    }

    companion object {
        @JvmField
        val instance = ChatManager()

        /**
         * The draft lives in the companion, outside clear's reach except where it is reset
         * explicitly.
         */
        private var draftMessage = ""

        fun getInstance() = instance

        fun getDraftMessage() = draftMessage

        fun saveDraftMessage(message: String) {
            draftMessage = message
        }
    }
}
