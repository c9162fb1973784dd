/*
 * A centered TextView at 17 sp that shows the given title and serves as DialogBuilder's title; its
 * padding is 40 px above and 20 px below.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The title line of a dialog built by DialogBuilder.
 */
public class DialogTitleView extends TextView {

    public DialogTitleView(Context context, String title) {
        super(context);
        setText(title);
        setTextSize(17);
        setGravity(Gravity.CENTER);
        setPadding(0, 40, 0, 20);
    }
}
