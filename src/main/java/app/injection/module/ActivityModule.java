package app.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.timetable.BatchTimingPresenter;
import app.batch.timetable.BatchTimingView;
import app.batch.timetable.TimingsPresenter;
import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

import ui.tutor.batch.create.CreateBatchMvpPresenter;
import ui.tutor.batch.create.CreateBatchMvpView;
import ui.tutor.batch.create.CreateBatchPresenter;
import ui.tutor.batch.info.BatchInfoMvpPresenter;
import ui.tutor.batch.info.BatchInfoMvpView;
import ui.tutor.batch.info.BatchInfoPresenter;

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

    // Batches: create batch and its batch info form
    @Provides
    CreateBatchMvpPresenter<CreateBatchMvpView> provideCreateBatchPresenter(CreateBatchPresenter<CreateBatchMvpView> presenter) {
        return presenter;
    }

    @Provides
    BatchInfoMvpPresenter<BatchInfoMvpView> provideBatchInfoPresenter(BatchInfoPresenter<BatchInfoMvpView> presenter) {
        return presenter;
    }
}
