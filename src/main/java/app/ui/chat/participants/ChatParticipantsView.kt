/*
 * Callbacks the participants presenter calls on its screen: open a conversation, set the group
 * name, list participants and show messages.
 */
package app.ui.chat.participants

import app.ui.login.MvpView
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel

/** The group screen as its presenter sees it. */
interface ChatParticipantsView : MvpView {
    fun openConversation(conversationId: String)
    fun setGroupName(groupName: String)
    fun showParticipants(response: ParticipantsResponseModel, toClear: Boolean, participants: ArrayList<ChatUser>)
    fun showMessage(message: String)
    /**
     * Overload that takes a string resource id instead of text.
     */
    fun showMessage(messageRes: Int)
    fun refreshParticipants()
}
