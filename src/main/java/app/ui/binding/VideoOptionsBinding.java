/*
 * Binding for the video options sheet. inflate builds the sheet and wraps each of its four option
 * rows in its own IconTextItemBinding, and callers reach each row through that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The growth video options sheet: delete, WhatsApp, share and download rows. */
public final class VideoOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final IconTextItemBinding deleteOption;
  public final IconTextItemBinding whatsappOption;
  public final IconTextItemBinding shareOption;
  public final IconTextItemBinding downloadOption;

  public VideoOptionsBinding(LinearLayout rootView, IconTextItemBinding deleteOption, IconTextItemBinding whatsappOption,
      IconTextItemBinding shareOption, IconTextItemBinding downloadOption) {
    this.rootView = rootView;
    this.deleteOption = deleteOption;
    this.whatsappOption = whatsappOption;
    this.shareOption = shareOption;
    this.downloadOption = downloadOption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The sheet is inflated unattached and added by hand, so root is always the sheet's own
    // LinearLayout whatever attachToParent says. parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.video_options_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each row is looked up under the sheet's root by its include id before it is bound.
    return new VideoOptionsBinding((LinearLayout) root, IconTextItemBinding.bind(root.findViewById(R.id.delete_video)),
        IconTextItemBinding.bind(root.findViewById(R.id.whatsapp_share)), IconTextItemBinding.bind(root.findViewById(R.id.share_video)),
        IconTextItemBinding.bind(root.findViewById(R.id.download_video)));
  }
}
