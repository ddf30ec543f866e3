/*
 * Holds typed references to a search bar layout whose root is a LinearLayout. It has only bind and
 * no inflate, and FragmentStudyMaterialBinding.bind calls it on an included view. bind checks
 * three IDs in order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class SearchViewBinding implements ViewBinding {
   /**
    * bind passes the same LinearLayout for root and searchRoot, so the two fields refer to one
    * view.
    */
   public final LinearLayout root;
   public final LinearLayout layoutSearch;
   public final LinearLayout searchRoot;
   public final SearchView searchView;
   public final TextView tvSearch;

   public SearchViewBinding(LinearLayout root, LinearLayout layoutSearch, LinearLayout searchRoot, SearchView searchView, TextView tvSearch) {
      this.root = root;
      this.layoutSearch = layoutSearch;
      this.searchRoot = searchRoot;
      this.searchView = searchView;
      this.tvSearch = tvSearch;
   }

   public static SearchViewBinding bind(View rootView) {
      int id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout)rootView.findViewById(id);
      if(layoutSearch != null) {
         // The root is cast before search_view is looked up, so a root that is not a LinearLayout
         // fails with ClassCastException even when layout_search was found.
         LinearLayout searchRoot = (LinearLayout)rootView;
         id = R.id.search_view;
         SearchView searchView = (SearchView)rootView.findViewById(id);
         if(searchView != null) {
            id = R.id.tv_search;
            TextView tvSearch = (TextView)rootView.findViewById(id);
            if(tvSearch != null) {
               return new SearchViewBinding(searchRoot, layoutSearch, searchRoot, searchView, tvSearch);
            }
         }
      }

      // id still holds whichever of layout_search, search_view or tv_search returned null, so the
      // message names that view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
