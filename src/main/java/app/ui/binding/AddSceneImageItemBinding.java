/*
 * Wraps the views of the add-scene-image item layout so callers reach them through typed fields
 * instead of repeated lookups. Callers either inflate the layout, which then calls bind, or pass
 * an already inflated root to bind directly. bind looks up each required child in a fixed order
 * and either builds the binding or throws, naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class AddSceneImageItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddImageBinding addImageLayout;

  @NonNull
  public final TextView addImageText;

  @NonNull
  public final TextView sizeText;

  public AddSceneImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddImageBinding addImageLayout, @NonNull TextView addImageText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.addImageLayout = addImageLayout;
    this.addImageText = addImageText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSceneImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the inflater use parent only for
    // layout parameters; when attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_add_scene_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSceneImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.root_added_image;
      View addImageLayout = rootView.findViewById(id);
      if (addImageLayout == null) {
        break missingId;
      }
      AddImageBinding binding_addImageLayout = AddImageBinding.bind(addImageLayout);

      id = R.id.tv_add_image;
      TextView addImageText = rootView.findViewById(id);
      if (addImageText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new AddSceneImageItemBinding((ConstraintLayout) rootView, binding_addImageLayout,
          addImageText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
