package e.a.a.u.c.i.n.chatwindow;

import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;

import dagger.MembersInjector;

public final class ChatWindowActivityMembersInjector implements MembersInjector<ChatWindowActivity> {
    public static void injectPresenter(ChatWindowActivity chatWindowActivity, ChatWindowPresenter<ChatWindowView> chatWindowPresenter) {
        chatWindowActivity.presenter = chatWindowPresenter;
    }
}
