/*
 * Holds typed references to the eight child views of a free content item. inflate inflates
 * layout_free_contents_vertical and passes it to bind. bind looks up the eight IDs in a fixed
 * order and builds the instance only when all are found. A missing one raises a
 * NullPointerException naming it. The root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class FreeContentItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final CardView cardView3;
   /**
    * Kept as a plain View with no cast, so any view type with the hr_1 ID satisfies the lookup.
    */
   public final View hr1;
   public final ImageView ivContentPreview;
   public final ImageView ivPlayIcon;
   public final TextView tvContSubHeading;
   public final TextView tvContTitle;
   public final TextView tvDuration;
   public final TextView tvViewCourse;

   /**
    * Only stores references and performs no checks of its own.
    */
   public FreeContentItemBinding(ConstraintLayout root, CardView cardView3, View hr1, ImageView ivContentPreview, ImageView ivPlayIcon, TextView tvContSubHeading, TextView tvContTitle, TextView tvDuration, TextView tvViewCourse) {
      this.root = root;
      this.cardView3 = cardView3;
      this.hr1 = hr1;
      this.ivContentPreview = ivContentPreview;
      this.ivPlayIcon = ivPlayIcon;
      this.tvContSubHeading = tvContSubHeading;
      this.tvContTitle = tvContTitle;
      this.tvDuration = tvDuration;
      this.tvViewCourse = tvViewCourse;
   }

   /**
    * Walks the eight IDs in order and reuses id, so when a lookup returns null, id still holds
    * that ID for the message below. findViewById searches every descendant of rootView, not just
    * direct children.
    */
   public static FreeContentItemBinding bind(View rootView) {
      int id = R.id.cardView3;
      CardView cardView3 = (CardView)rootView.findViewById(id);
      if(cardView3 != null) {
         id = R.id.hr_1;
         View hr1 = rootView.findViewById(id);
         if(hr1 != null) {
            id = R.id.ivContentPreview;
            ImageView ivContentPreview = (ImageView)rootView.findViewById(id);
            if(ivContentPreview != null) {
               id = R.id.ivPlayIcon;
               ImageView ivPlayIcon = (ImageView)rootView.findViewById(id);
               if(ivPlayIcon != null) {
                  id = R.id.tvContSubHeading;
                  TextView tvContSubHeading = (TextView)rootView.findViewById(id);
                  if(tvContSubHeading != null) {
                     id = R.id.tvContTitle;
                     TextView tvContTitle = (TextView)rootView.findViewById(id);
                     if(tvContTitle != null) {
                        id = R.id.tvDuration;
                        TextView tvDuration = (TextView)rootView.findViewById(id);
                        if(tvDuration != null) {
                           id = R.id.tvViewCourse;
                           TextView tvViewCourse = (TextView)rootView.findViewById(id);
                           if(tvViewCourse != null) {
                              // Reached only after all eight lookups succeed; rootView is cast to
                              // ConstraintLayout here, so a different root type fails with
                              // ClassCastException only at this point.
                              return new FreeContentItemBinding((ConstraintLayout)rootView, cardView3, hr1, ivContentPreview, ivPlayIcon, tvContSubHeading, tvContTitle, tvDuration, tvViewCourse);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if ivPlayIcon is absent, the walk stops after ivContentPreview, id is
      // R.id.ivPlayIcon, and the message ends with that resource's full package:type/entry name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The only inflate overload, so callers always pass a parent and a flag. A null parent works
    * only with attachToParent false, since addView is called on parent when the flag is true.
    * Inflation never attaches on its own; the view is added by hand, then bound.
    */
   public static FreeContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_free_contents_vertical, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
