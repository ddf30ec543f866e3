/*
 * Abstract data-binding base for a settings row that carries push, email and SMS switches, two
 * constraint Groups, two divider views and seven text views, plus a SettingsViewModel. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the views. Subclasses supply the views and implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.meltedor.session.viewmodel.SettingsViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base binding class for switch settings items
 */
public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final Group detailsGroup;

    public final Group sectionGroup;

    public final SwitchMaterial emailSwitch;

    public final TextView hintText;

    public final TextView labelText;

    public final SwitchMaterial pushSwitch;

    public final SwitchMaterial smsSwitch;

    public final TextView statusText;

    public final TextView subtitleText;

    public final View topDivider;

    public final TextView titleText;

    public final View bottomDivider;

    public final TextView valueText;

    public SettingsViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * views in this constructor order: the section group before the details group, and switches as
     * push, email, SMS.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Group sectionGroup, Group detailsGroup,
            SwitchMaterial pushSwitch, SwitchMaterial emailSwitch,
            SwitchMaterial smsSwitch, TextView titleText, TextView subtitleText,
            TextView labelText, TextView valueText, TextView statusText,
            TextView hintText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionGroup = sectionGroup;
        this.detailsGroup = detailsGroup;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Nothing in this class assigns the viewModel field; any assignment happens in the subclass
     * implementation.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
