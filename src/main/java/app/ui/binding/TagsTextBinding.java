/*
 * Binds a layout whose only view is a TextView root, so rootView and tagsText are the same object.
 * bind skips id lookups entirely: it rejects a null root with a NullPointerException whose message
 * is rootView, and otherwise casts the root to TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

import java.util.Objects;

public final class TagsTextBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagsText;

  public TagsTextBinding(@NonNull TextView rootView, @NonNull TextView tagsText) {
    this.rootView = rootView;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tags_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsTextBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view type fails here with ClassCastException.
    TextView tagsText = (TextView) rootView;

    return new TagsTextBinding(tagsText, tagsText);
  }
}
