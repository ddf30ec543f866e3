/*
 * Declares the presenter contract for a chat window, covering calls to load, send, delete and
 * report messages, manage participants and members, and upload or download attachments.
 * Implementations bind to a view type through the inherited MvpPresenter methods. getConversation
 * and setConversation form a getter and setter pair for a Conversation.
 */
package e.a.a.u.c.i.n.chatwindow;

import co.classplus.app.data.model.chat.DbMessage;
import co.classplus.app.data.model.chat.DbParticipant;
import co.classplus.app.data.model.chatV2.Conversation;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.chatV2.ReportAbusiveChat;

import app.ui.login.MvpPresenter;
import app.ui.login.MvpView;
import com.learning.app.ui.common.attachment.listener.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * V is bounded by MvpView, so each implementation is typed to a view. Every member here is
 * abstract, so all behaviour comes from implementers.
 */
public interface ChatWindowPresenter<V extends MvpView> extends MvpPresenter<V> {
    void addMembers(String str, List<String> list);

    void addParticipant(DbParticipant dbParticipant);

    void clearChat();

    void deleteMessage(String str);

    void downloadFile(String str);

    /**
     * This has a void return, so any fetched image must reach the caller through the
     * DownloadListener argument.
     */
    void fetchImage(String str, DownloadListener downloadListener);

    String getAccessToken();

    String getAttachmentKey(String str);

    String getCachedUrl(String str);

    String getChatTitle(String str);

    Conversation getConversation();

    DbParticipant getCurrentParticipant();

    String getDisplayName(String str);

    String getFormattedName(String str);

    String getMessageLabel(MessageV2 messageV2);

    String getMimeType(String str);

    int getPosition();

    int getUnreadCount();

    boolean isGroupConversation();

    boolean isDeletable(MessageV2 messageV2);

    boolean isLoading();

    void loadMessages(ArrayList<DbMessage> arrayList);

    void markAsRead(String str);

    void reportAbuse(ReportAbusiveChat reportAbusiveChat);

    /**
     * This takes both a file path and a name alongside the MessageV2. The int type and position
     * values are interpreted by implementations.
     */
    void sendAttachment(String path, String name, MessageV2 messageV2, int type, int position);

    void sendMessage(MessageV2 messageV2);

    void setConversation(Conversation conversation);

    void showNotification(boolean show, String title, String text);

    void showToast(String str);

    void updateMessageCount(String str, int count, int total);

    void updateMessageUrl(String id, String url);

    void updateProgress(String str, int progress);

    void uploadFile(File file, int type, String str);

    void checkConversation(int participantId);

    boolean hasMoreMessages();

    boolean hasAttachmentUrl(MessageV2 messageV2);
}
