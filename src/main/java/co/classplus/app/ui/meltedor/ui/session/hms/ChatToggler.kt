/*
 * Holds the one HMSSDK that WebRtcSession passes to join, and registers itself as that SDK's
 * update listener. Outgoing chat is broadcast with type "chat" and, on success, added to
 * ChatManager as outgoing. Settings are broadcast with their numeric code as the type and "true"
 * or "false" as the text. Incoming chat, peer joins and leaves, hand-raise metadata, local mic
 * mutes and codes 98 and 108 become ChatManager calls or events on its stream. While hmsSdk is
 * null, before a join or after WebRtcSession.release clears it, every send is skipped.
 */
package co.classplus.app.ui.meltedor.ui.session.hms

import app.attestation.DateUtils
import app.attestation.Logger
import app.client.core.ui.live.model.MessageType
import co.classplus.app.data.model.hms.HmsStudentMetaData
import co.classplus.app.data.model.meltedor.Messages
import co.classplus.app.data.model.meltedor.RoomParticipants
import co.classplus.app.ui.meltedor.events.ChatDisabledEvent
import co.classplus.app.ui.meltedor.events.ChatEnabledEvent
import co.classplus.app.ui.meltedor.events.MicDisabledEvent
import co.classplus.app.ui.meltedor.events.MicEnabledEvent
import co.classplus.app.ui.meltedor.events.SessionConnectedEvent
import co.classplus.app.ui.meltedor.events.StudentMuteEvent
import co.classplus.app.ui.meltedor.events.StudentUnmuteEvent
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import com.google.gson.Gson
import handraise.HandRaiseState
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSTrackType
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate

/** The live class's 100ms room: joins it, sends the chat and the tutor's settings through it, and hands what it reports to the ChatManager. */
object ChatToggler : HMSUpdateListener {
    private const val TAG = "ChatToggler"
    /**
     * This message type separates chat from settings, whose type is a numeric code instead.
     */
    private const val TYPE_CHAT = "chat"

    var hmsSdk: HMSSDK? = null

    fun join(sdk: HMSSDK, config: HMSConfig) {
        // A later join replaces the stored SDK, so sends go to the most recent room.
        hmsSdk = sdk
        sdk.join(config, this)
    }

    fun send(message: Messages) {
        hmsSdk?.sendBroadcastMessage(message.message, TYPE_CHAT, object : HMSMessageResultListener {
            override fun onSuccess(message: HMSMessage) {
                // Only on success is the draft cleared and the message added as outgoing; a failed
                // send keeps the draft and is only logged.
                ChatManager.saveDraftMessage("")
                ChatManager.instance.addMessage(message.toMessages(MessageType.OUTGOING_MESSAGE.ordinal))
            }

            override fun onError(error: HMSException) = Logger.e(TAG, "send", error)
        })
    }

    // Chat on or off, told to the room (code 98)
    fun setEnabled(enabled: Boolean) = sendSystem(98, enabled, "")

    fun setAudioState(enabled: Boolean) {
        // The SDK takes a muted flag, which is the inverse of enabled.
        hmsSdk?.setLocalAudioMuted(!enabled)
    }

    // A setting sent to the students: its code is the message's type, on/off its text
    fun sendSystem(code: Int, flag: Boolean, message: String) {
        // The flag travels as the text "true" or "false" and is read back with toBoolean in
        // onMessageReceived.
        hmsSdk?.sendBroadcastMessage(flag.toString(), code.toString(), object : HMSMessageResultListener {
            override fun onSuccess(message: HMSMessage) = Logger.d(TAG, "sent ${message.type}")

            override fun onError(error: HMSException) = Logger.e(TAG, "sendSystem", error)
        })
    }

    /**
     * Carries the sender's name and peer id and the server receive time; a null formatted time
     * becomes empty.
     */
    private fun HMSMessage.toMessages(type: Int) = Messages(sender.name, message,
        DateUtils.dateFormatter.format(serverReceiveTime.time, DateUtils.defaultFormat) ?: "", type, sender.peerID, true)

    override fun onJoin(room: HMSRoom) = ChatManager.instance.eventStream().publish(SessionConnectedEvent())

    override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
        val chatManager = ChatManager.instance
        when (type) {
            HMSPeerUpdate.PEER_JOINED -> chatManager.addParticipant(RoomParticipants(peer.peerID, peer.name))
            HMSPeerUpdate.PEER_LEFT -> chatManager.removeParticipant(peer.peerID)
            HMSPeerUpdate.METADATA_CHANGED -> {
                // The metadata is parsed as JSON. A hand counts as raised for HR_REQ or HR_ACC,
                // and any other or missing status lowers it. Other peer update types are ignored.
                val status = Gson().fromJson(peer.metadata, HmsStudentMetaData::class.java)?.handraiseStatus
                chatManager.setHandRaise(peer.peerID, status == HandRaiseState.HR_REQ.name || status == HandRaiseState.HR_ACC.name)
            }
        }
    }

    override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {
        // Only the local peer's audio mute and unmute become mic events; other tracks, peers and
        // update types are dropped.
        if (!peer.isLocal || track.type != HMSTrackType.AUDIO) return
        if (type != HMSTrackUpdate.TRACK_MUTED && type != HMSTrackUpdate.TRACK_UNMUTED) return
        ChatManager.instance.eventStream().publish(if (type == HMSTrackUpdate.TRACK_MUTED) MicDisabledEvent() else MicEnabledEvent())
    }

    override fun onMessageReceived(message: HMSMessage) {
        val chatManager = ChatManager.instance
        // toBoolean is true only for "true" in any letter case, so any other text reads as off.
        val on = message.message.toBoolean()
        // "98" matches the code that setEnabled sends. True on "108" publishes a student mute and
        // false an unmute. Other types are ignored.
        when (message.type) {
            TYPE_CHAT -> chatManager.addMessage(message.toMessages(MessageType.INCOMING_MESSAGE.ordinal))
            "98" -> chatManager.eventStream().publish(if (on) ChatEnabledEvent() else ChatDisabledEvent())
            "108" -> chatManager.eventStream().publish(if (on) StudentMuteEvent() else StudentUnmuteEvent())
        }
    }

    /**
     * Room-level errors are only logged.
     */
    override fun onError(error: HMSException) = Logger.e(TAG, "room", error)
}
