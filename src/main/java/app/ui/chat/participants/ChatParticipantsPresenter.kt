/*
 * Drives a chat participants screen: it creates a group conversation, renames it, pages through
 * its participants with an optional search, removes a participant and switches a participant's
 * reply permission. Each action builds a JSON body, sends it on the io scheduler and handles the
 * result on the ui scheduler in a private success or error handler. Success handlers update the
 * view. Error handlers pack the original arguments into a Bundle under a tag and pass it to
 * handleApiError, and handleRetry later reads that Bundle by tag and repeats the same call. The
 * paging fields are shared between loadParticipants and onParticipantsLoaded.
 */
package app.ui.chat.participants

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ChatParticipantsPresenter<V : ChatParticipantsView> @Inject constructor(dataManager: AppDataManager,
                                                                              schedulerProvider: SchedulerProvider,
                                                                              compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatParticipantsPresenterContract<V> {
    /**
     * Number of participants to skip in the next page request. It grows by pageSize only after a
     * full page arrives, and resetPagination sets it back to 0.
     */
    private var offset = 0
    private var pageSize = 20
    /**
     * True from the start of loadParticipants until its success or error handler runs.
     */
    override var fetching = false

    /**
     * Turns false once a page comes back shorter than pageSize. The setter only stores the value.
     */
    override var hasMore: Boolean = true
        set(hasMore) {
            field = hasMore
    }

    /**
     * Loading is shown before the request. On failure the same three arguments go to
     * onCreateGroupError so a retry can rebuild the identical request.
     */
    override fun createConversation(conversationType: Int, conversationName: String, participantList: ArrayList<Int>) {
        getView().showLoading()
        compositeDisposable.add(apiService.addConversation(apiService.accessToken, buildCreateGroupBody(conversationType, conversationName, participantList))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onCreateGroupSuccess(it) }) { onCreateGroupError(conversationType, conversationName, participantList, it) })
    }

    /**
     * Passing -1 for participant, reply and member status leaves a body with only the conversation
     * id and the new name. No loading indicator is shown here, but both handlers hide it.
     */
    override fun updateGroupName(conversationId: String, groupName: String) {
        compositeDisposable.add(apiService.updateConversation(apiService.accessToken, buildConversationUpdateBody(conversationId, -1, groupName, -1, -1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onGroupNameUpdated(groupName, it) }) { onGroupNameError(conversationId, groupName, it) })
    }

    override fun loadParticipants(toClear: Boolean, conversationId: String, search: String) {
        getView().showLoading()
        fetching = true
        // Resetting before the request makes a cleared load fetch from offset 0. Otherwise the
        // next page is requested, for example at offset 40 after two full pages of 20.
        if (toClear) resetPagination()
        compositeDisposable.add(apiService.getChatParticipants(apiService.accessToken, conversationId, search, pageSize, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onParticipantsLoaded(toClear, it) }) { onParticipantsError(toClear, conversationId, search, it) })
    }

    private fun buildCreateGroupBody(conversationType: Int, conversationName: String, participantList: ArrayList<Int>): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("conversationType", conversationType)
        jsonObject.addProperty("conversationName", conversationName)
        // conversationSource is added only when shouldSetConversationSource() returns true.
        if (shouldSetConversationSource()) {
            jsonObject.addProperty("conversationSource", 8)
        }
        // The TypeToken gives Gson the generic list type, so the ids become a JSON array such as
        // [3, 7].
        jsonObject.add("participantList", Gson().toJsonTree(participantList, object : TypeToken<ArrayList<Int>>() {

        }.type).asJsonArray)

        return jsonObject
    }

    // -1 or an empty name leaves the matching field out of the body
    private fun buildConversationUpdateBody(conversationId: String, participantId: Int, newGroupName: String,
                                            replyStatus: Int, memberStatus: Int): JsonObject {
        // At most one of name, action and canReply is written, checked in that order. For example,
        // removeParticipant passes "", -1, 0 and gets _conversationId, participantIdList [id] and
        // action 0.
        val jsonObject = JsonObject()

        jsonObject.addProperty("_conversationId", conversationId)
        // The single participant id is wrapped in a one-element list under participantIdList.
        if (participantId != -1) jsonObject.add("participantIdList", Gson().toJsonTree(arrayListOf(participantId), object : TypeToken<ArrayList<Int>>() {

        }.type).asJsonArray)
        if (newGroupName.isNotEmpty()) {
            jsonObject.addProperty("conversationName", newGroupName)
        } else if (memberStatus != -1) {
            jsonObject.addProperty("action", memberStatus)
        } else if (replyStatus != -1) {
            jsonObject.addProperty("canReply", replyStatus)
        }

        return jsonObject
    }

    /**
     * Builds the same shape as buildConversationUpdateBody, except the participant id is sent as a
     * plain number under participantId. For example, (c, 5, "", 0, -1) gives _conversationId c,
     * participantId 5 and canReply 0.
     */
    private fun buildReplyStatusBody(conversationId: String, participantId: Int, newGroupName: String,
                                            replyStatus: Int, memberStatus: Int): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("_conversationId", conversationId)
        if (participantId != -1) jsonObject.addProperty("participantId", participantId)
        if (newGroupName.isNotEmpty()) {
            jsonObject.addProperty("conversationName", newGroupName)
        } else if (memberStatus != -1) {
            jsonObject.addProperty("action", memberStatus)
        } else if (replyStatus != -1) {
            jsonObject.addProperty("canReply", replyStatus)
        }

        return jsonObject
    }

    /**
     * Opens the newly created conversation by the id returned in the response.
     */
    private fun onCreateGroupSuccess(response: CreateConversationResponse) {
        getView().hideLoading()
        getView().openConversation(response.conversationDetail.conversationId)
    }

    /**
     * The view is given the name that was requested. The response body is not read.
     */
    private fun onGroupNameUpdated(groupName: String, response: BaseResponseModel) {
        if (!isViewAttached) return
        getView().setGroupName(groupName)
        getView().hideLoading()
    }

    private fun onParticipantsLoaded(toClear: Boolean, response: ParticipantsResponseModel) {
        // Cleared before the attach check, so a detached view does not leave the flag stuck at
        // true.
        fetching = false
        if (!isViewAttached) return
        // With pageSize 20, a page of 20 sets hasMore and moves offset from 0 to 20, while a page
        // of 7 sets hasMore to false and leaves offset unchanged. A missing list leaves paging
        // untouched.
        response.participantsResponse?.participantList?.let {
            if (it.size < pageSize) {
                hasMore = false
            } else {
                hasMore = true
                offset += pageSize
            }
        }
        getView().hideLoading()
        // Null entries are dropped and a missing list becomes an empty one. toClear is passed on
        // so the view can tell a fresh result from an added page.
        getView().showParticipants(response, toClear,
                (response.participantsResponse?.participantList?.filterNotNull() ?: arrayListOf()) as ArrayList<ChatUser>)
    }

    private fun onParticipantRemoved(response: BaseResponseModel) {
        if (!isViewAttached) return
        getView().showMessage(ClassplusApplication.instance.getString(R.string.participant_removed))
        // Asks the view to reload the list so the removed participant disappears.
        getView().refreshParticipants()
        getView().hideLoading()
    }

    private fun onReplyStatusSet(replyStatus: Int, response: BaseResponseModel) {
        if (!isViewAttached) return
        // A replyStatus of 0 shows the replies-off message. Any other value shows the replies-on
        // message.
        if (replyStatus == 0) {
            getView().showMessage(R.string.replies_are_turned_off)
        } else {
            getView().showMessage(ClassplusApplication.instance.getString(R.string.replies_are_turned_on))
        }
        getView().refreshParticipants()
        getView().hideLoading()
    }

    /**
     * Leaves fetching as it is. Only offset and hasMore are reset.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * Each branch reads the same keys its error handler wrote. A null bundle or an unknown tag
     * does nothing. Missing strings fall back to "N/A" or "", and missing ints fall back to 0 or
     * -1.
     */
    override fun handleRetry(bundle: Bundle?, tag: String?) {
        when(tag) {
            Tags.API_CREATE_GROUP -> bundle?.let {
                createConversation(it.getInt(Params.PARAM_CONVERSATION_TYPE),
                        it.getString(Params.PARAM_CONVERSATION_NAME, ""),
                        it.getIntegerArrayList(Params.PARAM_CONVERSATION_LIST) as ArrayList<Int>)
            }
            Tags.API_GET_PARTICIPANTS_LIST -> bundle?.let {
                loadParticipants(it.getBoolean(Params.PARAM_TO_CLEAR, false),
                        it.getString(Params.PARAM_CONVERSATION_ID, "N/A"),
                        it.getString(Params.PARAM_QUERY, ""))
            }
            Tags.API_UPDATE_GROUP_NAME -> bundle?.let {
                updateGroupName(it.getString(Params.PARAM_CONVERSATION_ID, "N/A"),
                        it.getString(Params.PARAM_GROUP_NAME, "N/A"))
            }
            Tags.API_REMOVE_PARTICIPANT -> bundle?.let {
                removeParticipant(it.getString(Params.PARAM_CONVERSATION_ID, "N/A"),
                        it.getInt(PARAM_PARTICIPANT_ID))
            }
            Tags.API_SWITCH_REPLY_STATUS -> bundle?.let {
                switchReplyStatus(it.getString(Params.PARAM_CONVERSATION_ID, "N/A"),
                        it.getInt(PARAM_PARTICIPANT_ID),
                        it.getInt(Params.PARAM_REPLY_STATUS, -1))
            }
        }
    }

    private fun onCreateGroupError(conversationType: Int, conversationName: String,
              participantList: ArrayList<Int>, throwable: Throwable) {
        if (!isViewAttached) return
        getView().hideLoading()
        // The arguments are saved so handleRetry can repeat the create request unchanged.
        val bundle = Bundle().apply {
            putInt(Params.PARAM_CONVERSATION_TYPE, conversationType)
            putString(Params.PARAM_CONVERSATION_NAME, conversationName)
            putIntegerArrayList(Params.PARAM_CONVERSATION_LIST, participantList)
        }
        // A throwable that is not a RetrofitException reaches handleApiError as null.
        handleApiError(throwable as? RetrofitException, bundle, Tags.API_CREATE_GROUP)
    }

    private fun onParticipantsError(toClear: Boolean, conversationId: String, search: String, throwable: Throwable) {
        // Cleared before the attach check, for the same reason as in onParticipantsLoaded.
        fetching = false
        if (!isViewAttached) return
        getView().hideLoading()
        // toClear is saved too, so a retried first-page load still resets paging.
        val bundle = Bundle().apply {
            putBoolean(Params.PARAM_TO_CLEAR, toClear)
            putString(Params.PARAM_CONVERSATION_ID, conversationId)
            putString(Params.PARAM_QUERY, search)
        }
        handleApiError(throwable as? RetrofitException, bundle, Tags.API_GET_PARTICIPANTS_LIST)
    }

    private fun onGroupNameError(conversationId: String, newGroupName: String, throwable: Throwable) {
        if (!isViewAttached) return
        getView().hideLoading()
        val bundle = Bundle().apply {
            putString(Params.PARAM_CONVERSATION_ID, conversationId)
            putString(Params.PARAM_GROUP_NAME, newGroupName)
        }
        handleApiError(throwable as? RetrofitException, bundle, Tags.API_UPDATE_GROUP_NAME)
    }

    /**
     * Sends memberStatus 0 as the action field to updateChatParticipants, with the id in
     * participantIdList.
     */
    override fun removeParticipant(conversationId: String, participantId: Int) {
        compositeDisposable.add(apiService.updateChatParticipants(apiService.accessToken, buildConversationUpdateBody(conversationId, participantId, "", -1, 0))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onParticipantRemoved(it) }) { onRemoveParticipantError(conversationId, participantId, it) })
    }

    /**
     * Uses the participantId/canReply body and the updateChatPermissions endpoint. replyStatus is
     * kept so the success message and a retry use the same value.
     */
    override fun switchReplyStatus(conversationId: String, participantId: Int, replyStatus: Int) {
        compositeDisposable.add(apiService.updateChatPermissions(apiService.accessToken, buildReplyStatusBody(conversationId, participantId, "", replyStatus, -1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onReplyStatusSet(replyStatus, it) }) { onReplyStatusError(conversationId, participantId, replyStatus, it) })
    }

    private fun onRemoveParticipantError(conversationId: String, participantId: Int, throwable: Throwable) {
        if (!isViewAttached) return
        getView().hideLoading()
        val bundle = Bundle().apply {
            putString(Params.PARAM_CONVERSATION_ID, conversationId)
            putInt(PARAM_PARTICIPANT_ID, participantId)
        }
        handleApiError(throwable as? RetrofitException, bundle, Tags.API_REMOVE_PARTICIPANT)
    }

    private fun onReplyStatusError(conversationId: String, participantId: Int, replyStatus: Int, throwable: Throwable) {
        if (!isViewAttached) return
        getView().hideLoading()
        // The reply status is saved with the ids so a retry sends the same setting.
        val bundle = Bundle().apply {
            putString(Params.PARAM_CONVERSATION_ID, conversationId)
            putInt(PARAM_PARTICIPANT_ID, participantId)
            putInt(Params.PARAM_REPLY_STATUS, replyStatus)
        }
        handleApiError(throwable as? RetrofitException, bundle, Tags.API_SWITCH_REPLY_STATUS)
    }

    companion object {
        /**
         * Bundle key written by the remove and reply-status error handlers and read back in
         * handleRetry.
         */
        private const val PARAM_PARTICIPANT_ID = "PARAM_PARTICIPANT_ID"
    }
}
