/*
 * Static helpers for the soft keyboard of an activity's window: one measures whether it is up, the
 * other asks the input method service to hide it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard counts as showing while it covers more than a quarter of the window.
 */
public class KeyboardUtils {

    public static boolean isKeyboardShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // The gap below the visible frame is taken as the keyboard's height; with a 2000-pixel
        // decor view and a visible bottom of 1400 the gap is 600, above 2000 / 4 = 500, so it
        // counts as showing.
        return decor.getHeight() - visible.bottom > decor.getHeight() / 4;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
