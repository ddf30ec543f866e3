/*
 * Presenter for a chat window. It holds the open conversation, the chat partner and paging flags,
 * and turns view requests into data-manager calls for messages, participants, conversation
 * settings, reports and attachment files. Each network call runs on the io scheduler, delivers on
 * the ui scheduler and is added to the shared CompositeDisposable. Its success and error handlers
 * first return if the view has detached, then hide progress and update the view. Error handlers
 * pack the call's arguments into a Bundle with an API name for handleApiError, and handleRetry
 * reads those keys back for the names it knows to re-issue the call. Several successes chain
 * further calls: settings and member updates refetch the conversation through downloadFile, and a
 * found or created conversation pages its messages through showNotification.
 */
package e.a.a.u.c.i.n.chatwindow;

import android.os.Bundle;
import android.text.TextUtils;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.chat.CreateConversationResponse;
import co.classplus.app.data.model.chat.DbMessage;
import co.classplus.app.data.model.chat.DbParticipant;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.Conversation;
import co.classplus.app.data.model.chatV2.ConversationMessagesResponse;
import co.classplus.app.data.model.chatV2.ConversationModelV2;
import co.classplus.app.data.model.chatV2.MessageStatus;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel;
import co.classplus.app.data.model.chatV2.ReportAbusiveChat;
import co.classplus.app.data.model.chatV2.ReportConversationModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.infty.R;

import app.data.repository.AppDataManager;
import thirdparty.download.DownloadError;
import thirdparty.download.DownloadRequest;
import thirdparty.download.OnDownloadListener;
import app.ui.common.utils.ViewUtils;
import com.learning.app.ui.common.attachment.listener.DownloadListener;
import app.attestation.AppConstants;
import app.attestation.AttachmentStorage;
import app.attestation.DateUtils;
import app.attestation.FileUtils;
import app.attestation.StringUtils;
import app.attestation.rx.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Bound to a ChatWindowView subtype V, reached through getMvpView(). The view may detach while a
 * request is in flight, so every success and error handler checks isViewAttached before touching
 * it.
 */
