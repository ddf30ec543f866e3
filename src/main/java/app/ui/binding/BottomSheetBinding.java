/*
 * Inflates layout_bottom_sheet_add with no parent and finds its header, two option texts and
 * cancel text once, in the private constructor, so inflate is the only way to get one. Callers set
 * listeners on the public fields and show getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** A bottom sheet of two options and cancel (layout_bottom_sheet_add). */
public final class BottomSheetBinding implements ViewBinding {
   public final LinearLayout root;
   public final LinearLayout llHeader;
   public final TextView tvOption1;
   public final TextView tvOption2;
   public final TextView tvCancel;

   private BottomSheetBinding(LinearLayout root) {
      this.root = root;
      // Lookups search only under root. Java does no null check, so a missing id leaves its field
      // null.
      llHeader = root.findViewById(R.id.ll_header);
      tvOption1 = root.findViewById(R.id.tv_option_1);
      tvOption2 = root.findViewById(R.id.tv_option_2);
      tvCancel = root.findViewById(R.id.tv_cancel);
   }

   public static BottomSheetBinding inflate(LayoutInflater inflater) {
      // With a null parent, the root's layout params are not resolved against any container. The
      // layout root must be a LinearLayout or the cast throws.
      return new BottomSheetBinding((LinearLayout) inflater.inflate(R.layout.layout_bottom_sheet_add, null, false));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
