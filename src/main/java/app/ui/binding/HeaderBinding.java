package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The header included in the study-material screen (layout_header): its title and folder options. */
public final class HeaderBinding implements ViewBinding {
   public final LinearLayout root;

   public HeaderBinding(LinearLayout root) {
      this.root = root;
   }

   public static HeaderBinding bind(View rootView) {
      return new HeaderBinding((LinearLayout)rootView);
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
