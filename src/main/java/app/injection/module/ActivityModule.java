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

    // Home cards and the store
    @Provides
    app.videostore.tabs.VideoStorePresenter<app.videostore.tabs.TabsView> provideVideoStorePresenter(app.videostore.tabs.TabsPresenter<app.videostore.tabs.TabsView> presenter) {
        return presenter;
    }

    @Provides
    app.videostore.courses.ui.OnlineCoursesContract<app.videostore.courses.ui.OnlineCoursesView> provideOnlineCoursesPresenter(app.videostore.courses.ui.OnlineCoursesPresenter<app.videostore.courses.ui.OnlineCoursesView> presenter) {
        return presenter;
    }
}
