/*
 * Inflates fragment_post_feedback and finds the topic text, the rating and feedback areas, the
 * rating bar and the submit and cancel buttons once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The post-class feedback sheet's views (fragment_post_feedback). */
public final class FragmentPostFeedbackBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView topicText;
   public final View ratingLayout;
   public final RatingBar ratingBar;
   public final View feedbackLayout;
   public final Button submitButton;
   public final Button cancelButton;

   private FragmentPostFeedbackBinding(LinearLayout root) {
      this.root = root;
      topicText = root.findViewById(R.id.topic_text);
      // rating_layout and feedback_layout are typed as plain View, so only View members are
      // available on them without a cast.
      ratingLayout = root.findViewById(R.id.rating_layout);
      ratingBar = root.findViewById(R.id.rating_bar);
      feedbackLayout = root.findViewById(R.id.feedback_layout);
      submitButton = root.findViewById(R.id.submit_button);
      cancelButton = root.findViewById(R.id.cancel_button);
   }

   public static FragmentPostFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand, so the binding wraps the layout's own
      // LinearLayout root whatever the flag. Attaching needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_post_feedback, parent, false);
      if (attachToParent) parent.addView(root);
      return new FragmentPostFeedbackBinding((LinearLayout) root);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
