package co.classplus.app.data.model.meltedor

import android.text.SpannableStringBuilder
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/** A live session's failed call: its message and which call (0 join, 1 start, 2 end). */
data class ErrorResponses(val message: String, val type: Int)

/** A live-class chat message; type is a MessageType's ordinal or a system code (98 chat on/off, 108 mute). */
data class Messages(val senderName: String, val message: String, val time: String, val type: Int, val senderId: String, val status: Boolean)

/** A participant of the live room, with their raised hand. */
data class RoomParticipants(val peerId: String, val name: String, var handRaised: Boolean = false)

/** A student's answer to a live poll. */
class SubmitPollData

/** A video quality of the live stream: the player's track and the label of its menu item. */
data class VideoQuality(val trackLabel: String, val rendererIndex: Int, val selectionOverride: DefaultTrackSelector.SelectionOverride,
                        val type: Int, var videoBitrate: SpannableStringBuilder, val bitrate: String)
