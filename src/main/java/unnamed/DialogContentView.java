/*
 * Wraps one view in a FrameLayout so DialogBuilder can take it as the dialog body.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The body of a dialog built by DialogBuilder: the given view.
 */
public class DialogContentView extends FrameLayout {

    public DialogContentView(Context context, View content) {
        super(context);
        addView(content);
    }
}
