package app.ui.chat.participants

import app.ui.login.MvpPresenter

/** What the group screen asks of its presenter: create and rename the group, page its participants, manage them. */
interface ChatParticipantsPresenterContract<V : ChatParticipantsView> : MvpPresenter<V> {
    var fetching: Boolean
    var hasMore: Boolean
    fun createConversation(conversationType: Int, conversationName: String, participantList: ArrayList<Int>)
    fun updateGroupName(conversationId: String, groupName: String)
    fun loadParticipants(toClear: Boolean, conversationId: String, search: String)
    fun removeParticipant(conversationId: String, participantId: Int)
    fun switchReplyStatus(conversationId: String, participantId: Int, replyStatus: Int)
}

/** The tags of the group screen's API calls, which a retry is made by. */
object Tags {
    const val API_CREATE_GROUP = "API_CREATE_GROUP"
    const val API_GET_PARTICIPANTS_LIST = "API_GET_PARTICIPANTS_LIST"
    const val API_UPDATE_GROUP_NAME = "API_UPDATE_GROUP_NAME"
    const val API_REMOVE_PARTICIPANT = "API_REMOVE_PARTICIPANT"
    const val API_SWITCH_REPLY_STATUS = "API_SWITCH_REPLY_STATUS"
}

/** The keys of a failed call's parameters in its retry bundle. */
object Params {
    const val PARAM_CONVERSATION_TYPE = "PARAM_CONVERSATION_TYPE"
    const val PARAM_CONVERSATION_NAME = "PARAM_CONVERSATION_NAME"
    const val PARAM_CONVERSATION_LIST = "PARAM_CONVERSATION_LIST"
    const val PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID"
    const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
    const val PARAM_QUERY = "PARAM_QUERY"
    const val PARAM_GROUP_NAME = "PARAM_GROUP_NAME"
    const val PARAM_REPLY_STATUS = "PARAM_REPLY_STATUS"
}
