package app.client.core.ui.live.model

/** A live-class chat message's direction. */
enum class MessageType { INCOMING_MESSAGE, OUTGOING_MESSAGE }
