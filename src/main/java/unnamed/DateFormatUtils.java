/*
 * Formats millisecond timestamps in the default locale and time zone, and forwards dp conversion
 * to DensityUtils.dip2px.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
