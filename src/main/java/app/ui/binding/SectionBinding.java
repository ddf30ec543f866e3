package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The section included in the study-material screen (layout_section): the tags the list is filtered by. */
public final class SectionBinding implements ViewBinding {
   public final LinearLayout root;

   public SectionBinding(LinearLayout root) {
      this.root = root;
   }

   public static SectionBinding bind(View rootView) {
      return new SectionBinding((LinearLayout)rootView);
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
