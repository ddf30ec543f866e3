/*
 * Data binding for the room list screen, whose root view is itself the RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meltedor.session.viewmodel.RoomViewModel;

/** The live room's participant list (room_fragment). */
public class RoomFragmentBinding extends ViewDataBinding {
    public final RecyclerView rvRooms;
    private RoomViewModel viewModel;

    public RoomFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the layout's root is any other view type.
        rvRooms = (RecyclerView) root;
    }

    public void setViewModel(RoomViewModel viewModel) {
        // The view model is only stored here, and executeBindings pushes nothing into the views.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }
}
