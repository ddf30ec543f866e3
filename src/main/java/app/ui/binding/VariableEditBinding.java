/*
 * Binding for the variable edit dialog. inflate builds the layout and looks up its text field,
 * character counter and save and cancel buttons, which callers then wire up directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The dialog that edits a video template's text variable. */
public final class VariableEditBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText editText;
  public final TextView counterText;
  public final Button saveButton;
  public final Button cancelButton;

  public VariableEditBinding(LinearLayout rootView, EditText editText, TextView counterText, Button saveButton, Button cancelButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.counterText = counterText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VariableEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so root stays the layout's
    // own LinearLayout and the cast holds in both cases. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.variable_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new VariableEditBinding((LinearLayout) root, root.findViewById(R.id.edit_text), root.findViewById(R.id.counter_text),
        root.findViewById(R.id.save_button), root.findViewById(R.id.cancel_button));
  }
}
