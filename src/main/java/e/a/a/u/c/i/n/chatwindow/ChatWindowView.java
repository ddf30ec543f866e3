/*
 * Contract that the chat window screen fulfils so its presenter can drive it. The presenter can
 * show a conversation, its messages and participants, and report results. It can also control
 * loading, refresh, empty and keyboard state, and scroll position. It can read back the activity,
 * the chat name, the titles and network connectivity.
 */
package e.a.a.u.c.i.n.chatwindow;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.Conversation;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.chatV2.ReportChatModel;
import co.classplus.app.ui.base.BaseActivity;

import app.ui.login.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends MvpView, so any implementer must also satisfy that base view contract on top of the
 * methods listed here.
 */
public interface ChatWindowView extends MvpView {
    BaseActivity getActivity();

    String getChatName();

    String getConversationTitle();

    void hideKeyboard();

    void hideList();

    void hideLoading();

    void hideRefresh();

    void notifyItemRange(int start, int count);

    void onMessageSent(MessageV2 messageV2);

    void scrollToBottom();

    void setRefreshing(boolean refreshing);

    void showApiResponse(BaseResponseModel baseResponseModel);

    void showConversation(Conversation conversation);

    void showEmptyState();

    void showMessage(MessageV2 messageV2);

    void showMessages(boolean reset, ArrayList<MessageV2> arrayList);

    void showParticipants(List<ChatUser> list);

    void showReportResult(ReportChatModel reportChatModel);

    void showToast(String str);

    void hideProgress();

    boolean isNetworkConnected();

    void showErrorMessage(int messageRes);

    void onConversationNotFound();

    void showConversationCreated();

    CharSequence getTitle();

    void addLocalMessage(MessageV2 messageV2);
}
