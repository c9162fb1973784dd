/*
 * Gives the drawable resource id used as the small icon.
 */
package unnamed;

/**
 * The small icon of the app's notifications.
 */
public class NotificationStyle {

    public static int smallIcon() {
        return R.drawable.community_notification_small_icon;
    }
}
