/*
 * Declares a comment card's views and three text variables that a concrete subclass receives
 * through the abstract setters. This class only stores the view references given to its
 * constructor and does no lookups of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A comment's binding: its card, the author's picture, and the title, author and subtitle variables. */
public abstract class CommentItemBinding extends ViewDataBinding {
    public final CardView cvCommentParent;
    public final ImageView ivChatDP;
    public final TextView tvSubtitle;
    public final TextView tvAuthor;
    public final TextView tvTitle;
    /**
     * Protected, so a subclass's setters can keep the latest value to use when binding.
     */
    protected String title;
    protected String author;
    protected String subtitle;

    protected CommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cvCommentParent,
                                 ImageView ivChatDP, TextView tvSubtitle, TextView tvAuthor, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cvCommentParent = cvCommentParent;
        this.ivChatDP = ivChatDP;
        this.tvSubtitle = tvSubtitle;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    /**
     * A subclass decides how the value reaches tvTitle; nothing here writes to the views.
     */
    public abstract void setTitle(String title);

    public abstract void setAuthor(String author);

    public abstract void setSubtitle(String subtitle);
}
