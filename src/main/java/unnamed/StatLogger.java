/*
 * Gates statistics debug logging behind a static flag that starts off; when the flag is on,
 * messages go to the provider's logger with a prefix added to the tag.
 */
package unnamed;

import com.tuya.smart.statsdk.AnalysisManager;
import com.tuya.smart.statsdk.utils.Log;

public class StatLogger {
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        StatLogger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            // The logger is fetched anew for each message, and a null logger silently drops the
            // message.
            Log ln = getLogger();
            if (ln != null) {
                ln.a("TuyaStat-" + tag, message);
            }
        }
    }

    private static Log getLogger() {
        return AnalysisManager.getApiProvider().c();
    }
}
