/*
 * Every helper formats through format, so all results use the phone's default time zone with US
 * digits that parseInt can read.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Record dates in the phone's time zone: "HH:mm" today (after the today label), else "MM-dd HH:mm".
 */
public class TimeUtils {

    public static boolean isToday(long ms) {
        // Two instants fall on the same day when their local "yyyy-MM-dd" strings match.
        return format("yyyy-MM-dd", ms).equals(format("yyyy-MM-dd", System.currentTimeMillis()));
    }

    public static String formatTime(long ms) {
        return format(isToday(ms) ? "HH:mm" : "MM-dd HH:mm", ms);
    }

    public static int getYear(long ms) {
        return Integer.parseInt(format("yyyy", ms));
    }

    public static boolean isCurrentYear(int year) {
        return year == getYear(System.currentTimeMillis());
    }

    public static int getMonth(long ms) {
        // The "M" pattern gives the month as an unpadded number from 1 to 12.
        return Integer.parseInt(format("M", ms));
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }
}
