/*
 * Shows a call-apply notification for each talk message and stores its notification id by msgId in
 * a static map. Later it cancels that notification or replaces it in place with a hang-off notice
 * under the same id. All state is static and shared by every caller, so updateNotification and
 * cancelNotification act only on msgIds shown since the last clearNotificationIds. Apply
 * notifications open targetClass with the talk extras. Hang-off notifications start a router
 * intent pointing at the message center.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.pushcenter.view.NotificationHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class VisualTalkNotifier {

    /**
     * Only hang-off notifications use this channel; apply notifications use a channel named by a
     * localized string.
     */
    public final static String channelId = NotificationHelper.channels[0];

    // Message id -> id of the notification shown for it
    private static Map<String, Integer> notificationIds = new HashMap<>();
    // Offset of the next notification id; it starts at random and then counts up through 0..999
    private static int nextNumber = new Random().nextInt(1000);

    /**
     * Showing the same msgId twice posts a second notification, and the map keeps only the newer
     * id.
     */
    public static void showNotification(Activity activity,
                                        Class<?> targetClass,
                                        Bundle bundle) {
        L.d("VisualTalkNotificationManager", "[showVisualTalkApplyNotification] msgId" + bundle.getString("msgId"));

        Notification notification = buildApplyNotification(activity, targetClass, bundle);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Ids fall in 20200900..20201899, the base plus an offset that counts through 0..999, so
        // a thousand notifications in a row get distinct ids.
        int notificationId = generateNotificationId();
        notificationIds.put(bundle.getString("msgId"), notificationId);

        notificationManager.notify(notificationId, notification);
    }

    public static void cancelNotification(Context context, String msgId) {

        L.d("VisualTalkNotificationManager", "[cancelVisualTalkApplyNotification] msgId" + msgId);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An unknown msgId only logs. Removing the entry makes a second cancel a no-op.
        if (notificationIds.containsKey(msgId)) {
            int id = notificationIds.get(msgId);
            notificationManager.cancel(id);
            notificationIds.remove(msgId);
        }
    }

    /**
     * The entry stays in the map, so a later cancelNotification removes the hang-off notice too.
     */
    public static void updateNotification(Activity activity,
                                          String msgId){
        L.d("VisualTalkNotificationManager", "[updateVisualTalkApplyNotification] msgId" + msgId);

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification is built even for an unknown msgId but is posted only when the id is
        // mapped.
        Notification notification = buildHangOffNotification(activity);

        if (notificationIds.containsKey(msgId)) {
            int id = notificationIds.get(msgId);
            notificationManager.notify(id, notification);
        }

    }

    private static Notification buildApplyNotification(Activity activity,
                                                       Class<?> targetClass,
                                                       Bundle bundle) {
        // The bundle keys are copied under other extra names: devId becomes extra_camera_uuid and
        // msgId becomes msg_id, and from_mqtt is always true.
        String devId = bundle.getString("devId");
        String sn = bundle.getString("sn");
        String msgId = bundle.getString("msgId");
        String projectId = bundle.getString("project_id");
        String targetAddress = bundle.getString("targetAddress");

        String channelName = activity.getResources().getString(R.string.community_center_menu_cloud_talk);

        Intent intent = new Intent(activity, targetClass);
        intent.putExtra("extra_camera_uuid", devId);
        intent.putExtra("sn", sn);
        intent.putExtra("project_id", projectId);
        intent.putExtra("targetAddress", targetAddress);
        intent.putExtra("from_mqtt", true);
        intent.putExtra("msg_id", msgId);

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps a channel's settings once it exists, so the vibration, DnD and
            // lockscreen settings take effect only when the channel is first created.
            if (notificationManager.getNotificationChannel(channelName) == null) {
                NotificationChannel channel = new NotificationChannel(channelName,
                        channelName, NotificationManager.IMPORTANCE_HIGH);
                // The pattern is eight pairs of a 300 ms pause and 1000 ms of vibration, 8 × 1300
                // = 10400 ms in all.
                long[] vibrates = new long[]{300, 1000, 300, 1000, 300, 1000, 300, 1000,
                        300, 1000, 300, 1000, 300, 1000, 300, 1000};
                channel.setVibrationPattern(vibrates);
                channel.canBypassDnd();
                channel.setBypassDnd(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(activity, channelName);
        } else {
            // Before Android O, NotificationCompat ignores the channel id, and the priority set
            // below controls how prominent the notification is.
            builder = new NotificationCompat.Builder(activity, channelName);
        }

        // Extras do not count when PendingIntents are matched, so the request code comes from the
        // msgId: each message keeps its own PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, Objects.hashCode(msgId), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setAutoCancel removes the notification when it is tapped, and the map entry stays until
        // cancelNotification or clearNotificationIds.
        builder.setSmallIcon(NotificationStyle.smallIcon())
                .setContentTitle(activity.getResources().getString(R.string.ipc_video_apply_for_intercom))
                .setContentText(activity.getResources().getString(R.string.ipc_video_apply_for_intercom))
                .setPriority(NotificationCompat.PRIORITY_MAX).setCategory(NotificationCompat.CATEGORY_CALL).setAutoCancel(true)
                .setContentIntent(pendingIntent);

        return builder.build();
    }

    /**
     * The msgId is not used, so every hang-off notice has the same content and target.
     */
    private static Notification buildHangOffNotification(Activity activity) {
        String nativeUrl = "tuyaSmart://messageCenter";
        Intent intent = new Intent("com.tuya.smart.action.router");
        // Setting the package keeps the router action within this app.
        intent.setPackage(AppContext.getContext().getPackageName());
        intent.putExtra("url", nativeUrl);

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(activity, channelId);
        } else {
            builder = new NotificationCompat.Builder(activity, channelId);
        }
        // The router intent differs from the apply intent in action and component. So this
        // PendingIntent does not overwrite an apply one, even when both use the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(NotificationStyle.smallIcon()).setContentTitle(activity.getResources().getString(R.string.ipc_video_hang_off))
                .setContentText(activity.getResources().getString(R.string.ipc_video_hang_off))
                .setPriority(NotificationCompat.PRIORITY_MAX).setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(true).setContentIntent(pendingIntent);

        return builder.build();
    }

    /**
     * Forgets the ids without cancelling visible notifications, which can then no longer be
     * cancelled or updated from here.
     */
    public static void clearNotificationIds(){
        notificationIds.clear();
    }

    /**
     * With nextNumber 999 this returns 20201899 and wraps nextNumber to 0, so the next id is
     * 20200900.
     */
    private static int generateNotificationId() {
        int notificationId = 20200900 + nextNumber;
        nextNumber = (nextNumber + 1) % 1000;

        return notificationId;
    }
}
