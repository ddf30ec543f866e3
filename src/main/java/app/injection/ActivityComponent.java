package app.injection;

import javax.inject.Singleton;

import app.batch.timetable.BatchTimingsFragment;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import app.injection.module.ViewModelModule;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import dagger.Component;

/** The DI component of the screens in this build: an inject method for each of them. */
@Singleton
@Component(modules = {AppModule.class, ActivityModule.class, ViewModelModule.class})
public interface ActivityComponent {

    void inject(BaseActivity activity);

    void inject(BatchTimingsFragment fragment);

    // Resources, study material, folders and categories
    void inject(FolderDetailActivity activity);

    void inject(HomeActivity activity);
}
