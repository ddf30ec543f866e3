/*
 * Binds one notice history list item with a LinearLayout root, three inner LinearLayout containers
 * and two text views. inflate inflates item_notice_history, optionally adds it to the parent, and
 * calls bind. bind checks five child ids in order and reuses the root as rootContainer, so
 * rootView and rootContainer always refer to the same view. The first missing child aborts binding
 * with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class NoticeHistoryItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout announcementContainer;

  @NonNull
  public final LinearLayout attachmentStatus;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView announcementDetails;

  @NonNull
  public final TextView announcementText;

  public NoticeHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementContainer, @NonNull LinearLayout attachmentStatus,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout rootContainer,
      @NonNull TextView announcementDetails, @NonNull TextView announcementText) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.attachmentStatus = attachmentStatus;
    this.imageContainer = imageContainer;
    this.rootContainer = rootContainer;
    this.announcementDetails = announcementDetails;
    this.announcementText = announcementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent; when
    // attachToParent is true the explicit addView attaches it, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_notice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_announcement_container;
      LinearLayout announcementContainer = rootView.findViewById(id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.ll_attachment_status;
      LinearLayout attachmentStatus = rootView.findViewById(id);
      if (attachmentStatus == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // Sits between lookups but does not change id; if tv_announcement_details is then missing,
      // the error still names that id because it is assigned right after.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_announcement_details;
      TextView announcementDetails = rootView.findViewById(id);
      if (announcementDetails == null) {
        break missingId;
      }

      id = R.id.tv_announcement_text;
      TextView announcementText = rootView.findViewById(id);
      if (announcementText == null) {
        break missingId;
      }

      return new NoticeHistoryItemBinding((LinearLayout) rootView, announcementContainer,
          attachmentStatus, imageContainer, rootContainer, announcementDetails, announcementText);
    }
    // Reached only through a break, with id naming the first child for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
