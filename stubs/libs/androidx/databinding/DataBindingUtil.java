// Stand-in for androidx.databinding:databinding-runtime (not served by any registry): a data-binding layout names
// its binding class in its root's tag (where the generated mapper would know it), and inflating it builds that
// binding over the inflated views.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        try {
            return (T) Class.forName((String) root.getTag()).getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + inflater.getContext().getResources().getResourceName(layoutId), e);
        }
    }
}
