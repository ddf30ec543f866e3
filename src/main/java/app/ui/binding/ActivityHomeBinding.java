/*
 * Holds typed references to the views of the home screen layout, looked up once by ID so callers
 * need no further lookups. Both inflate overloads inflate the layout and pass the new view to
 * bind. bind walks a fixed list of IDs, casts each match and binds three included sub-layouts
 * through their own binding classes. It builds the instance only when every lookup succeeds, and
 * the first missing ID stops the walk with an exception that names it. bind passes the root drawer
 * as both root and drawerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.classplus.app.ui.custom.NonSwipableViewPager;
import co.stan.infty.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBinding implements ViewBinding {
   /**
    * The top-level view of the layout, returned by getRoot; bind passes this same object as
    * drawerLayout too.
    */
   public final DrawerLayout root;
   public final BottomNavigationView bottomView;
   /**
    * A nested binding rather than a widget: bind builds it with FixedCardBinding.bind from the
    * included cl_fixed_card view, and llCommonDrawer and llRetryLayout are built the same way.
    */
   public final FixedCardBinding clFixedCard;
   public final DrawerLayout drawerLayout;
   public final LinearLayout dynamicIcon;
   public final FloatingActionButton fabHome;
   public final ImageView ivNotificationPanel;
   public final ImageView ivSearchHome;
   public final CommonDrawerBinding llCommonDrawer;
   public final LinearLayout llNew;
   public final RetryLayoutBinding llRetryLayout;
   public final RelativeLayout rlBottomView;
   public final SearchView searchViewHome;
   public final TabLayout tabLayoutHome;
   public final Toolbar toolbarHome;
   public final TextView tvNew;
   public final TextView tvSearchHome;
   public final NonSwipableViewPager viewPagerHome;

   /**
    * Only stores references and checks nothing, so code calling it directly must supply the
    * non-null views that bind would otherwise guarantee.
    */
   public ActivityHomeBinding(DrawerLayout root, BottomNavigationView bottomView, FixedCardBinding clFixedCard, DrawerLayout drawerLayout, LinearLayout dynamicIcon, FloatingActionButton fabHome, ImageView ivNotificationPanel, ImageView ivSearchHome, CommonDrawerBinding llCommonDrawer, LinearLayout llNew, RetryLayoutBinding llRetryLayout, RelativeLayout rlBottomView, SearchView searchViewHome, TabLayout tabLayoutHome, Toolbar toolbarHome, TextView tvNew, TextView tvSearchHome, NonSwipableViewPager viewPagerHome) {
      this.root = root;
      this.bottomView = bottomView;
      this.clFixedCard = clFixedCard;
      this.drawerLayout = drawerLayout;
      this.dynamicIcon = dynamicIcon;
      this.fabHome = fabHome;
      this.ivNotificationPanel = ivNotificationPanel;
      this.ivSearchHome = ivSearchHome;
      this.llCommonDrawer = llCommonDrawer;
      this.llNew = llNew;
      this.llRetryLayout = llRetryLayout;
      this.rlBottomView = rlBottomView;
      this.searchViewHome = searchViewHome;
      this.tabLayoutHome = tabLayoutHome;
      this.toolbarHome = toolbarHome;
      this.tvNew = tvNew;
      this.tvSearchHome = tvSearchHome;
      this.viewPagerHome = viewPagerHome;
   }

   /**
    * Resolves sixteen required IDs in a fixed order and reuses the single id variable, so when a
    * lookup returns null, id still holds that ID for the error message below. rootView must itself
    * be a DrawerLayout or the cast throws ClassCastException. findViewById searches the whole
    * subtree, so a view nested anywhere below the root counts as found.
    */
   public static ActivityHomeBinding bind(View rootView) {
      int id = R.id.bottom_view;
      BottomNavigationView bottomView = (BottomNavigationView)rootView.findViewById(id);
      if(bottomView != null) {
         id = R.id.cl_fixed_card;
         // Included layouts are fetched as plain View and handed to their own binding class
         // instead of being cast to a widget type.
         View child = rootView.findViewById(id);
         if(child != null) {
            FixedCardBinding clFixedCard = FixedCardBinding.bind(child);
            // The drawer is not searched for: the root view itself is the drawer, so there is no
            // ID to check at this step.
            DrawerLayout drawerLayout = (DrawerLayout)rootView;
            id = R.id.dynamicIcon;
            LinearLayout dynamicIcon = (LinearLayout)rootView.findViewById(id);
            if(dynamicIcon != null) {
               id = R.id.fab_home;
               FloatingActionButton fabHome = (FloatingActionButton)rootView.findViewById(id);
               if(fabHome != null) {
                  id = R.id.iv_notification_panel;
                  ImageView ivNotificationPanel = (ImageView)rootView.findViewById(id);
                  if(ivNotificationPanel != null) {
                     id = R.id.iv_search_home;
                     ImageView ivSearchHome = (ImageView)rootView.findViewById(id);
                     if(ivSearchHome != null) {
                        id = R.id.ll_common_drawer;
                        child = rootView.findViewById(id);
                        if(child != null) {
                           CommonDrawerBinding llCommonDrawer = CommonDrawerBinding.bind(child);
                           id = R.id.ll_new;
                           LinearLayout llNew = (LinearLayout)rootView.findViewById(id);
                           if(llNew != null) {
                              id = R.id.ll_retry_layout;
                              child = rootView.findViewById(id);
                              if(child != null) {
                                 RetryLayoutBinding llRetryLayout = RetryLayoutBinding.bind(child);
                                 id = R.id.rl_bottom_view;
                                 RelativeLayout rlBottomView = (RelativeLayout)rootView.findViewById(id);
                                 if(rlBottomView != null) {
                                    id = R.id.search_view_home;
                                    SearchView searchViewHome = (SearchView)rootView.findViewById(id);
                                    if(searchViewHome != null) {
                                       id = R.id.tab_layout_home;
                                       TabLayout tabLayoutHome = (TabLayout)rootView.findViewById(id);
                                       if(tabLayoutHome != null) {
                                          id = R.id.toolbar_home;
                                          Toolbar toolbarHome = (Toolbar)rootView.findViewById(id);
                                          if(toolbarHome != null) {
                                             id = R.id.tv_new;
                                             TextView tvNew = (TextView)rootView.findViewById(id);
                                             if(tvNew != null) {
                                                id = R.id.tv_search_home;
                                                TextView tvSearchHome = (TextView)rootView.findViewById(id);
                                                if(tvSearchHome != null) {
                                                   id = R.id.view_pager_home;
                                                   NonSwipableViewPager viewPagerHome = (NonSwipableViewPager)rootView.findViewById(id);
                                                   if(viewPagerHome != null) {
                                                      // Reached only after all sixteen lookups return
                                                      // non-null; drawerLayout fills both the root and the
                                                      // drawerLayout parameters.
                                                      return new ActivityHomeBinding(drawerLayout, bottomView, clFixedCard, drawerLayout, dynamicIcon, fabHome, ivNotificationPanel, ivSearchHome, llCommonDrawer, llNew, llRetryLayout, rlBottomView, searchViewHome, tabLayoutHome, toolbarHome, tvNew, tvSearchHome, viewPagerHome);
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

      // Each failed check falls through to here with id set to the missing ID. For example, if
      // fab_home is absent, the walk stops after dynamicIcon, id is R.id.fab_home, and the message
      // ends with that resource's full package:type/entry name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root gets no layout params from a container and stays
    * detached.
    */
   public static ActivityHomeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    * during inflation, and the view is then added by hand. parent must be non-null whenever
    * attachToParent is true, because addView is called on it. bind runs after the view is added,
    * so a missing view throws with the view already in parent.
    */
   public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_home, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The return type is narrowed to DrawerLayout, so callers get the drawer without a cast.
    */
   @Override
   public DrawerLayout getRoot() {
      return this.root;
   }
}
