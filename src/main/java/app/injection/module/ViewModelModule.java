/*
 * Feeds a class-keyed map of view models to the app's view model factory. Each @Binds @IntoMap
 * entry adds one class as its own key, and @Multibinds declares the map so that it exists even
 * when no entry contributes to it. Because the key is the exact class, lookups only succeed for
 * the class that was bound, not for a subclass or interface.
 */
package app.injection.module;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.batch.resources2.BatchResourcesViewModel;
import app.folder.manage.FolderViewModel;
import app.home.viewmodel.HomeViewModel;
import app.homework.attachments.AttachmentsPresenter;
import app.ui.category.viewmodel.CategoryViewModel;
import batch.detail.BatchDetailViewModel;
import app.studymaterial.viewmodel.StudyMaterialViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;

/** The view models that ViewModelFactory creates, keyed by class. */
@Module
public interface ViewModelModule {
    @Multibinds
    Map<Class<?>, ViewModel> viewModels();

    @Binds
    @IntoMap
    @ClassKey(HomeViewModel.class)
    ViewModel bindHomeViewModel(HomeViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(CategoryViewModel.class)
    ViewModel bindCategoryViewModel(CategoryViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(BatchDetailViewModel.class)
    ViewModel bindBatchDetailViewModel(BatchDetailViewModel viewModel);

    /**
     * Two classes named LoginViewModel from different packages are bound here and below. Their
     * fully qualified ClassKeys keep them separate; Dagger fails the build if two entries share a
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(ui.signup.login.LoginViewModel.class)
    ViewModel bindSignupLoginViewModel(ui.signup.login.LoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.login.LoginViewModel.class)
    ViewModel bindLoginViewModel(app.login.LoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(AttachmentsPresenter.class)
    ViewModel bindAttachmentsPresenter(AttachmentsPresenter viewModel);

    @Binds
    @IntoMap
    @ClassKey(FolderViewModel.class)
    ViewModel bindFolderViewModel(FolderViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(StudyMaterialViewModel.class)
    ViewModel bindStudyMaterialViewModel(StudyMaterialViewModel viewModel);

    /**
     * The same name clash as the login entries, with two OtpLoginViewModel classes.
     * bindGuestLoginViewModel below keys the app.ui.login one.
     */
    @Binds
    @IntoMap
    @ClassKey(app.ui.common.login.OtpLoginViewModel.class)
    ViewModel bindOtpLoginViewModel(app.ui.common.login.OtpLoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.ui.login.OtpLoginViewModel.class)
    ViewModel bindGuestLoginViewModel(app.ui.login.OtpLoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(BatchResourcesViewModel.class)
    ViewModel bindBatchResourcesViewModel(BatchResourcesViewModel viewModel);

    // Batches: the batch overview tab
    @Binds
    @IntoMap
    @ClassKey(app.batch.details.overview.BatchDetailsProvider.class)
    ViewModel bindBatchDetailsProvider(app.batch.details.overview.BatchDetailsProvider viewModel);

    // Course updates
    @Binds
    @IntoMap
    @ClassKey(app.course.updates.CourseUpdatesViewModel.class)
    ViewModel bindCourseUpdatesViewModel(app.course.updates.CourseUpdatesViewModel viewModel);

    // Live classes: the live session
    @Binds
    @IntoMap
    @ClassKey(app.meltedor.session.viewmodel.LiveSessionViewModel.class)
    ViewModel bindLiveSessionViewModel(app.meltedor.session.viewmodel.LiveSessionViewModel viewModel);

    // Live classes: offline downloads
    @Binds
    @IntoMap
    @ClassKey(app.ui.content.download.DownloadViewModel.class)
    ViewModel bindDownloadViewModel(app.ui.content.download.DownloadViewModel viewModel);
}
