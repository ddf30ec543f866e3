/*
 * Binds the trouble-logging-in dialog, a CardView holding an okay button, a divider, a title and a
 * description. The one-argument inflate inflates with no parent. The three-argument form inflates
 * dialog_trouble_logging_in and can add it to the parent. Both pass the root to bind, which finds
 * btnOkay, divider, tvDescriptionMessage and tvTitle in that order and throws naming the first
 * missing id, before the root is cast to CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

public final class TroubleLoggingInDialogBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public TroubleLoggingInDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOkay,
      @NonNull View divider, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleLoggingInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleLoggingInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trouble_logging_in, parent, false);
    // Inflation above never attaches, so this is the only place the dialog view joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleLoggingInDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOkay;
      // Typed as AppCompatButton, so a view under btnOkay that is not an AppCompatButton fails
      // with ClassCastException rather than the missing-view error.
      AppCompatButton btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a CardView; getRoot returns that same
      // view.
      return new TroubleLoggingInDialogBinding((CardView) rootView, btnOkay, divider,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
