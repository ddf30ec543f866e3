/*
 * Inflates category_dialog and finds its category list and its save and cancel buttons once, in
 * the private constructor; inflate is the only way to get one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The views of category_dialog: the category list with save and cancel. */
public final class CategoryDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvCategories;
    public final Button btnSave;
    public final Button btnCancel;

    private CategoryDialogBinding(LinearLayout root) {
        this.root = root;
        rvCategories = root.findViewById(R.id.rv_categories);
        btnSave = root.findViewById(R.id.btn_save);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static CategoryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_dialog, parent, attachToParent);
        // When attaching, inflate returns the parent rather than the new view, so the parent's
        // last child, which is the view just added, is used as root. Otherwise the returned view
        // is the root. Either view must be a LinearLayout, and attaching needs a non-null parent.
        return new CategoryDialogBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
