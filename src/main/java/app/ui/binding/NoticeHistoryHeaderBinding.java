/*
 * Binds the notice history header, whose LinearLayout root contains an add-notice button and a
 * View under dummy_view. bind looks up only those two children. The header container is not
 * searched for but taken to be the root itself, so rootView and headerContainer are always the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class NoticeHistoryHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addNoticeButton;

  @NonNull
  public final View dummyView;

  /**
   * Refers to the root LinearLayout, not a separate child; changes made through it affect
   * getRoot() too.
   */
  @NonNull
  public final LinearLayout headerContainer;

  public NoticeHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNoticeButton, @NonNull View dummyView,
      @NonNull LinearLayout headerContainer) {
    this.rootView = rootView;
    this.addNoticeButton = addNoticeButton;
    this.dummyView = dummyView;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add_notice;
      Button addNoticeButton = rootView.findViewById(id);
      if (addNoticeButton == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      // No lookup and no null check here, since the root is already in hand; id still holds
      // R.id.dummy_view, but no break follows to use it.
      LinearLayout headerContainer = (LinearLayout) rootView;

      return new NoticeHistoryHeaderBinding((LinearLayout) rootView, addNoticeButton, dummyView,
          headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
