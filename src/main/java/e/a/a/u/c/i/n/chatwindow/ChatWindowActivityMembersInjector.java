/*
 * Dagger members injector that fills ChatWindowActivity's presenter field. injectMembers asks the
 * provider for a value on each call and hands it to the static injectPresenter.
 */
package e.a.a.u.c.i.n.chatwindow;

import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatWindowActivityMembersInjector implements MembersInjector<ChatWindowActivity> {
    private final Provider<ChatWindowPresenter<ChatWindowView>> presenterProvider;

    public ChatWindowActivityMembersInjector(Provider<ChatWindowPresenter<ChatWindowView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatWindowActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is a plain field write. The activity lives in another package, so its presenter field
     * has to be public for this assignment to compile.
     */
    public static void injectPresenter(ChatWindowActivity chatWindowActivity, ChatWindowPresenter<ChatWindowView> chatWindowPresenter) {
        chatWindowActivity.presenter = chatWindowPresenter;
    }
}
