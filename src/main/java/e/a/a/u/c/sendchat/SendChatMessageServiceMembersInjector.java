/*
 * Dagger members injector that sets SendChatMessageService's presenter field to a SendChatView.
 * injectMembers gets a new value from the provider on every call and passes it to the static
 * injectPresenter.
 */
package e.a.a.u.c.sendchat;

import co.classplus.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendChatMessageServiceMembersInjector implements MembersInjector<SendChatMessageService> {
    private final Provider<SendChatView> presenterProvider;

    public SendChatMessageServiceMembersInjector(Provider<SendChatView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SendChatMessageService instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SendChatMessageService sendChatMessageService, SendChatView sendChatView) {
        sendChatMessageService.presenter = sendChatView;
    }
}
