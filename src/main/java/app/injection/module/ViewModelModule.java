package app.injection.module;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.Module;
import dagger.multibindings.Multibinds;

/** The view models that ViewModelFactory creates, keyed by class. */
@Module
public interface ViewModelModule {
    @Multibinds
    Map<Class<? extends ViewModel>, ViewModel> viewModels();
}
