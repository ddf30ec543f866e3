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

    // Batches: the Batches tab, create batch, batch info, the batch overview
    void inject(app.ui.batches.list.BatchesFragment fragment);

    void inject(co.classplus.app.ui.tutor.createbatch.CreateBatchActivity activity);

    void inject(co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment fragment);

    void inject(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity activity);
}
