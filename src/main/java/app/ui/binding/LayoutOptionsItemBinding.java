/*
 * Wraps an inflated options chip so callers reach its root row and name text directly. bind casts
 * the given view to LinearLayout, so that view must be the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The views of layout_options_item: a chip with its name. */
public final class LayoutOptionsItemBinding implements ViewBinding {
    public final LinearLayout optionsLayout;
    public final TextView nameText;

    private LayoutOptionsItemBinding(LinearLayout optionsLayout, TextView nameText) {
        this.optionsLayout = optionsLayout;
        this.nameText = nameText;
    }

    public static LayoutOptionsItemBinding bind(View root) {
        // findViewById returns null when the root holds no tvName, which leaves nameText null.
        return new LayoutOptionsItemBinding((LinearLayout) root, root.findViewById(R.id.tvName));
    }

    @Override
    public LinearLayout getRoot() {
        return optionsLayout;
    }
}
