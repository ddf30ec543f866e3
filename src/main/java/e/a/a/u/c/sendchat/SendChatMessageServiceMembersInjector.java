package e.a.a.u.c.sendchat;

import co.classplus.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

public final class SendChatMessageServiceMembersInjector implements MembersInjector<SendChatMessageService> {
    public static void injectPresenter(SendChatMessageService sendChatMessageService, SendChatView sendChatView) {
        sendChatMessageService.presenter = sendChatView;
    }
}
