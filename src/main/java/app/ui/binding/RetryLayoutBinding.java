/*
 * Binds an already inflated retry layout. bind casts the given view to LinearLayout and finds the
 * message text and retry button under it by id, so the view passed in must be the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** Binding class for layout retry_layout (included by activity_home): a failed load's message and its retry. */
public final class RetryLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvRetryMessage;
    public final Button btnRetry;

    private RetryLayoutBinding(LinearLayout root, TextView tvRetryMessage, Button btnRetry) {
        this.root = root;
        this.tvRetryMessage = tvRetryMessage;
        this.btnRetry = btnRetry;
    }

    public static RetryLayoutBinding bind(View rootView) {
        // An id missing from the layout leaves its field null instead of failing here.
        return new RetryLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_retry_message), rootView.findViewById(R.id.btn_retry));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
