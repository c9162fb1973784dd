/*
 * Formats zero-padded "HH:mm" time strings for display.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public class TimeFormatUtils {

    /**
     * "HH:mm" as a 12-hour time, e.g. "18:05" gives "6:05 PM".
     */
    public static String formatTime(String time) {
        int hour = Integer.parseInt(time.substring(0, 2));
        // (hour + 11) % 12 + 1 maps 0 to 12, 12 to 12 and 18 to 6; the minutes are copied from
        // index 3 on.
        return String.format(Locale.US, "%d:%s %s", (hour + 11) % 12 + 1, time.substring(3), hour < 12 ? "AM" : "PM");
    }

    /**
     * The "next day" mark when the range ends at or before its start.
     */
    public static String getDaySuffix(Context context, String start, String end) {
        // Zero-padded "HH:mm" strings sort like times, so an end of "06:00" after a start of
        // "22:00" gets the mark, and an end equal to the start gets it too.
        return end.compareTo(start) <= 0 ? context.getString(R.string.community_smart_scene_next_day) : "";
    }
}
