/*
 * Wraps an already inflated common_drawer root without inflating anything or looking up children;
 * bind casts the given view, so it must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding class for layout common_drawer (included by activity_home). */
public final class CommonDrawerBinding implements ViewBinding {
    public final LinearLayout root;

    private CommonDrawerBinding(LinearLayout root) {
        this.root = root;
    }

    public static CommonDrawerBinding bind(View rootView) {
        // Any other view type throws ClassCastException here.
        return new CommonDrawerBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
