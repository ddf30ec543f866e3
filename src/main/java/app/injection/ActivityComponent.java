package app.injection;

import javax.inject.Singleton;

import app.batch.timetable.BatchTimingsFragment;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import app.injection.module.ViewModelModule;
import co.classplus.app.ui.base.BaseActivity;
import dagger.Component;

/** The DI component of the screens in this build: an inject method for each of them. */
@Singleton
@Component(modules = {AppModule.class, ActivityModule.class, ViewModelModule.class})
public interface ActivityComponent {

    void inject(BaseActivity activity);

    void inject(BatchTimingsFragment fragment);

    // Notifications, SMS, credit recharge and class events
    void inject(notification.panel.NotificationListFragment fragment);

    void inject(co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity activity);

    void inject(co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity activity);

    void inject(co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity activity);

    void inject(app.base.core.ui.tutor.batch.classevents.ClassEventsFragment fragment);
}
