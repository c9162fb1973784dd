/*
 * Builds and shows a plain vertical dialog from a Builder's settings. The Builder collects the
 * title, content, cancel flags and footer choice, and build wraps it. Each show call makes a new
 * Dialog from the same settings.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog of a title view over a content view, with an optional footer whose one button closes it.
 */
public class DialogBuilder {
    /**
     * The Builder is kept as a reference, so changing it after build still changes later show
     * calls.
     */
    private final Builder builder;

    private DialogBuilder(Builder builder) {
        this.builder = builder;
    }

    public Dialog show(Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A view that is already inside a parent cannot be added again, so one title view and one
        // content view serve only one shown dialog.
        root.addView(builder.titleView);
        root.addView(builder.contentView);
        if (builder.showFooter) {
            TextView close = new TextView(context);
            close.setText(R.string.ty_cancel);
            // This padding is in raw pixels.
            close.setPadding(40, 30, 40, 30);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer only dismisses, and no callback tells the caller how the dialog
                    // closed.
                    dialog.dismiss();
                }
            });
            root.addView(close);
        }
        dialog.setContentView(root);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public static class Builder {
        private View titleView;
        private View contentView;
        /**
         * Every flag defaults to false, so a Builder with nothing set gives a dialog that a back
         * press or an outside touch cannot close, and that has no footer.
         */
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private boolean showFooter;

        public static Builder create() {
            return new Builder();
        }

        public Builder setTitleView(DialogTitleView titleView) {
            this.titleView = titleView;
            return this;
        }

        public Builder setContentView(DialogContentView contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
            return this;
        }

        public DialogBuilder build() {
            return new DialogBuilder(this);
        }
    }
}
