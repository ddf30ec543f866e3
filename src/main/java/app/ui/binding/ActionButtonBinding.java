package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** An action button (icon and label) of the growth video screen. */
public final class ActionButtonBinding implements ViewBinding {
  public final View rootView;

  public ActionButtonBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActionButtonBinding bind(View rootView) {
    return new ActionButtonBinding(rootView);
  }
}
