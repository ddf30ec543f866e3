package app.injection;

import javax.inject.Singleton;

import app.batch.timetable.BatchTimingsFragment;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import app.injection.module.ViewModelModule;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.chat.SendChatMessageService;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity;
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import dagger.Component;

/** The DI component of the screens in this build: an inject method for each of them. */
@Singleton
@Component(modules = {AppModule.class, ActivityModule.class, ViewModelModule.class})
public interface ActivityComponent {

    void inject(BaseActivity activity);

    void inject(BatchTimingsFragment fragment);

    // chat
    void inject(ChatContactsActivity activity);

    void inject(CreateGroupActivity activity);

    void inject(ChatWindowActivity activity);

    void inject(SendChatMessageService service);
}
