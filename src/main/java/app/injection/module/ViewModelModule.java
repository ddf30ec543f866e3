package app.injection.module;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.home.viewmodel.HomeViewModel;
import app.login.LoginViewModel;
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
    @ClassKey(LoginViewModel.class)
    ViewModel bindLoginViewModel(LoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.ui.common.login.OtpLoginViewModel.class)
    ViewModel bindOtpLoginViewModel(app.ui.common.login.OtpLoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.ui.login.OtpLoginViewModel.class)
    ViewModel bindGuestLoginViewModel(app.ui.login.OtpLoginViewModel viewModel);
}
