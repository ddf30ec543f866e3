/*
 * Concrete data binding for the settings screen. It finds each view by id under the root and hands
 * them all to SwitchSettingsBinding's constructor, so the order of the ids must match that
 * constructor's parameters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.meltedor.session.viewmodel.SettingsViewModel;
import co.stan.infty.R;

/** The live session settings' views (settings_fragment): raise-hand sound, chat and raise-hand request switches. */
public class SwitchSettingsBindingImpl extends SwitchSettingsBinding {
    public SwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An id missing from the inflated layout comes through as null, so the matching field of
        // the parent binding is null too.
        super(bindingComponent, root, 0, root.findViewById(R.id.sectionGroup), root.findViewById(R.id.detailsGroup),
                root.findViewById(R.id.switchHandRaiseSound), root.findViewById(R.id.switchHandRaiseRequest),
                root.findViewById(R.id.switchRepliesChat), root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.labelText), root.findViewById(R.id.valueText), root.findViewById(R.id.statusText),
                root.findViewById(R.id.hintText), root.findViewById(R.id.topDivider), root.findViewById(R.id.bottomDivider));
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        // The view model is only stored in the parent's field; executeBindings does nothing with
        // it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }
}
