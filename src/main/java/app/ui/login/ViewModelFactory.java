/*
 * Builds each requested view model by looking its class up in an injected map of providers and
 * asking that provider for an instance.
 */
package app.ui.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/** Creates the app's view models from the providers that the DI component binds for them. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<?>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The lookup uses the exact class, so a class with no bound provider fails here with
        // IllegalArgumentException instead of returning null.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) throw new IllegalArgumentException("Unknown view model " + modelClass);
        return (T) creator.get();
    }
}