public class ConversationPresenter<V extends ChatWindowView> extends BasePresenter<V>
        implements ChatWindowPresenter<V> {

    /**
     * Holds the list handed in by loadMessages; the reference is stored as given.
     */
    public ArrayList<DbMessage> messages;
    /**
     * Chat partner set by addParticipant. sendAttachment reads its user id, so it must be set
     * before a conversation is started from this window.
     */
    public DbParticipant participant;
    /**
     * Open conversation set by setConversation. isGroupConversation and uploadFile both read it
     * and cope with it being null.
     */
    public Conversation conversation;
    public int pageSize = 100;
    public int messageOffset = 0;
    /**
     * Paging flag. showNotification resets it to true on a load from the beginning, and
     * onMessagesLoaded sets it from whether the returned page had any messages.
     */
    public boolean hasMore = true;
    /**
     * True from the moment showNotification issues a request until its success or error handler
     * clears it through setLoading(false).
     */
    public boolean loading = false;
    public boolean refreshRequested = false;

    @Inject
    public ConversationPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addParticipant(DbParticipant participant) {
        this.participant = participant;
    }

    @Override
    public void loadMessages(ArrayList<DbMessage> messages) {
        this.messages = messages;
    }

    @Override
    public DbParticipant getCurrentParticipant() {
        return participant;
    }

    @Override
    public void updateMessageUrl(String id, String attachment) {
        getDataManager().saveMessageAttachment(id, attachment);
    }

    /**
     * Downloads the file at url into the attachment storage directory and reports the saved path,
     * or the error message, to the listener.
     */
    @Override
    public void fetchImage(String url, DownloadListener listener) {
        Attachment attachment = new Attachment();
        attachment.setUrl(url);
        String directory = AttachmentStorage.Companion.getStorageDirectory(getMvpView().getActivity());
        // The file name is everything after the last slash, so ".../files/pic.png" gives
        // "pic.png". A URL with no slash gives lastIndexOf -1, plus 1 is 0, so the whole URL
        // becomes the name.
        String fileName = attachment.getUrl().substring(attachment.getUrl().lastIndexOf("/") + 1, attachment.getUrl().length());
        // With no storage directory nothing is downloaded and the listener is never called.
        if (directory != null) {
            DownloadRequest.create(url, directory, fileName)
                    .build()
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // The reported path joins the directory and file name the same way the
                            // download target was given.
                            listener.onComplete(directory + "/" + fileName);
                        }

                        @Override
                        public void onError(DownloadError error) {
                            listener.onError(error.getMessage());
                        }
                    });
        }
    }

    @Override
    public String getFormattedName(String name) {
        // Inserts this fixed segment into the URL just after "upload/".
        String urlSuffix = "w_300,h_300,e_blur:500/";
        // The insert index is the position of "upload/" plus its 7 characters. For
        // "a/upload/x.jpg" that is 2 + 7 = 9, just before "x.jpg". If "upload/" is absent, indexOf
        // gives -1 and the index becomes 6.
        return StringUtils.insertAt(name, urlSuffix, name.indexOf("upload/") + 7);
    }

    /**
     * True when a file for the message exists on disk. It checks the message's own local path
     * first, or else the path stored for its message id.
     */
    @Override
    public boolean isDeletable(MessageV2 dbMessage) {
        if (!TextUtils.isEmpty(dbMessage.getMessageAttachmentLocalPath())) {
            String path = dbMessage.getMessageAttachmentLocalPath();
            File file = new File(path);
            return file.exists();
        } else {
            // getDisplayName returns null for a null or empty id, which the null test here covers
            // before the File is built.
            String path = getDisplayName(dbMessage.getMessageId());
            return path != null && !TextUtils.isEmpty(path) && new File(path).exists();
        }
    }

    @Override
    public String getDisplayName(String id) {
        // A null or empty id short-circuits to null, so the data manager is never queried with
        // one.
        if (id == null || id.isEmpty())
            return null;

        return getDataManager().getMessageAttachmentPath(id);
    }

    @Override
    public int getUnreadCount() {
        // Returns the user id held by the data manager.
        return getDataManager().getUserId();
    }

    @Override
    public int getPosition() {
        return getDataManager().getPosition();
    }

    @Override
    public String getAccessToken() {
        return getDataManager().getAccessToken();
    }

    @Override
    public void showToast(String message) {
        getMvpView().showToast(message);
    }

    /**
     * Loads the participants of conversationId (the call passes null, 10 and 0 after the id) and
     * shows them with null entries removed. With no view attached it returns before making any
     * request.
     */
    @Override
    public void deleteMessage(final String conversationId) {
        if (!isViewAttached()) {
            return;
        }

        getCompositeDisposable().add(getDataManager()
                .getChatParticipants(getDataManager().getAccessToken(), conversationId, null,10,0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ParticipantsResponseModel>() {
                    @Override
                    public void accept(final ParticipantsResponseModel response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideProgress();

                        // Each level of the response is checked. A missing participant list leaves
                        // the view untouched apart from the hidden progress.
                        if(response!=null && response.getParticipantsResponse() != null && response.getParticipantsResponse().getParticipantList() != null){
                            ArrayList<ChatUser> list = response.getParticipantsResponse().getParticipantList();
                            // filterParticipants copies the non-null users into a new list in
                            // their original order.
                            getMvpView().showParticipants(filterParticipants(ConversationPresenter.this,list));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideProgress();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_CONVERSATION_ID", conversationId);
                        if (throwable instanceof RetrofitException) {
                            // Only RetrofitException errors reach handleApiError. Any other
                            // throwable is dropped once progress is hidden.
                            handleApiError((RetrofitException) throwable, bundle, "GET_CONVERSATION_PARTICIPANTS_API");
                        }
                    }
                }));
    }

    /**
     * Asks the server whether a conversation with participantId exists. If so, loads its
     * participants and messages; otherwise tells the view none was found.
     */
    @Override
    public void checkConversation(int participantId) {
        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        getCompositeDisposable().add(getDataManager()
                .checkConversation(getDataManager().getAccessToken(), participantId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CreateConversationResponse>() {
                    @Override
                    public void accept(CreateConversationResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A conversation counts as found only when isExisting equals the YES value
                        // and an id is present. A missing id falls through to
                        // onConversationNotFound.
                        if (response.getConversationDetail().getIsExisting() == AppConstants.YesNo.YES.getValue()
                                && response.getConversationDetail().getConversationId() != null) {
                            String conversationId = response.getConversationDetail().getConversationId();
                            // Both follow-up requests start immediately and run side by side: one
                            // loads participants, the other loads the first page of messages.
                            deleteMessage(conversationId);
                            showNotification(true, conversationId, null);
                        } else {
                            getMvpView().onConversationNotFound();
                        }
                        getMvpView().hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideProgress();
                        Bundle bundle = new Bundle();
                        // The key read back by handleRetry for Get_Check_Conversation_API.
                        bundle.putInt("PARAM_PARTICIPANT_ID", participantId);
                        if (throwable instanceof RetrofitException) {
                            handleApiError((RetrofitException) throwable, bundle, "Get_Check_Conversation_API");
                        }
                    }
                }));
    }

    /**
     * Builds an update body whose single setting key is picked by action: 1 deleteConversation, 2
     * messageId, 3 clearConversation, 4 isMute, 5 replyStatus. Any other action yields only
     * _conversationId. For example, action 4 with value 1 gives {_conversationId: id, isMute: 1}.
     */
    public final JsonObject buildConversationRequest(String conversation, int value, int action) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_conversationId", conversation);
        switch (action) {
            case 2:
                jsonObject.addProperty("messageId", value);
                break;

            case 3:
                jsonObject.addProperty("clearConversation", value);
                break;

            case 1:
                jsonObject.addProperty("deleteConversation", value);
                break;

            case 4:
                jsonObject.addProperty("isMute", value);
                break;

            case 5:
                jsonObject.addProperty("replyStatus", value);
                break;
        }

        return jsonObject;
    }

    /**
     * Lists the ids under _messageIdList in input order, so ids "a" and "b" become ["a","b"]. An
     * empty list still sends an empty array. addMembers uses this body.
     */
    public final JsonObject buildDeleteMessagesRequest(String conversation, List<String> selectedIds) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_conversationId", conversation);

        JsonArray jsonArray = new JsonArray();
        for (String selectedId : selectedIds) {
            jsonArray.add(selectedId);
        }

        jsonObject.add("_messageIdList", jsonArray);

        return jsonObject;
    }

    /**
     * Body with only _conversationId, used by markAsRead.
     */
    public final JsonObject buildConversationIdRequest(String conversation) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_conversationId", conversation);

        return jsonObject;
    }

    @Override
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public String getChatTitle(String title) {
        // Returns the text from the last dot on, so "notes.pdf" gives ".pdf". A title without a
        // dot makes substring(-1) throw StringIndexOutOfBoundsException.
        return title.substring(title.lastIndexOf("."));
    }

    @Override
    public Conversation getConversation() {
        return conversation;
    }

    /**
     * Sends the id list built by buildDeleteMessagesRequest through updateChatMessage. Offline, it
     * stops the refresh indicator and shows an error without making a request.
     */
    @Override
    public void addMembers(String id, List<String> selectedIds) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setRefreshing(false);
            getMvpView().showErrorMessage(R.string.internet_connection_error);
            return;
        }

        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        JsonObject request = buildDeleteMessagesRequest(id, selectedIds);
        getCompositeDisposable().add(getDataManager()
                .updateChatMessage(getDataManager().getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> deleteMessagesSuccess(id, response),
                        throwable -> deleteMessagesError(id, selectedIds, throwable)));
    }

    @Override
    public boolean isGroupConversation() {
        // False when no conversation is set; otherwise compares the conversation's type code with
        // GROUP's value.
        return conversation != null && conversation.getConversationType() == AppConstants.ConversationType.GROUP.getValue();
    }

    /**
     * Sends a body holding only the conversation id to leaveConversation, after the same network
     * check used by the other update calls.
     */
    @Override
    public void markAsRead(String conversationId) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setRefreshing(false);
            getMvpView().showErrorMessage(R.string.internet_connection_error);
            return;
        }

        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        getCompositeDisposable().add(getDataManager()
                .leaveConversation(getDataManager().getAccessToken(), buildConversationIdRequest(conversationId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> leaveConversationSuccess(response),
                        throwable -> leaveConversationError(conversationId, throwable)));
    }

    private void leaveConversationSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        // Clears both the progress indicator and the view's refresh indicator.
        getMvpView().hideRefresh();
    }

    private void leaveConversationError(String id, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_CONVERSATION_ID", id);
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Leave_Conversation_API");
        }
    }

    private void deleteMessagesSuccess(String id, BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        // Notifies the view with action 2 and the YES value, then refetches the conversation
        // through downloadFile so the view reflects the server's state.
        getMvpView().notifyItemRange(2, AppConstants.YesNo.YES.getValue());
        downloadFile(id);
    }

    private void deleteMessagesError(String id, List<String> selectedIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_CONVERSATION_ID", id);
        // The cast needs selectedIds to be an ArrayList at run time; another List type makes it
        // throw ClassCastException.
        bundle.putStringArrayList("PARAM_LIST", (ArrayList<String>) selectedIds);
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Delete_Conversation_API");
        }
    }

    @Override
    public void reportAbuse(ReportAbusiveChat request) {
        getCompositeDisposable().add(getDataManager()
                .reportConversation(getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> reportConversationSuccess(response),
                        throwable -> reportConversationError(throwable)));
    }

    private void reportConversationSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().showApiResponse(response);
    }

    private void reportConversationError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        Bundle bundle = new Bundle();
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "REPORT_CONVERSATION_API");
        }
    }

    @Override
    public void clearChat() {
        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        getCompositeDisposable().add(getDataManager()
                .getReportMeta(
                        getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onReportMetaLoaded(response),
                        throwable -> reportMetaError(throwable)));
    }

    private void onReportMetaLoaded(ReportConversationModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        // Null data skips showReportResult, but progress is still hidden below.
        if (response.getData() != null) {
            getMvpView().showReportResult(response.getData());
        }

        getMvpView().hideProgress();
    }

    private void reportMetaError(Throwable throwable) throws Exception{
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        Bundle bundle = new Bundle();
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "GET_REPORT_CONVERSATION_META_API");
        }
    }

    /**
     * Sends buildConversationRequest(id, position, action) through updateConversation, so position
     * is the value stored under the key that action selects.
     */
    @Override
    public void updateMessageCount(String id, int position, int action) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setRefreshing(false);
            getMvpView().showErrorMessage(R.string.internet_connection_error);
            return;
        }

        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        JsonObject request = buildConversationRequest(id, position, action);
        getCompositeDisposable().add(getDataManager()
                .updateConversation(getDataManager().getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> updateConversationSuccess(action, position, id, response),
                        throwable -> updateConversationError(id, position, action, throwable)));
    }

    /**
     * Uses action 4, putting status under isMute. The body goes to updateChatPermissions rather
     * than updateConversation.
     */
    @Override
    public void updateProgress(String id, int status) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setRefreshing(false);
            getMvpView().showErrorMessage(R.string.internet_connection_error);
            return;
        }

        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        JsonObject request = buildConversationRequest(id, status, 4);
        getCompositeDisposable().add(getDataManager()
                .updateChatPermissions(
                        getDataManager().getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> updatePermissionSuccess(status, id, response),
                        throwable -> updatePermissionError(id, status, throwable)));
    }

    private void updateConversationSuccess(int action, int position, String id, BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        // Passes action and position on to the view so it can apply the same change locally.
        getMvpView().notifyItemRange(action, position);
        // Action 1 is the deleteConversation case and skips the refetch; every other action
        // reloads the conversation through downloadFile.
        if(action != 1) {
            downloadFile(id);
        }
    }

    private void updateConversationError(String id, int position, int action, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_CONVERSATION_ID", id);
        // position is stored under PARAM_ACTION and action under PARAM_TYPE. handleRetry reads
        // them back into the same arguments, defaulting each to -1.
        bundle.putInt("PARAM_ACTION", position);
        bundle.putInt("PARAM_TYPE", action);

        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Update_Conversation_API");
        }
    }

    private void updatePermissionSuccess(int status, String id, BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        // Reports action 4 with the new status, then reloads the conversation.
        getMvpView().notifyItemRange(4, status);
        downloadFile(id);
    }

    private void updatePermissionError(String id, int action, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_CONVERSATION_ID", id);
        bundle.putInt("PARAM_ACTION", action);

        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Update_Permission_API");
        }
    }

    /**
     * Starts a one-to-one conversation with the current participant, optionally carrying a first
     * message. The participant must have been set through addParticipant, or reading its user id
     * fails on null.
     */
    @Override
    public void sendAttachment(String messageText, String messageAttachmentUrl, MessageV2 messageResponse, int sourceId, int sourceType) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setRefreshing(false);
            // Unlike the other offline checks, this one also scrolls the list to the bottom before
            // showing the error.
            getMvpView().scrollToBottom();
            getMvpView().showErrorMessage(R.string.internet_connection_error);
            return;
        }

        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        JsonObject request = buildStartConversationRequest(getCurrentParticipant().getUserId(), messageText, messageAttachmentUrl, sourceId, sourceType);
        getCompositeDisposable().add(getDataManager()
                .addConversation(getDataManager().getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onConversationCreated(messageResponse, response),
                        throwable -> startConversationError(messageText, messageAttachmentUrl, messageResponse, sourceId, sourceType, throwable)));
    }

    private void startConversationError(String messageText, String messageAttachmentUrl, MessageV2 messageResponse, int sourceId, int sourceType, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().hideList();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_MESSAGE", messageText);
        bundle.putString("PARAM_MESSAGE_URL", messageAttachmentUrl);
        bundle.putParcelable("PARAM_MESSAGEV2", messageResponse);
        // sourceId goes under PARAM_CONVERSATION_SOURCE and sourceType under
        // PARAM_CONVERSATION_SOURCE_ID. handleRetry passes them back in the same order, each
        // defaulting to -1.
        bundle.putInt("PARAM_CONVERSATION_SOURCE", sourceId);
        bundle.putInt("PARAM_CONVERSATION_SOURCE_ID", sourceType);
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Start_Conversation_API");
        }
    }

    /**
     * Builds the body for a conversationType 1 conversation whose participantList holds the single
     * given id.
     */
    public final JsonObject buildStartConversationRequest(int participantId, String messageText, String messageAttachmentUrl, int conversationSource, int conversationSourceId) {
        JsonObject request = new JsonObject();
        request.addProperty("conversationType", 1);
        JsonArray participantList = new JsonArray();
        participantList.add(participantId);
        request.add("participantList", participantList);

        if (conversationSource != -1) {
            request.addProperty("conversationSource", conversationSource);
        }

        // conversationSourceId is added under the same test on conversationSource, so the two
        // source fields are sent together or not at all.
        if (conversationSource != -1) {
            request.addProperty("conversationSourceId", conversationSourceId);
        }

        // messageDetails is attached only when ViewUtils.isStringValid accepts the text, so an
        // attachment URL without text is not sent.
        if (ViewUtils.isStringValid(messageText)) {
            JsonObject messageDetails = new JsonObject();
            if (ViewUtils.isStringValid(messageAttachmentUrl)) {
                messageDetails.addProperty("attachmentUrl", messageAttachmentUrl);
                // attachmentType is the URL's text from the last dot on: ".../files/report.pdf"
                // gives ".pdf" with message type 2, while text alone gives type 1. An attachment
                // URL without a dot throws here.
                String extension = messageAttachmentUrl.substring(messageAttachmentUrl.lastIndexOf("."));
                messageDetails.addProperty("attachmentType", extension);
                messageDetails.addProperty("type", 2);
            } else {
                messageDetails.addProperty("type", 1);
            }
            messageDetails.addProperty("message", messageText);
            request.add("messageDetails", messageDetails);
        }

        return request;
    }

    private void onConversationCreated(MessageV2 messageResponse, CreateConversationResponse response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().showConversationCreated();
        // The id comes from the create response and is used both for the pending message and for
        // loading the thread.
        String conversationId = response.getConversationDetail().getConversationId();
        if (messageResponse != null) {
            // The locally built message gets the new id before onMessageSent, tying it to the
            // created conversation.
            messageResponse.setConversationId(conversationId);
            getMvpView().onMessageSent(messageResponse);
        }

        // Records the id in a static field on the application class, shared beyond this presenter,
        // then loads the messages from the start.
        ClassplusApplication.openConversationId = conversationId;
        showNotification(true, conversationId, null);
    }

    @Override
    public String getCachedUrl(String mediaUrl) {
        // Only trims surrounding whitespace; a null URL throws.
        return mediaUrl.trim();
    }

    /**
     * Loads the messages of conversation id, filtered by searchString when one is given, and
     * passes isBeginning through to showMessages. A beginning load also resets hasMore so paging
     * restarts.
     */
    @Override
    public void showNotification(boolean isBeginning, String id, String searchString) {
        // A null id ends the call before any state changes; a retry with no saved id ends here
        // too.
        if (id == null) {
            return;
        }

        if (isBeginning) {
            hasMore = true;
        }

        // Skip when a page is already loading and there is nothing more to fetch
        if (loading && !hasMore) {
            return;
        }

        // Set before the request. While it stays true and hasMore is false, further calls are
        // turned away by the guard above.
        setLoading(true);
        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        getCompositeDisposable().add(getDataManager()
                .getConversationMessages(getDataManager().getAccessToken(), id, searchString)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onMessagesLoaded(isBeginning, response),
                        throwable -> getMessagesError(isBeginning, id, searchString, throwable)));
    }

    private void onMessagesLoaded(boolean isBeginning, ConversationMessagesResponse response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        // An empty page sets hasMore to false; any non-empty page sets it back to true.
        hasMore = response.getData().getMessages().size() == 0 ? false : true;
        getMvpView().showConversation(response.getData().getConversation());
        setLoading(false);
        getMvpView().hideProgress();
        // Reverses the response list in place, so [m3, m2, m1] becomes [m1, m2, m3]. Nulls are
        // then dropped into a new list for showMessages.
        Collections.reverse(response.getData().getMessages());
        getMvpView().showMessages(isBeginning, removeNullMessages(response.getData().getMessages()));
    }

    private void getMessagesError(boolean isBeginning, String id, String searchString, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        // Clears loading so a retry is not blocked. The bundle keys match what handleRetry reads
        // for Get_Conversation_Message_API.
        setLoading(false);
        getMvpView().hideProgress();
        getMvpView().hideKeyboard();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PARAM_TO_CLEAR", isBeginning);
        bundle.putString("PARAM_CONVERSATION_ID", id);
        bundle.putString("PARAM_LAST_MSG", searchString);
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Get_Conversation_Message_API");
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasMoreMessages() {
        return hasMore;
    }

    @Override
    public String getMessageLabel(MessageV2 dbMessage) {
        // Uses the remote attachment URL, not the local path.
        String name = dbMessage.getMessageAttachmentUrl();

        if (name == null) {
            return null;
        }

        // Returns the extension with its dot, e.g. ".png". A URL with no dot makes substring(-1)
        // throw.
        return name.substring(name.lastIndexOf("."));
    }

    @Override
    public boolean hasAttachmentUrl(MessageV2 dbMessage) {
        String url = dbMessage.getMessageAttachmentUrl();
        // TextUtils.isEmpty also treats null as empty, so the result is false for both null and
        // "".
        return url != null && !TextUtils.isEmpty(url);
    }

    @Override
    public String getAttachmentKey(String messageTime) {
        // A null or empty time gives an empty string without calling DateUtils.
        if (TextUtils.isEmpty(messageTime)) {
            return "";
        }

        // Parses the time with the ISO-style UTC pattern and renders it in
        // DateUtils.DISPLAY_FORMAT.
        return DateUtils.Companion.format(messageTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.DISPLAY_FORMAT);
    }

    /**
     * Fetches a single conversation by id and shows it. Several success handlers call this to
     * refresh the view after a change. Offline, it shows no_internet_connection rather than the
     * internet_connection_error used elsewhere.
     */
    @Override
    public void downloadFile(final String id) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setRefreshing(false);
            getMvpView().showErrorMessage(R.string.no_internet_connection);
            return;
        }

        if(isViewAttached()) {
            getMvpView().showProgress();
        }

        getCompositeDisposable().add(getDataManager()
                .getConversationById(getDataManager().getAccessToken(), id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(v -> onConversationLoaded(v),
                        throwable -> getConversationError(id, throwable)));
    }

    private void getConversationError(String id, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_CONVERSATION_ID", id);
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "Get_Conversation_API");
        }
    }

    private void onConversationLoaded(ConversationModelV2 response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideProgress();
        if (response != null && response.getConversationResponse() != null
                && response.getConversationResponse().getConversationList() != null && response.getConversationResponse().getConversationList().size() > 0) {
            // Only the first conversation in the returned list is shown. A null or empty list
            // hides the loading state instead.
            getMvpView().showConversation(response.getConversationResponse().getConversationList().get(0));
        } else {
            getMvpView().hideLoading();
        }
    }

    /**
     * Takes the text from the last dot anywhere in the local path, or an empty string if there is
     * no dot: "/data/photo.jpg" gives ".jpg" and "/data/file" gives "". The path must not be null.
     */
    public String getFileExtension(MessageV2 message) {
        String path = message.getMessageAttachmentLocalPath();
        String extension = path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "";
        return extension;
    }

    /**
     * Builds an unsent local message and hands it to addLocalMessage; no upload request is made
     * here. Returns at once with no view attached, since the view supplies several fields.
     */
    @Override
    public void uploadFile(File file, int type, String url) {
        if (!isViewAttached()) {
            return;
        }

        MessageV2 message = new MessageV2();
        // The conversation id is copied only when a conversation with an id is set; otherwise the
        // message carries none.
        if(getConversation() != null && getConversation().getConversationId() != null) {
            message.setConversationId(getConversation().getConversationId());
        }
        message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
        message.setMessageText(url);
        // messageTime comes from the view's getChatName(), and the identifier key below from
        // String.valueOf(getTitle()); both are stored as the view returns them.
        message.setMessageTime(getMvpView().getChatName());

        if (file != null) {
            // For type 4321 the text is replaced with the file name instead of url.
            if (type == 4321) {
                message.setMessageText(file.getName());
            }
            message.setMessageAttachmentLocalPath(file.getAbsoluteFile().toString());
            // Must follow the local-path assignment, because getFileExtension reads that path back
            // from the message.
            message.setMessageAttachmentType(getFileExtension(message));
            // Messages with a file get type 2 and text-only ones type 1, the same codes
            // buildStartConversationRequest uses.
            message.setMessageType(2);
        } else {
            message.setMessageType(1);
        }
        message.setUserId(getDataManager().getUserId());
        message.setUserName(getDataManager().getUserName());
        message.setUserImageUrl(getDataManager().getUserImageUrl());
        message.setMessageIdentifierKey(String.valueOf(getMvpView().getTitle()));

        getMvpView().addLocalMessage(message);
    }

    @Override
    public String getMimeType(String field) {
        // Reformats an ISO-style UTC timestamp into DateUtils.OUTPUT_FORMAT.
        return DateUtils.Companion.format(field, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.OUTPUT_FORMAT);
    }

    /**
     * Opens the message's file with FileUtils.openFile. It tries the local path first, then the
     * path stored for the message id, then the stored copy for the attachment URL.
     */
    @Override
    public void sendMessage(MessageV2 messageV2) {
        if ((messageV2.getMessageAttachmentLocalPath() != null && !TextUtils.isEmpty(messageV2.getMessageAttachmentLocalPath()))) {
            String path = messageV2.getMessageAttachmentLocalPath();
            File file = new File(path);
            FileUtils.openFile(getMvpView().getActivity(), file);

        } else if (!TextUtils.isEmpty(getDisplayName((messageV2.getMessageId())))){
            String path = getDisplayName((messageV2.getMessageId()));
            File file = new File(path);
            FileUtils.openFile(getMvpView().getActivity(), file);
        } else {
            String link = messageV2.getMessageAttachmentUrl();
            Attachment attachment = new Attachment();
            attachment.setUrl(link);
            File file = AttachmentStorage.Companion.getAttachmentFile(getMvpView().getActivity(), attachment);
            // getAttachmentFile can return null, in which case nothing is opened and the call ends
            // silently.
            if (file != null) {
                FileUtils.openFile(getMvpView().getActivity(), file);
            }
        }
    }

    // Re-issues a failed API call with the parameters saved in the bundle
    @Override
    public void handleRetry(Bundle bundle, String apiName) {
        // Each case reads the keys written by the matching error handler. Names not listed, such
        // as those from reportAbuse or clearChat, fall to default and are ignored.
        switch (apiName) {
            case "Get_Conversation_API":
                downloadFile(bundle.getString("PARAM_CONVERSATION_ID"));
                break;
            case "Get_Check_Conversation_API":
                checkConversation(bundle.getInt("PARAM_PARTICIPANT_ID"));
                break;
            case "Update_Conversation_API":
                updateMessageCount(bundle.getString("PARAM_CONVERSATION_ID"), bundle.getInt("PARAM_ACTION", -1),
                        bundle.getInt("PARAM_TYPE", -1));
                break;
            case "Update_Permission_API":
                updateProgress(bundle.getString("PARAM_CONVERSATION_ID"), bundle.getInt("PARAM_ACTION", -1));
                break;
            case "Get_Conversation_Message_API":
                // Defaults restart from the beginning with no id, and a null id makes
                // showNotification return at once.
                showNotification(bundle.getBoolean("PARAM_TO_CLEAR", true), bundle.getString("PARAM_CONVERSATION_ID", null),
                        bundle.getString("PARAM_LAST_MSG", null));
                break;
            case "Start_Conversation_API":
                // The parcelable is cast back to MessageV2, the type startConversationError stored
                // under PARAM_MESSAGEV2.
                sendAttachment(bundle.getString("PARAM_MESSAGE"), bundle.getString("PARAM_MESSAGE_URL"),
                        (MessageV2) bundle.getParcelable("PARAM_MESSAGEV2"),
                        bundle.getInt("PARAM_CONVERSATION_SOURCE", -1),
                        bundle.getInt("PARAM_CONVERSATION_SOURCE_ID", -1));
                break;
            default:
                break;
        }
    }

    /**
     * Copies non-null messages into a new list in their original order; the input list is not
     * changed.
     */
    public final ArrayList<MessageV2> removeNullMessages(ArrayList<MessageV2> messages) {
        ArrayList<MessageV2> chatMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            MessageV2 message = messages.get(i);
            if (message != null) {
                chatMessages.add(message);
            }
        }

        return chatMessages;
    }

    /**
     * Copies non-null participants into a new list in their original order; the input list is not
     * changed.
     */
    public final List<ChatUser> removeNullParticipants(List<ChatUser> participants) {
        List<ChatUser> chatParticipants = new ArrayList<>();
        for (int i = 0; i < participants.size(); i++) {
            ChatUser participant = participants.get(i);
            if (participant != null) {
                chatParticipants.add(participant);
            }
        }

        return chatParticipants;
    }

    /**
     * A static, raw-typed wrapper that delegates to removeNullParticipants on the given presenter.
     * deleteMessage's success handler calls it with this presenter.
     */
    public static List filterParticipants(ConversationPresenter conversationPresenter, List participants){
            return conversationPresenter.removeNullParticipants(participants);
    }
}
