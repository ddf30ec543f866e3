// Stand-in for androidx.databinding:databinding-runtime (not served by any registry): a binding holds its root
// view and applies its variables to the views when the pending bindings are executed.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void executePendingBindings() {
        executeBindings();
    }

    protected abstract void executeBindings();
}
