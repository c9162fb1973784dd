/*
 * Static helpers that start screens from an Activity or from any Context, with an option to finish
 * the calling screen. The several start and open methods all lead into navigate, and
 * finishActivity(Activity) goes through the overload that also takes a transition kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts and finishes screens. The int is the transition kind (0: the default one); the boolean
 * finishes the calling screen.
 */
public class ActivityNavigator {

    /**
     * The target is started before the caller is finished, so the caller only closes once the
     * start has been requested.
     */
    public static void navigate(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * Same behaviour as navigate, under the name some screens call.
     */
    public static void startActivity(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        navigate(activity, intent, transition, finishCurrent);
    }

    /**
     * Same behaviour as navigate, under another name the screens use.
     */
    public static void openActivity(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        navigate(activity, intent, transition, finishCurrent);
    }

    /** Starts a screen from any context: outside a screen, in a new task. */
    public static void startActivity(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start a screen from a non-Activity context
        // such as the application. The flag is added to the caller's intent object itself, so it
        // stays set if that intent is reused.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity(Activity activity) {
        finishActivity(activity, 0);
    }

    public static void finishActivity(Activity activity, int transition) {
        activity.finish();
    }
}
