/*
 * Carries a mutable conversation id and is typed as a BaseSocketEvent.
 */
package app.model.event

import co.classplus.app.data.model.chatV2.events.BaseSocketEvent

class ConversationEvent(var conversationId: String) : BaseSocketEvent
