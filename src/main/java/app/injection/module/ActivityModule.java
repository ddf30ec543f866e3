package app.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.timetable.BatchTimingPresenter;
import app.batch.timetable.BatchTimingView;
import app.batch.timetable.TimingsPresenter;
import app.chat.users.ChatUsersPresenter;
import app.chat.users.ChatUsersPresenterContract;
import app.chat.users.ChatUsersView;
import app.ui.chat.participants.ChatParticipantsPresenter;
import app.ui.chat.participants.ChatParticipantsPresenterContract;
import app.ui.chat.participants.ChatParticipantsView;
import dagger.Module;
import dagger.Provides;
import e.a.a.u.c.i.n.chatwindow.ChatWindowPresenter;
import e.a.a.u.c.i.n.chatwindow.ChatWindowView;
import e.a.a.u.c.i.n.chatwindow.ConversationPresenter;
import e.a.a.u.c.sendchat.SendChatPresenter;
import e.a.a.u.c.sendchat.SendChatView;
import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    TimingsPresenter<BatchTimingView> provideTimingsPresenter(BatchTimingPresenter<BatchTimingView> presenter) {
        return presenter;
    }

    // chat
    @Provides
    ChatUsersPresenterContract<ChatUsersView> provideChatUsersPresenter(ChatUsersPresenter<ChatUsersView> presenter) {
        return presenter;
    }

    @Provides
    ChatParticipantsPresenterContract<ChatParticipantsView> provideChatParticipantsPresenter(ChatParticipantsPresenter<ChatParticipantsView> presenter) {
        return presenter;
    }

    @Provides
    ChatWindowPresenter<ChatWindowView> provideChatWindowPresenter(ConversationPresenter<ChatWindowView> presenter) {
        return presenter;
    }

    @Provides
    SendChatView provideSendChatPresenter(SendChatPresenter presenter) {
        return presenter;
    }
}
