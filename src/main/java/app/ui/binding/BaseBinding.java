package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.infty.R;

/** The coach mark's binding (layout got_it_message): its message, its "got it" button and the root it shows. */
public abstract class BaseBinding extends ViewDataBinding {
    public final TextView ctaButton;
    public final TextView coachMarkTextView;
    public final ConstraintLayout rootLayout;

    protected BaseBinding(DataBindingComponent bindingComponent, android.view.View root, int localFieldCount,
                          TextView ctaButton, TextView coachMarkTextView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.coachMarkTextView = coachMarkTextView;
        this.rootLayout = rootLayout;
    }

    /** The view that the coach mark shows. */
    public ConstraintLayout getAnchorView() {
        return rootLayout;
    }

    public static BaseBinding inflate(LayoutInflater inflater) {
        return new GotItMessageBinding(null, inflater.inflate(R.layout.got_it_message, null, false));
    }
}
