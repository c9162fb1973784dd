/*
 * Formats a millisecond timestamp for display.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    /**
     * "yyyy-MM-dd HH:mm" in the device's time zone; 0 (no time) gives "".
     */
    public static String formatTime(Context context, long timeMillis) {
        // Builds a new formatter on every call, since SimpleDateFormat is not thread-safe.
        // Negative values also give an empty string.
        return timeMillis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
