/*
 * Holds typed references to the views of the study material screen, looked up once by ID. Both
 * inflate overloads inflate the layout and pass the new view to bind. bind walks sixteen IDs in a
 * fixed order. It turns three included layouts into nested bindings (header, section and the
 * search view) and casts the rest to widget types. The instance is built only if every lookup
 * succeeds; otherwise the first missing ID is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class FragmentStudyMaterialBinding implements ViewBinding {
   /**
    * The top-level view of the layout, returned by getRoot; bind casts rootView to RelativeLayout
    * only when it builds the instance.
    */
   public final RelativeLayout root;
   public final ImageView ivOptions;
   /**
    * A nested binding built from the included layout_header view; layoutSection and
    * llCommonSearchView are built the same way from their own include views.
    */
   public final HeaderBinding layoutHeader;
   public final SectionBinding layoutSection;
   /**
    * Built by SearchViewBinding.bind, which requires the included view to be a LinearLayout that
    * holds layout_search, search_view and tv_search.
    */
   public final SearchViewBinding llCommonSearchView;
   public final LinearLayout llFolder;
   public final LinearLayout llNoStudyMaterial;
   public final LinearLayout llStudyMaterial;
   public final NestedScrollView nestedScrollView;
   public final RelativeLayout rvExternalLink;
   public final RecyclerView rvStudyMaterial;
   public final SwipeRefreshLayout swipeRefreshLayout;
   public final TextView tvEmptySubMsg;
   public final TextView tvExternalLink;
   public final TextView tvFolderName;
   public final TextView tvFolderOwner;
   public final TextView tvTitle;

   /**
    * Only stores references and checks nothing, so code calling it directly must supply the
    * non-null views that bind would otherwise guarantee.
    */
   public FragmentStudyMaterialBinding(RelativeLayout root, ImageView ivOptions, HeaderBinding layoutHeader, SectionBinding layoutSection, SearchViewBinding llCommonSearchView, LinearLayout llFolder, LinearLayout llNoStudyMaterial, LinearLayout llStudyMaterial, NestedScrollView nestedScrollView, RelativeLayout rvExternalLink, RecyclerView rvStudyMaterial, SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptySubMsg, TextView tvExternalLink, TextView tvFolderName, TextView tvFolderOwner, TextView tvTitle) {
      this.root = root;
      this.ivOptions = ivOptions;
      this.layoutHeader = layoutHeader;
      this.layoutSection = layoutSection;
      this.llCommonSearchView = llCommonSearchView;
      this.llFolder = llFolder;
      this.llNoStudyMaterial = llNoStudyMaterial;
      this.llStudyMaterial = llStudyMaterial;
      this.nestedScrollView = nestedScrollView;
      this.rvExternalLink = rvExternalLink;
      this.rvStudyMaterial = rvStudyMaterial;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.tvEmptySubMsg = tvEmptySubMsg;
      this.tvExternalLink = tvExternalLink;
      this.tvFolderName = tvFolderName;
      this.tvFolderOwner = tvFolderOwner;
      this.tvTitle = tvTitle;
   }

   /**
    * Looks up each required view in a fixed order and reuses the single id variable, so when a
    * lookup returns null, id still names that view for the error below. findViewById searches the
    * whole subtree under rootView, so a view counts as found at any depth.
    */
   public static FragmentStudyMaterialBinding bind(View rootView) {
      int id = R.id.iv_options;
      ImageView ivOptions = (ImageView)rootView.findViewById(id);
      if(ivOptions != null) {
         id = R.id.layout_header;
         // The three include views are fetched as plain View into the reused child variable and
         // handed to their own binding classes rather than cast.
         View child = rootView.findViewById(id);
         if(child != null) {
            HeaderBinding layoutHeader = HeaderBinding.bind(child);
            id = R.id.layout_section;
            child = rootView.findViewById(id);
            if(child != null) {
               SectionBinding layoutSection = SectionBinding.bind(child);
               id = R.id.ll_common_search_view;
               child = rootView.findViewById(id);
               if(child != null) {
                  // If a view inside the search include is missing, SearchViewBinding.bind throws
                  // with that inner ID, and no later lookup here runs.
                  SearchViewBinding llCommonSearchView = SearchViewBinding.bind(child);
                  id = R.id.ll_folder;
                  LinearLayout llFolder = (LinearLayout)rootView.findViewById(id);
                  if(llFolder != null) {
                     id = R.id.ll_no_study_material;
                     LinearLayout llNoStudyMaterial = (LinearLayout)rootView.findViewById(id);
                     if(llNoStudyMaterial != null) {
                        id = R.id.ll_study_material;
                        LinearLayout llStudyMaterial = (LinearLayout)rootView.findViewById(id);
                        if(llStudyMaterial != null) {
                           id = R.id.nested_scroll_view;
                           NestedScrollView nestedScrollView = (NestedScrollView)rootView.findViewById(id);
                           if(nestedScrollView != null) {
                              id = R.id.rv_external_link;
                              RelativeLayout rvExternalLink = (RelativeLayout)rootView.findViewById(id);
                              if(rvExternalLink != null) {
                                 id = R.id.rv_study_material;
                                 RecyclerView rvStudyMaterial = (RecyclerView)rootView.findViewById(id);
                                 if(rvStudyMaterial != null) {
                                    id = R.id.swipe_refresh_layout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(id);
                                    if(swipeRefreshLayout != null) {
                                       id = R.id.tv_empty_sub_msg;
                                       TextView tvEmptySubMsg = (TextView)rootView.findViewById(id);
                                       if(tvEmptySubMsg != null) {
                                          id = R.id.tv_external_link;
                                          TextView tvExternalLink = (TextView)rootView.findViewById(id);
                                          if(tvExternalLink != null) {
                                             id = R.id.tv_folder_name;
                                             TextView tvFolderName = (TextView)rootView.findViewById(id);
                                             if(tvFolderName != null) {
                                                id = R.id.tv_folder_owner;
                                                TextView tvFolderOwner = (TextView)rootView.findViewById(id);
                                                if(tvFolderOwner != null) {
                                                   id = R.id.tv_title;
                                                   TextView tvTitle = (TextView)rootView.findViewById(id);
                                                   if(tvTitle != null) {
                                                      // Reached only after all sixteen lookups succeed.
                                                      // The root cast comes last, so a root that is not a
                                                      // RelativeLayout fails with ClassCastException only
                                                      // after every view was found.
                                                      return new FragmentStudyMaterialBinding((RelativeLayout)rootView, ivOptions, layoutHeader, layoutSection, llCommonSearchView, llFolder, llNoStudyMaterial, llStudyMaterial, nestedScrollView, rvExternalLink, rvStudyMaterial, swipeRefreshLayout, tvEmptySubMsg, tvExternalLink, tvFolderName, tvFolderOwner, tvTitle);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Each failed check falls through to here with id still set to the missing ID. For example,
      // if tv_folder_name is absent, the walk stops after tv_external_link, id is
      // R.id.tv_folder_name, and the message ends with that resource's full package:type/entry
      // name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root gets no layout params from a container and stays
    * detached.
    */
   public static FragmentStudyMaterialBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attachToRoot false, so parent only supplies layout params, and the view is then
    * added by hand if asked. parent must be non-null whenever attachToParent is true, because
    * addView is called on it. bind runs after the view is added, so a missing view throws with the
    * view already in parent.
    */
   public static FragmentStudyMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_study_material, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The return type is narrowed to RelativeLayout, so callers get the root without a cast.
    */
   @Override
   public RelativeLayout getRoot() {
      return this.root;
   }
}
