/*
 * Binds a study material list item: a LinearLayout root with an options icon, an inner folder
 * layout and three text views for folder name, owner and tags. inflate inflates
 * item_study_material and hands the root to bind, optionally after adding it to the parent. bind
 * finds the five children in order and constructs the binding, or throws naming the first child id
 * that returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class StudyMaterialItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView optionsIcon;

  @NonNull
  public final LinearLayout folderLayout;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView folderOwner;

  @NonNull
  public final TextView tags;

  public StudyMaterialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionsIcon, @NonNull LinearLayout folderLayout,
      @NonNull TextView folderName, @NonNull TextView folderOwner, @NonNull TextView tags) {
    this.rootView = rootView;
    this.optionsIcon = optionsIcon;
    this.folderLayout = folderLayout;
    this.folderName = folderName;
    this.folderOwner = folderOwner;
    this.tags = tags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block with id holding that lookup's id; for example, a
    // layout lacking only tv_folder_owner passes three lookups and fails on the fourth, reporting
    // id/tv_folder_owner.
    missingId: {
      id = R.id.iv_options;
      ImageView optionsIcon = rootView.findViewById(id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout folderLayout = rootView.findViewById(id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView folderName = rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView folderOwner = rootView.findViewById(id);
      if (folderOwner == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown even though all children were found.
      return new StudyMaterialItemBinding((LinearLayout) rootView, optionsIcon, folderLayout,
          folderName, folderOwner, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
