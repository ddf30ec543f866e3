/*
 * Inflates the payment-method dialog layout and looks up its list and cancel button once. The
 * constructor is private, so inflate is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.stan.infty.R;

/** The views of payment_method_dialog: the payment methods with cancel. */
public final class PaymentMethodDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvPaymentMethods;
    public final Button btnCancel;

    private PaymentMethodDialogBinding(LinearLayout root) {
        this.root = root;
        rvPaymentMethods = root.findViewById(R.id.rv_payment_methods);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static PaymentMethodDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_method_dialog, parent, attachToParent);
        // When attached, LayoutInflater.inflate returns the parent instead of the new view, so the
        // new layout's root is taken as the parent's last child; when not attached, the returned
        // view is the root itself.
        return new PaymentMethodDialogBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
