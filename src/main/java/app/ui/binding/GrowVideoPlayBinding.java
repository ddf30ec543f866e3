/*
 * Holds typed references to the views of the video play screen, including an ExoPlayer PlayerView
 * and four action buttons, each bound from its included layout through ActionButtonBinding. Both
 * inflate overloads inflate activity_grow_video_play and pass the result to bind. bind checks nine
 * IDs in a fixed order and builds the instance only when every one is present. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class GrowVideoPlayBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final Barrier bottomBarrier;
   /**
    * delete, download, share and whatsappShare are each a nested ActionButtonBinding built from
    * its own included view, not a single widget.
    */
   public final ActionButtonBinding delete;
   public final ActionButtonBinding download;
   public final LinearLayout editVideoBtn;
   /**
    * The ExoPlayer view; this class only holds the reference and attaches no player.
    */
   public final PlayerView playerView;
   public final ActionButtonBinding share;
   public final Toolbar toolbar;
   public final LinearLayout videoOptions;
   public final ActionButtonBinding whatsappShare;

   /**
    * Only stores references and checks nothing; a direct caller must supply the non-null views
    * that bind would otherwise guarantee.
    */
   public GrowVideoPlayBinding(ConstraintLayout root, Barrier bottomBarrier, ActionButtonBinding delete, ActionButtonBinding download, LinearLayout editVideoBtn, PlayerView playerView, ActionButtonBinding share, Toolbar toolbar, LinearLayout videoOptions, ActionButtonBinding whatsappShare) {
      this.root = root;
      this.bottomBarrier = bottomBarrier;
      this.delete = delete;
      this.download = download;
      this.editVideoBtn = editVideoBtn;
      this.playerView = playerView;
      this.share = share;
      this.toolbar = toolbar;
      this.videoOptions = videoOptions;
      this.whatsappShare = whatsappShare;
   }

   /**
    * Looks up nine IDs in order, reusing id so that when a lookup returns null, id still names
    * that view for the error. The four action-button includes are found as plain View and passed
    * to ActionButtonBinding.bind.
    */
   public static GrowVideoPlayBinding bind(View rootView) {
      int id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier)rootView.findViewById(id);
      if(bottomBarrier != null) {
         id = R.id.delete;
         View child = rootView.findViewById(id);
         if(child != null) {
            ActionButtonBinding delete = ActionButtonBinding.bind(child);
            id = R.id.download;
            child = rootView.findViewById(id);
            if(child != null) {
               ActionButtonBinding download = ActionButtonBinding.bind(child);
               id = R.id.editVideoBtn;
               LinearLayout editVideoBtn = (LinearLayout)rootView.findViewById(id);
               if(editVideoBtn != null) {
                  id = R.id.player_view;
                  PlayerView playerView = (PlayerView)rootView.findViewById(id);
                  if(playerView != null) {
                     id = R.id.share;
                     View shareView = rootView.findViewById(id);
                     if(shareView != null) {
                        ActionButtonBinding share = ActionButtonBinding.bind(shareView);
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar)rootView.findViewById(id);
                        if(toolbar != null) {
                           id = R.id.videoOptions;
                           LinearLayout videoOptions = (LinearLayout)rootView.findViewById(id);
                           if(videoOptions != null) {
                              id = R.id.whatsapp_share;
                              View whatsappShareView = rootView.findViewById(id);
                              if(whatsappShareView != null) {
                                 ActionButtonBinding whatsappShare = ActionButtonBinding.bind(whatsappShareView);
                                 // Reached only after all nine lookups succeed; the root is cast
                                 // to ConstraintLayout only here, so another root type fails with
                                 // ClassCastException after every view was found.
                                 return new GrowVideoPlayBinding((ConstraintLayout)rootView, bottomBarrier, delete, download, editVideoBtn, playerView, share, toolbar, videoOptions, whatsappShare);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if editVideoBtn is absent, the delete and download bindings already built are
      // dropped, id is R.id.editVideoBtn, and the message ends with that resource's full
      // package:type/entry name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root gets no container layout params and stays detached.
    */
   public static GrowVideoPlayBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attachToRoot false, so parent only supplies layout params, and the view is
    * added by hand if asked. parent must be non-null whenever attachToParent is true. bind runs
    * after the view is added, so a failed lookup leaves the view in parent.
    */
   public static GrowVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_grow_video_play, parent, false);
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
