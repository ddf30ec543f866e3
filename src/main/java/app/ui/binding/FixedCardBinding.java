/*
 * Wraps an already inflated fixed_card root without inflating anything or looking up children;
 * bind casts the given view, so it must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding class for layout fixed_card (included by activity_home). */
public final class FixedCardBinding implements ViewBinding {
    public final LinearLayout root;

    private FixedCardBinding(LinearLayout root) {
        this.root = root;
    }

    public static FixedCardBinding bind(View rootView) {
        // Any other view type throws ClassCastException here.
        return new FixedCardBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
