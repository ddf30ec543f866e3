/*
 * Holds typed references to the views of the announcement card layout: an inner card container,
 * two icons and four text views. inflate creates the layout detached and, if asked, adds it to the
 * parent before handing the root to bind. bind searches the root for seven required children in
 * declaration order and throws on the first one absent, so every field of a returned binding
 * refers to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class AnnouncementCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout announcementCard;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView quotesIcon;

  @NonNull
  public final TextView batchTitle;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tutorName;

  public AnnouncementCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announcementCard, @NonNull ImageView clockIcon,
      @NonNull ImageView quotesIcon, @NonNull TextView batchTitle, @NonNull TextView descTitle,
      @NonNull TextView timeText, @NonNull TextView tutorName) {
    this.rootView = rootView;
    this.announcementCard = announcementCard;
    this.clockIcon = clockIcon;
    this.quotesIcon = quotesIcon;
    this.batchTitle = batchTitle;
    this.descTitle = descTitle;
    this.timeText = timeText;
    this.tutorName = tutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because the view is added explicitly below;
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.dynamic_card_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared error exit: any failed lookup breaks out with id still set to
    // that lookup's resource id. For example, if only tv_time_text is absent, the six earlier
    // lookups succeed and the message ends with id/tv_time_text.
    missingId: {
      id = R.id.cl_announcement;
      ConstraintLayout announcementCard = rootView.findViewById(id);
      if (announcementCard == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView clockIcon = rootView.findViewById(id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      ImageView quotesIcon = rootView.findViewById(id);
      if (quotesIcon == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView batchTitle = rootView.findViewById(id);
      if (batchTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView descTitle = rootView.findViewById(id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tutorName = rootView.findViewById(id);
      if (tutorName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a layout whose root is another type fails
      // with ClassCastException after all children are found.
      return new AnnouncementCardBinding((ConstraintLayout) rootView, announcementCard, clockIcon,
          quotesIcon, batchTitle, descTitle, timeText, tutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
