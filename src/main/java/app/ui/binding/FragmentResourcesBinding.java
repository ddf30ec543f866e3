/*
 * Inflates fragment_resources and finds its views once, in the private constructor. Four nested
 * holders group the help videos, header, section bar and search box. Each holder is given the
 * whole root and searches all of it, so their ids must be unique across the tab. The refresh
 * layout, scroll view and resource list are children found by id, while the root is a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The resources tab's views (fragment_resources) with its parts: help video, header, section, search. */
public final class FragmentResourcesBinding implements ViewBinding {
   public final LinearLayout root;
   public final HelpVideos llHelpVideos;
   public final Header layoutHeader;
   public final Section layoutSection;
   public final CommonSearchView llCommonSearchView;
   public final LinearLayout llNoResources;
   public final TextView tvNotFound;
   public final TextView tvEmptySubMsg;
   public final SwipeRefreshLayout srl;
   public final NestedScrollView sv;
   public final RecyclerView rvResources;

   private FragmentResourcesBinding(LinearLayout root) {
      this.root = root;
      // Each holder does its own independent lookups, so the order of these lines does not change
      // any result.
      llHelpVideos = new HelpVideos(root);
      layoutHeader = new Header(root);
      layoutSection = new Section(root);
      llCommonSearchView = new CommonSearchView(root);
      llNoResources = root.findViewById(R.id.ll_no_resources);
      tvNotFound = root.findViewById(R.id.tv_not_found);
      tvEmptySubMsg = root.findViewById(R.id.tv_empty_sub_msg);
      srl = root.findViewById(R.id.srl);
      sv = root.findViewById(R.id.sv);
      rvResources = root.findViewById(R.id.rv_resources);
   }

   public static FragmentResourcesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand, so the binding always wraps the
      // layout's own root. Attaching needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_resources, parent, false);
      if (attachToParent) parent.addView(root);
      return new FragmentResourcesBinding((LinearLayout) root);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   /**
    * The help-video container and its title; constructors in these holders are package-private, so
    * only this binding builds them.
    */
   public static final class HelpVideos {
      public final LinearLayout llHelpVideoContainer;
      public final TextView tvTitle;

      HelpVideos(View root) {
         llHelpVideoContainer = root.findViewById(R.id.ll_help_video_container);
         // The field tvTitle is bound to tv_help_video_title, not to an id named after the field.
         tvTitle = root.findViewById(R.id.tv_help_video_title);
      }
   }

   /**
    * The header's container, its sub text and the fab view, which is typed as ImageView.
    */
   public static final class Header {
      public final LinearLayout llItemAnnouncementsHeader;
      public final TextView tvSubText;
      public final ImageView fab;

      Header(View root) {
         llItemAnnouncementsHeader = root.findViewById(R.id.ll_item_announcements_header);
         tvSubText = root.findViewById(R.id.tv_sub_text);
         fab = root.findViewById(R.id.fab);
      }
   }

   /**
    * The banner, total count, and sort and filter controls above the list.
    */
   public static final class Section {
      public final LinearLayout banner;
      public final TextView tvTotal;
      public final LinearLayout llSort;
      public final TextView tvSort;
      public final LinearLayout llFilter;
      public final ImageView ivFilter;

      Section(View root) {
         banner = root.findViewById(R.id.banner);
         tvTotal = root.findViewById(R.id.tv_total);
         llSort = root.findViewById(R.id.ll_sort);
         tvSort = root.findViewById(R.id.tv_sort);
         llFilter = root.findViewById(R.id.ll_filter);
         ivFilter = root.findViewById(R.id.iv_filter);
      }
   }

   /**
    * The search box. sv_search_view must be an androidx.appcompat SearchView, or the assignment
    * throws ClassCastException.
    */
   public static final class CommonSearchView {
      public final LinearLayout layoutSearchContainer;
      public final SearchView svSearchView;
      public final TextView tvSearch;
      public final ImageView ivSearchView;

      CommonSearchView(View root) {
         layoutSearchContainer = root.findViewById(R.id.layout_search_container);
         svSearchView = root.findViewById(R.id.sv_search_view);
         tvSearch = root.findViewById(R.id.tv_search);
         ivSearchView = root.findViewById(R.id.iv_search_view);
      }
   }
}
