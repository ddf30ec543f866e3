/*
 * Inflates fragment_course_updates, whose root is a SwipeRefreshLayout, and finds its scroll view,
 * updates list, zero state, content layout, retry and accept buttons, message and three count
 * texts once. The shimmer placeholder is reached through the nested Shimmer holder. Only inflate
 * builds one, since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The course updates tab's views (fragment_course_updates) with its shimmer. */
public final class FragmentCourseUpdatesBinding implements ViewBinding {
   public final SwipeRefreshLayout root;
   public final SwipeRefreshLayout swipeRefreshContent;
   public final NestedScrollView nestedScrollView;
   public final RecyclerView rvContentUpdates;
   public final Shimmer shimmerContainer;
   public final View clZeroState;
   public final View layoutContent;
   public final Button btnRetry;
   public final Button btnAcceptUpdates;
   public final TextView tvContentMessage;
   public final TextView tvVideoCount;
   public final TextView tvFileCount;
   public final TextView tvTestCount;

   private FragmentCourseUpdatesBinding(SwipeRefreshLayout root) {
      this.root = root;
      // root and swipeRefreshContent are the same view under two names.
      swipeRefreshContent = root;
      nestedScrollView = root.findViewById(R.id.nested_scroll_view);
      rvContentUpdates = root.findViewById(R.id.rv_content_updates);
      // Shimmer searches the whole root for shimmer_layout, so that id must be unique across the
      // tab.
      shimmerContainer = new Shimmer(root);
      clZeroState = root.findViewById(R.id.cl_zero_state);
      layoutContent = root.findViewById(R.id.layout_content);
      btnRetry = root.findViewById(R.id.btn_retry);
      btnAcceptUpdates = root.findViewById(R.id.btn_accept_updates);
      tvContentMessage = root.findViewById(R.id.tv_content_message);
      tvVideoCount = root.findViewById(R.id.tv_video_count);
      tvFileCount = root.findViewById(R.id.tv_file_count);
      tvTestCount = root.findViewById(R.id.tv_test_count);
   }

   public static FragmentCourseUpdatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand, so the cast below always sees the
      // layout's own root. Attaching needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_course_updates, parent, false);
      if (attachToParent) parent.addView(root);
      return new FragmentCourseUpdatesBinding((SwipeRefreshLayout) root);
   }

   @Override
   public SwipeRefreshLayout getRoot() {
      return root;
   }

   /**
    * Shimmer's constructor is package-private, so only this binding builds it.
    */
   public static final class Shimmer {
      public final View shimmerLayout;

      Shimmer(View root) {
         shimmerLayout = root.findViewById(R.id.shimmer_layout);
      }
   }
}
