/*
 * Watches every global layout of the activity's window, compares KeyboardUtils' answer with the
 * last state it reported, and calls the listener only when the state changes.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.tuya.smart.community.interaction.view.custom.OnSoftKeyBoardChangeListener;

/**
 * Tells a listener when the soft keyboard of a screen opens or closes.
 */
public class SoftKeyBoardHelper {

    public static void setListener(final Activity activity, final OnSoftKeyBoardChangeListener listener) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as false, so a keyboard that is already open at the first layout is reported
            // as shown.
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                if (showing != KeyboardUtils.isKeyboardShowing(activity)) {
                    // Flips the stored state, so further layouts in the same state stay silent.
                    showing = !showing;
                    if (showing) {
                        listener.onKeyboardShown();
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
            }
        });
    }
}
