package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** Binding class for layout dialog_category: the categories to pick from, save and cancel. */
public final class CategoryDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvCategories;
    public final Button btnSave;
    public final Button btnCancel;

    private CategoryDialogBinding(LinearLayout root) {
        this.root = root;
        this.rvCategories = root.findViewById(R.id.rv_categories);
        this.btnSave = root.findViewById(R.id.btn_save);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static CategoryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_category, parent, attachToParent);
        return new CategoryDialogBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
