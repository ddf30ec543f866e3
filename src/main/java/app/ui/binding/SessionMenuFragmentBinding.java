/*
 * Data binding for the session menu. The constructor finds the tab strip and back button under the
 * root once, and the view model is only held so callers can read it back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.meltedor.session.viewmodel.SessionMenuViewModel;
import co.stan.infty.R;

/** The live session menu's views (session_menu_fragment): its tabs and back button. */
public class SessionMenuFragmentBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ImageButton backButton;
    private SessionMenuViewModel viewModel;

    public SessionMenuFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        backButton = root.findViewById(R.id.backButton);
    }

    public SessionMenuViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SessionMenuViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * This is empty, so setting a view model changes nothing on screen; callers must drive the tab
     * and button fields themselves.
     */
    @Override
    protected void executeBindings() {
    }
}
