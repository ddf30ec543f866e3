/*
 * Presenter contract for the chat-sending service: it exposes the AppDataManager and accepts the
 * service it is attached to.
 */
package e.a.a.u.c.sendchat;

import co.classplus.app.ui.common.chat.SendChatMessageService;

import app.data.repository.AppDataManager;
import app.ui.login.MvpPresenter;

public interface SendChatView extends MvpPresenter {
    @Override
    AppDataManager getDataManager();

    void setService(SendChatMessageService sendChatMessageService);
}
