/*
 * Holds typed references to the three child views of a selected image item, whose root is a
 * CardView. inflate inflates item_selected_images and passes it to bind. bind looks up the three
 * IDs in order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class ItemSelectedImageBinding implements ViewBinding {
   /**
    * Holds the root card itself; there is no separate root field, so getRoot returns this one.
    */
   public final CardView cardView;
   public final ConstraintLayout cvContainer;
   public final ImageView ivCancel;
   public final ImageView ivSelectedImage;

   public ItemSelectedImageBinding(CardView cardView, ConstraintLayout cvContainer, ImageView ivCancel, ImageView ivSelectedImage) {
      this.cardView = cardView;
      this.cvContainer = cvContainer;
      this.ivCancel = ivCancel;
      this.ivSelectedImage = ivSelectedImage;
   }

   /**
    * Reuses id across the three lookups, so when a lookup returns null, id still names that view
    * in the error.
    */
   public static ItemSelectedImageBinding bind(View rootView) {
      int id = R.id.cv_container;
      ConstraintLayout cvContainer = (ConstraintLayout)rootView.findViewById(id);
      if(cvContainer != null) {
         id = R.id.iv_cancel;
         ImageView ivCancel = (ImageView)rootView.findViewById(id);
         if(ivCancel != null) {
            id = R.id.iv_selected_image;
            ImageView ivSelectedImage = (ImageView)rootView.findViewById(id);
            if(ivSelectedImage != null) {
               // The root cast to CardView happens only after all three lookups succeed, so a
               // wrong root type fails with ClassCastException only at this point.
               return new ItemSelectedImageBinding((CardView)rootView, cvContainer, ivCancel, ivSelectedImage);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * parent must be non-null whenever attachToParent is true; inflation never attaches on its own,
    * so the view is added by hand before bind runs.
    */
   public static ItemSelectedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_selected_images, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public CardView getRoot() {
      return this.cardView;
   }
}
