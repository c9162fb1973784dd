/*
 * Wraps View.setOnClickListener under several names that all lead to one method, and adds a
 * listener that throttles clicks.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners under the names the screens use; the throttled one drops clicks that come
 * within the given time of the last one it let through.
 */
public class ClickUtils {

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setThrottledClickListener(View view, final int intervalMs, final View.OnClickListener listener) {
        setOnClickListener(view, new View.OnClickListener() {
            // Starting at minus the interval lets the first click through even when
            // elapsedRealtime is still small. For example, with an interval of 500 and a time of
            // 100, 100 − (−500) = 600 ≥ 500.
            private long last = -intervalMs;

            @Override
            public void onClick(View v) {
                // elapsedRealtime does not follow wall-clock changes, so changing the clock cannot
                // block clicks.
                long now = SystemClock.elapsedRealtime();
                // For example, with an interval of 500, clicks at 1000, 1300 and 1600 let through
                // 1000 and 1600; 1300 is dropped.
                if (now - last >= intervalMs) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
