/*
 * Turns a day-mask string into the matching day names, and tells whether times should be shown in
 * 12-hour form.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

public class WeekUtils {

    /**
     * The names of the days whose character in loops is '1', from Sunday.
     */
    public static String getLoopsText(Context context, String loops) {
        String[] days = context.getResources().getStringArray(R.array.community_smart_scene_days);
        StringBuilder text = new StringBuilder();
        // The loop stops at the shorter of the day-name array and the mask, so a short mask leaves
        // the later days out. For example, the mask "0100001" gives the second and the last name,
        // joined by one space.
        for (int i = 0; i < days.length && i < loops.length(); i++) {
            if (loops.charAt(i) == '1') {
                text.append(text.length() > 0 ? " " : "").append(days[i]);
            }
        }
        return text.toString();
    }

    /**
     * True when the user reads 12-hour times, so "HH:mm" is shown formatted.
     */
    public static boolean shouldFormatTime(Context context) {
        return !DateFormat.is24HourFormat(context);
    }
}
