/*
 * Holds the chat screen's views, found once in the constructor from the given root: the message
 * list, the scroll-to-latest button, the unread count and, through the nested MessagePanel, the
 * emoji button, input field and send button. It extends ViewDataBinding with no observed local
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meltedor.session.viewmodel.ChatViewModel;
import co.stan.infty.R;

/** The live chat's views (chat_fragment): the messages, the message panel and the unread counter. */
public class ChatFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MessagePanel messagePanel;
    public final ImageButton btnScrollToLatest;
    public final TextView tvUnreadCount;
    private ChatViewModel viewModel;

    public ChatFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, which matches executeBindings having nothing to bind.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The panel's ids are searched under the messagePanel view only, not the whole root.
        messagePanel = new MessagePanel(root.findViewById(R.id.messagePanel));
        btnScrollToLatest = root.findViewById(R.id.btnScrollToLatest);
        tvUnreadCount = root.findViewById(R.id.tvUnreadCount);
    }

    /**
     * The view model is only stored; executeBindings is empty, so setting it writes nothing into
     * the views.
     */
    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    /** The emoji button, the message input and the send button. */
    public static final class MessagePanel {
        public final ImageButton ibEmoji;
        public final EditText etEmoji;
        public final ImageButton ibSend;

        /**
         * The constructor is package-private, so only code in this package can build a panel.
         */
        MessagePanel(View panel) {
            ibEmoji = panel.findViewById(R.id.ibEmoji);
            etEmoji = panel.findViewById(R.id.etEmoji);
            ibSend = panel.findViewById(R.id.ibSend);
        }
    }
}
