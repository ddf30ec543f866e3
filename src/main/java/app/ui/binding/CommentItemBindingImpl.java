/*
 * Pushes three strings (title, author and subtitle) into text views of a comment item and tracks
 * in a bitmask which of them changed. Each setter stores its value, sets its bit and asks for a
 * rebind. executeBindings later takes and clears the mask under the object lock and updates only
 * the views whose bit, or the everything bit, is set. The constructor collects the layout's views
 * into an indexed array and invalidates all, so the first pass fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.stan.infty.R;

public class CommentItemBindingImpl extends CommentItemBinding {
   /**
    * Puts ivChatDP and cvCommentParent in slots 4 and 5 of the six-slot array that mapBindings
    * fills; the constructor reads those two slots.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces this with 8 alone.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout root;
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   static {
      sViewsWithIds.put(R.id.ivChatDP, 4);
      sViewsWithIds.put(R.id.cvCommentParent, 5);
   }

   public CommentItemBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
   }

   public CommentItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
      super(bindingComponent, view, 0, (CardView)views[5], (ImageView)views[4], (TextView)views[2], (TextView)views[1], (TextView)views[3]);
      this.root = (ConstraintLayout)views[0];
      this.root.setTag(null);
      this.tvSubtitle.setTag(null);
      this.tvAuthor.setTag(null);
      this.tvTitle.setTag(null);
      this.setRootTag(view);
      // Marks everything dirty so the first executeBindings pass writes all three texts even if no
      // setter has run.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         // The mask is copied and zeroed inside the lock, so a setter that runs while the views
         // are being updated sets a fresh bit for the next pass instead of losing it.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      String author = this.author;
      String subtitle = this.subtitle;
      // dirty bits: 1 = title, 2 = author, 4 = subtitle, 8 = everything
      long titleDirty = 9L & flags;
      // Each mask pairs one field bit with the everything bit: 9 is 1 or 8 for the title, 10 is 2
      // or 8 for the author, and 12 is 4 or 8 for the subtitle. After only setAuthor, flags is 2,
      // so only tvAuthor is written. After invalidateAll, flags is 8 and all three views are
      // written.
      long authorDirty = 10L & flags;
      if((flags & 12L) != 0L) {
         TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
      }

      if(authorDirty != 0L) {
         TextViewBindingAdapter.setText(this.tvAuthor, author);
      }

      if(titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.tvTitle, title);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, the everything bit included, means a pass is still owed.
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (the super call passes 0), so a field change never
      // marks this binding dirty.
      return false;
   }

   @Override
   public void setAuthor(String author) {
      // The value is stored before its bit is set, so a pass that sees the bit also reads the new
      // value; the other two setters keep the same order.
      this.author = author;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(10);
      super.requestRebind();
   }

   @Override
   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(17);
      super.requestRebind();
   }
}
