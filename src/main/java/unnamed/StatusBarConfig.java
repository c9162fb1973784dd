/*
 * Reads one boolean resource, so its value follows the resource qualifiers of the current
 * configuration.
 */
package unnamed;

import android.content.Context;

/**
 * Whether the screens draw under a transparent status bar (R.bool.status_bar_immersive).
 */
public class StatusBarConfig {

    public static boolean isImmersive(Context context) {
        return context.getResources().getBoolean(R.bool.status_bar_immersive);
    }
}
