package app.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.timetable.BatchTimingPresenter;
import app.batch.timetable.BatchTimingView;
import app.batch.timetable.TimingsPresenter;
import app.category.select.CategorySelectPresenter;
import app.category.select.CategorySelectPresenterImpl;
import app.category.select.CategorySelectView;
import app.ui.freeresources.folderdetail.AttachmentActionView;
import app.ui.freeresources.folderdetail.FolderDetailPresenter;
import app.ui.freeresources.folderdetail.FolderDetailView;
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

    // Resources, study material, folders and categories
    @Provides
    AttachmentActionView<FolderDetailView> provideFolderDetailPresenter(FolderDetailPresenter<FolderDetailView> presenter) {
        return presenter;
    }

    @Provides
    CategorySelectPresenter<CategorySelectView> provideCategorySelectPresenter(CategorySelectPresenterImpl<CategorySelectView> presenter) {
        return presenter;
    }
}
