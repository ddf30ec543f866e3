// Stand-in for the tooltip library that CoachMarkHelper uses (android-simple-tooltip; not served by any registry):
// shows a content view in a popup below its anchor, with the members that the app calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class SimpleTooltip {
    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        // Only the background colour is applied; cornerRadius, showArrow, animated and
        // highlightShape are merely stored, so this stub draws no arrow, rounded corners,
        // animation or highlight, unlike the library.
        builder.contentView.setBackgroundColor(builder.backgroundColor);
        popup = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.modal);
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.dismissOnInsideTouch) builder.contentView.setOnClickListener(v -> dismiss());
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void show() {
        if (builder.anchorView != null) popup.showAsDropDown(builder.anchorView);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private int backgroundColor;
        private int cornerRadius;
        private boolean modal;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean showArrow = true;
        private boolean animated;
        private int highlightShape;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * This stub ignores textId, while the library uses it as the id of the TextView inside
         * contentView that holds the text.
         */
        public Builder contentView(View contentView, int textId) {
            this.contentView = contentView;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder highlightShape(int highlightShape) {
            this.highlightShape = highlightShape;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
