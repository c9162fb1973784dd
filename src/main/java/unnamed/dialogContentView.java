package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The body of a dialog built by dialogBuilder: the given view.
 */
public class dialogContentView extends FrameLayout {

    public dialogContentView(Context context, View content) {
        super(context);
        addView(content);
    }
}
