package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of records, in the phone's time zone.
 */
public class TimeUtils {

    public static boolean isToday(long ms) {
        return format("yyyy-MM-dd", ms).equals(format("yyyy-MM-dd", System.currentTimeMillis()));
    }

    /**
     * "HH:mm" for today (after the today label), "MM-dd HH:mm" for other days.
     */
    public static String formatTime(long ms) {
        return format(isToday(ms) ? "HH:mm" : "MM-dd HH:mm", ms);
    }

    public static int getYear(long ms) {
        return calendar(ms).get(Calendar.YEAR);
    }

    public static boolean isCurrentYear(int year) {
        return year == calendar(System.currentTimeMillis()).get(Calendar.YEAR);
    }

    public static int getMonth(long ms) {
        return calendar(ms).get(Calendar.MONTH) + 1;
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    private static Calendar calendar(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar;
    }
}
