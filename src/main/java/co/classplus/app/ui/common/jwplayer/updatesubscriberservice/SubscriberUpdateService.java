package co.classplus.app.ui.common.jwplayer.updatesubscriberservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.attestation.AppConstants;
import app.attestation.rx.SchedulerProvider;
import app.ui.jwplayer.subscriber.SubscriberMvpView;
import app.ui.jwplayer.subscriber.SubscriberPresenterFactory;
import app.ui.jwplayer.subscriber.SubscriberUpdateServiceMembersInjector;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.jwplayer.SubscriberData;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Video-watch tracking: a player hands each watch event (PARAM_SUBSCRIBER_DATA) of a video to this service. A video
 * that the device holds downloaded has its event recorded with the download, and its offline activity is uploaded as a
 * watch ends (the server may then limit or remove the download); another's event is sent to the server. The presenter's calls wait for
 * the server, so events are handled one by one off the main thread.
 */
public class SubscriberUpdateService extends Service {
    public static final String PARAM_SUBSCRIBER_DATA = "PARAM_SUBSCRIBER_DATA";

    public SubscriberMvpView presenter;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void start(Context context, SubscriberData data) {
        context.startService(new Intent(context, SubscriberUpdateService.class).putExtra(PARAM_SUBSCRIBER_DATA, data));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ClassplusApplication app = (ClassplusApplication) getApplication();
        new SubscriberUpdateServiceMembersInjector(SubscriberPresenterFactory.create(app::getDataManager, SchedulerProvider::new,
                CompositeDisposable::new, () -> this)).injectMembers(this);
        presenter.setService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SubscriberData data = intent == null ? null : (SubscriberData) intent.getSerializableExtra(PARAM_SUBSCRIBER_DATA);
        executor.execute(() -> {
            if (data != null) track(data);
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    private void track(SubscriberData data) {
        String contentId = String.valueOf(data.getContentId());
        if (presenter.getDataManager().getContentStatus(contentId) != AppConstants.DownloadFileState.FILE_ALREADY_DOWNLOADED.getState()) {
            presenter.updateSubscriber(data);
            return;
        }
        String activityType = data.getActivityType();
        if (activityType.equals(AppConstants.ActivityType.COUNT.getValue())) {
            presenter.insertSubscriberRecordWithCount(contentId, activityType, 1);
            return;
        }
        if (data.isSeekOnly())
            presenter.insertSubscriberRecord(contentId, activityType, data.getLastSeek());
        else
            presenter.insertSubscriberRecordWithDuration(contentId, activityType, data.getLastSeek(), data.getDuration());
        presenter.syncOfflineData();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
