/*
 * Covers the door-bell list reached by the camera route, the door-bell camera panel and its
 * controls, intercom calls delivered as push messages, and the public monitor grid. Every test
 * starts from a MainTabActivity opened in openMain, so controllers.get(0) is the main screen and
 * the next activity started is at index 1; close shuts every controller that start recorded.
 * Routes go through WebNavigator with the main screen as context, and the resulting intent is then
 * launched with start so the opened screen can be inspected. Notifications are read back from the
 * notification manager shadow, call records from the cloud data.
 */
package com.tuya.smart.community.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.camera.utils.thread.UPThreadPoolManager;
import com.tuya.smart.community.visual.activity.DoorBellCameraPanelActivity;
import com.tuya.smart.community.visual.activity.VisualTalkCallActivity;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.tuyacommunity_publicmonitor.PublicMonitorActivity;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AppContext;
import unnamed.DoorBellDirectCameraPanelModel;
import unnamed.InterceptRequest;
import unnamed.MainTabActivity;
import unnamed.MonitorItemViewHolder;
import unnamed.R;
import unnamed.WebNavigator;

/**
 * Door bells, the camera panel, door-bell calls from push, and the public cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Activity main;

    @Before
    public void openMain() {
        main = start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity start(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            // The class comes from the intent's component, and asSubclass checks that it is an
            // Activity before the controller is built.
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // A controller is recorded only after setup, so one whose setup throws is never closed.
        controllers.add(controller.setup());
        idle();
        return controller.get();
    }

    private Activity next() {
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Activity navigate(String route, String... extras) {
        InterceptRequest request = new InterceptRequest(main, route);
        // extras must come as key, value pairs in order.
        for (int i = 0; i < extras.length; i += 2) {
            request.putExtra(extras[i], extras[i + 1]);
        }
        WebNavigator.navigate(request);
        // The navigation may finish on the main looper, so it is idled before the started intent
        // is taken.
        idle();
        return next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Activity panel(String devId) {
        return start(new Intent(main, DoorBellCameraPanelActivity.class).putExtra("devId", devId));
    }

    @Test
    public void cameraServiceListsTheHomesDoorBellsAndOpensAPanel() {
        Activity list = navigate("community_service_camera");
        ListView bells = list.findViewById(R.id.lv_door_bells);
        // The home has two door bells; the list items are their names as strings, and a tap opens
        // the panel with that bell's devId.
        assertEquals(2, bells.getCount());
        assertEquals("Building 3 Unit 2 door bell", bells.getItemAtPosition(0));

        bells.performItemClick(null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DoorBellCameraPanelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("db-3-2", opened.getStringExtra("devId"));
    }

    @Test
    public void panelPreviewsTalksMutesAndStopsWhenLeft() {
        Activity panel = panel("db-3-2");
        assertEquals("Live", text(panel, R.id.tv_camera_status));
        // 200 ms of looper time brings the frame count to 3, so frames only advance as main-looper
        // time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Frames: 3", text(panel, R.id.tv_camera_frames));

        panel.findViewById(R.id.tv_camera_talk).performClick();
        idle();
        assertEquals("Stop talking", text(panel, R.id.tv_camera_talk));
        panel.findViewById(R.id.tv_camera_talk).performClick();
        idle();
        assertEquals("Talk", text(panel, R.id.tv_camera_talk));
        // The mute label alternates with each click, first reading Mute and then Unmute, while
        // hang up stays hidden during a plain preview.
        panel.findViewById(R.id.tv_camera_mute).performClick();
        idle();
        assertEquals("Mute", text(panel, R.id.tv_camera_mute));
        panel.findViewById(R.id.tv_camera_mute).performClick();
        idle();
        assertEquals("Unmute", text(panel, R.id.tv_camera_mute));
        assertEquals(View.GONE, panel.findViewById(R.id.tv_camera_hang_up).getVisibility());

        // Index 1 is the panel: neither pausing nor stopping and destroying it lets the frame
        // count grow past 3.
        controllers.get(1).pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Frames: 3", text(panel, R.id.tv_camera_frames));
        // Removing the controller from the list keeps close from acting on it again after it is
        // destroyed.
        controllers.remove(1).stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Frames: 3", text(panel, R.id.tv_camera_frames));
    }

    @Test
    public void anOfflineCameraFailsToConnectAndAnUnknownOneCloses() {
        // db-3-gate reports a failed connection, and a devId the home lacks makes the panel finish
        // at once.
        assertEquals("Connection failed", text(panel("db-3-gate"), R.id.tv_camera_status));
        assertTrue(panel("db-9-9").isFinishing());
    }

    @Test
    public void callingThePropertyStartsTheStreamAndAsksForATalk() {
        Activity panel = panel("db-3-2");
        panel.findViewById(R.id.tv_camera_call_property).performClick();
        idle();

        assertEquals("Calling the property…", text(panel, R.id.tv_camera_status));
        // Calling the property writes a talk request to the cloud holding the stream address, the
        // device's sn and the project.
        JSONObject talk = Cloud.getInstance().data().getJSONArray("propertyTalks").getJSONObject(0);
        assertEquals("rtmp://media.community.example/live/db-3-2?token=c7f1", talk.getString("url"));
        assertEquals("sn-3-2", talk.getString("sn"));
        assertEquals("p-100", talk.getString("projectId"));
    }

    @Test
    public void creatingTheCameraDeviceReportsItsResult() throws InterruptedException {
        List<String> results = new ArrayList<>();
        // The handler records each message as what/arg1, which is how the model's result is read.
        DoorBellDirectCameraPanelModel model = new DoorBellDirectCameraPanelModel(main, "db-3-2", new SafeHandler(msg -> results.add(msg.what + "/" + msg.arg1)));
        model.createDevice(new ConfigCameraBean());
        CountDownLatch ran = new CountDownLatch(1);
        // A task queued on the pool after createDevice is awaited, then the looper is idled so the
        // handler's message is delivered before the assert.
        UPThreadPoolManager.getInstance().execute(ran::countDown);
        ran.await();
        idle();
        assertEquals(Arrays.asList("2099/0"), results);
    }

    private void push(String link) {
        // The default message id is call-501, which the tap intent and the talk records are
        // checked against.
        push("call-501", link);
    }

    private void push(String msgId, String link) {
        // Builds a push with its own id and link and hands it to the push service under the
        // community_visual_talk type.
        PushCenterBean bean = new PushCenterBean();
        bean.setMsgId(msgId);
        bean.setLink(link);
        ((PushCenterService) AppContext.getService(PushCenterService.class.getName())).receive("community_visual_talk", bean);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * A visual_talk_apply link starts a call; the visual_talk_hang_off link pushed later ends it.
     */
    private static final String CALL = "tuyaSmart://visual_talk_apply?devId=db-3-2&sn=sn-3-2&project_id=p-100&targetAddress=3-2-501";

    @Test
    public void aCallPushNotifiesAndItsEndUpdatesTheNotification() {
        push(CALL);
        Notification call = notifications().getAllNotifications().get(0);
        assertEquals("Someone is calling you on the intercom", shadowOf(call).getContentTitle().toString());
        // Tapping the notification opens the call screen with the push's msg id as msg_id.
        Intent tap = shadowOf(call.contentIntent).getSavedIntent();
        assertEquals(VisualTalkCallActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("call-501", tap.getStringExtra("msg_id"));

        // The hang-off push replaces the call's notification content instead of adding a second
        // one.
        push("tuyaSmart://visual_talk_hang_off");
        assertEquals(1, notifications().size());
        assertEquals("The call has ended", shadowOf(notifications().getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void answeringOpensThePanelAndHangingUpSavesTheRecord() {
        push(CALL);
        // Launching the saved intent does what tapping the notification would.
        Activity call = start(shadowOf(notifications().getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertEquals("Building 3 Unit 2 door bell", text(call, R.id.tv_call_device));
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call_buttons).getVisibility());

        call.findViewById(R.id.tv_call_answer).performClick();
        idle();
        // Answering clears the call notification, finishes the call screen and opens the panel,
        // where hang up is offered.
        assertEquals(0, notifications().size());
        assertTrue(call.isFinishing());
        Activity panel = next();
        panel.findViewById(R.id.tv_camera_hang_up).performClick();
        idle();

        // Hanging up stores a talk record holding the push's msg id and the device sn.
        JSONArray records = Cloud.getInstance().data().getJSONArray("talkRecords");
        assertEquals("call-501", records.getJSONObject(0).getString("msgId"));
        assertEquals("sn-3-2", records.getJSONObject(0).getString("sn"));
        assertTrue(panel.isFinishing());
        // Opening the same call again by route shows it as ended with the answer buttons hidden,
        // while a new call entry added to visualTalkCalls still shows them.
        Activity ended = navigate("community_visual_talk", "devId", "db-3-2", "sn", "sn-3-2", "msgId", "call-501");
        assertEquals("The call has ended", text(ended, R.id.tv_call_status));
        assertEquals(View.GONE, ended.findViewById(R.id.ll_call_buttons).getVisibility());

        Cloud.getInstance().list("visualTalkCalls").add(JSON.parseObject("{msgId: 'call-502', devId: 'db-3-2', sn: 'sn-3-2', status: 1}"));
        Activity again = navigate("community_visual_talk", "devId", "db-3-2", "sn", "sn-3-2", "msgId", "call-502");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_call_buttons).getVisibility());
    }

    @Test
    public void twoCallsKeepTheirOwnNotificationsAndTaps() {
        push(CALL);
        push("call-502", CALL);
        // Each call keeps its own notification whose tap carries its own msg id, so the second
        // push does not replace the first.
        assertEquals(new HashSet<>(Arrays.asList("call-501", "call-502")), notifications().getAllNotifications().stream()
                .map(call -> shadowOf(call.contentIntent).getSavedIntent().getStringExtra("msg_id")).collect(Collectors.toSet()));
    }

    @Test
    public void rejectingTakesTheNotificationAway() {
        push(CALL);
        Activity call = navigate("community_visual_talk", "devId", "db-3-2", "sn", "sn-3-2", "msgId", "call-501");
        // Rejecting removes the call's notification and finishes the screen without any idle.
        call.findViewById(R.id.tv_call_reject).performClick();

        assertEquals(0, notifications().size());
        assertTrue(call.isFinishing());
    }

    @Test
    public void publicMonitorsShowGroupsAndOnlyOnlineTilesOpen() {
        PublicMonitorActivity monitors = (PublicMonitorActivity) navigate("community_public_monitor", "project_id", "p-100", "room_id", "r-3-2-501");
        RecyclerView list = monitors.findViewById(R.id.rv_public_monitor);
        // Measuring and laying out by hand gives the RecyclerView a size so it creates child
        // views; 4000 px is tall enough for all five items.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Gates and parking", text(list.getChildAt(0)));
        View pool = list.getChildAt(4);
        assertEquals(View.VISIBLE, pool.findViewById(R.id.offline_tv).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.offline_tv).getVisibility());

        // Clicking the offline tile starts nothing, while the online tile opens with its devId.
        pool.performClick();
        assertEquals(null, shadowOf(monitors).getNextStartedActivity());
        list.getChildAt(1).performClick();
        assertEquals("pm-east-gate", shadowOf(monitors).getNextStartedActivity().getStringExtra("devId"));
    }

    @Test
    public void aRecycledMonitorTileTakesTheNewDevicesTitleColorAndDropsTheOldImage() {
        // The holder is built outside any RecyclerView and bound twice with the same bean, as a
        // recycled view would be.
        MonitorItemViewHolder holder = new MonitorItemViewHolder(LayoutInflater.from(main).inflate(R.layout.community_public_monitor_item, null));
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        int online = title.getCurrentTextColor();
        ItemBean item = new ItemBean();
        item.setMonitorThumbnailsUrl("file:///pool.jpg");
        holder.bind(item);
        // The second bind sets status 1 and an empty thumbnail address; the title colour must
        // match the inflated layout's and the earlier image must be dropped, not kept.
        item.setmDeviceStatus(1);
        item.setMonitorThumbnailsUrl("");
        holder.bind(item);

        assertEquals(online, title.getCurrentTextColor());
        assertEquals(null, ((SimpleDraweeView) holder.itemView.findViewById(R.id.icon_iv)).getController());
    }

    private static String text(View view) {
        return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
    }
}
