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

    // students, parents, homework and profiles
    @Provides
    app.ui.userprofile.MvpPresenter<app.ui.userprofile.MvpView> provideUserProfilePresenter(app.ui.userprofile.UserProfilePresenter<app.ui.userprofile.MvpView> presenter) {
        return presenter;
    }
}
