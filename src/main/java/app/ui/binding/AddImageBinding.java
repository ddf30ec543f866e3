package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The add-image box that a scene image item includes. */
public final class AddImageBinding implements ViewBinding {
  public final View rootView;

  public AddImageBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AddImageBinding bind(View rootView) {
    return new AddImageBinding(rootView);
  }
}
