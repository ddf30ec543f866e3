package app.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.timetable.BatchTimingPresenter;
import app.batch.timetable.BatchTimingView;
import app.batch.timetable.TimingsPresenter;
import dagger.Module;
import dagger.Provides;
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

    // Notifications, SMS, credit recharge and class events
    @Provides
    notification.panel.NotificationPresenter<notification.panel.NotificationView> provideNotificationListPresenter(notification.panel.NotificationListPresenter<notification.panel.NotificationView> presenter) {
        return presenter;
    }

    @Provides
    e.a.a.u.c.notifysms.NotificationPresenter<e.a.a.u.c.notifysms.NotificationView> provideNotificationPresenter(e.a.a.u.c.notifysms.NotificationPresenterImpl<e.a.a.u.c.notifysms.NotificationView> presenter) {
        return presenter;
    }

    @Provides
    e.a.a.u.c.notifysms.recipients.RecipientsPresenter<e.a.a.u.c.notifysms.recipients.RecipientsView> provideRecipientsPresenter(e.a.a.u.c.notifysms.recipients.RecipientsPresenterImpl<e.a.a.u.c.notifysms.recipients.RecipientsView> presenter) {
        return presenter;
    }

    @Provides
    app.ui.sms.recharge.LiveSmsMvpPresenter<app.ui.sms.recharge.LiveSmsMvpView> provideLiveSmsPresenter(app.ui.sms.recharge.LiveSmsPresenter<app.ui.sms.recharge.LiveSmsMvpView> presenter) {
        return presenter;
    }

    @Provides
    e.a.a.u.h.c.classevents.ClassEventsPresenter<e.a.a.u.h.c.classevents.ClassEventsView> provideClassEventsPresenter(e.a.a.u.h.c.classevents.ClassEventsPresenterImpl<e.a.a.u.h.c.classevents.ClassEventsView> presenter) {
        return presenter;
    }
}
