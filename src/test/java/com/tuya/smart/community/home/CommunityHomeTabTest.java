/*
 * Drives the main screen's community home tab under Robolectric and checks what it shows and does
 * with the data held by Cloud.getInstance(). Each test calls open(), which builds MainTabActivity,
 * drains the main looper and keeps the view of the fragment tagged "ty_comm_home" in home for the
 * assertions. A NavigationRecorder is added to the UrlInterceptorRegistry before every test and
 * removed after it, so every route navigated from a tap lands in requests in call order. Some
 * tests change Cloud data before open() or between steps to steer what the tab loads. Any action
 * whose effect is posted to the main looper must be followed by idle() before asserting.
 */
package com.tuya.smart.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.InterceptRequest;
import unnamed.MainTabActivity;
import unnamed.R;
import unnamed.ScreenTexts;
import unnamed.UrlInterceptorRegistry;
import unnamed.WebViewActivity;

/**
 * The community home tab of the main screen, filled by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTabTest {
    /**
     * JUnit builds a new test instance per test method, so each test starts with a fresh recorder
     * and an empty request list.
     */
    private final NavigationRecorder recorder = new NavigationRecorder();
    /**
     * Aliases the recorder's own list rather than copying it, so requests appear here the moment
     * the recorder intercepts them.
     */
    private final List<InterceptRequest> requests = recorder.requests;
    /**
     * Stays null until open() runs, which is why close() checks it before closing.
     */
    private ActivityController<MainTabActivity> controller;
    private View home;

    @Before
    public void recordNavigation() {
        // Registered before any activity is built, so navigation made while the screen starts up
        // is recorded as well.
        UrlInterceptorRegistry.getInstance().addCallback(recorder);
    }

    @After
    public void close() {
        // The registry is a singleton that outlives this test instance, so the callback must be
        // removed or later tests would keep feeding a stale recorder.
        UrlInterceptorRegistry.getInstance().removeCallback(recorder);
        if (controller != null) {
            controller.close();
        }
    }

    private void open() {
        // setup() takes the activity through create, start and resume; the idle() after it runs
        // the work posted during startup before the fragment's view is read.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        idle();
        // If no fragment carries this tag, findFragmentByTag returns null and getView() throws,
        // failing the test at open().
        home = controller.get().getSupportFragmentManager().findFragmentByTag("ty_comm_home").getView();
    }

    private static void idle() {
        // Runs every task that is already due on the paused main looper; delayed tasks stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the view with this id is a TextView and fails with a ClassCastException otherwise.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Only scans children that are currently laid out in the grid, so a service cell scrolled off
     * screen is reported as missing.
     */
    private View cellNamed(String name) {
        RecyclerView grid = home.findViewById(R.id.rv_home_service);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_service_name)).getText().toString())) {
                return cell;
            }
        }
        // The AssertionError names the service, so a missing or renamed cell is easy to spot in
        // the failure.
        throw new AssertionError("no service " + name);
    }

    @Test
    public void homeTabShowsTheCommunityFromTheCloud() {
        open();

        // The first tab title is looked up on the activity, and its parent's selected state shows
        // that the community tab is the one active at start.
        TextView tab = controller.get().findViewById(R.id.tab_item_title);
        assertEquals("Community", tab.getText().toString());
        assertTrue(((View) tab.getParent()).isSelected());
        assertTrue(ScreenTexts.all(home).contains("Maple Garden"));
        // The banner pager and the service grid are filled from the loaded home: two banners, and
        // seven services because the grid lists only the services meant for the home page.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.loop_view_pager)).getAdapter().getCount());
        assertEquals("only the home-page services", 7, ((RecyclerView) home.findViewById(R.id.rv_home_service)).getAdapter().getItemCount());
        assertEquals("Maple Garden Property Services", text(R.id.tv_community_manager_name));
        assertEquals(2, ((ViewFlipper) home.findViewById(R.id.view_vertical_switch)).getChildCount());
        // The recommendation list shows three of the four recommendations in the data.
        assertEquals("three of four", 3, ((RecyclerView) home.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        // Loading the home also stores the community's H5 base address and the current room id in
        // shared preferences; later taps build their pages and routes from these values.
        assertEquals("https://h5.community.example/maple-garden", RuntimeEnvironment.getApplication()
                .getSharedPreferences("communityH5ConfigInfo", Context.MODE_PRIVATE).getString("currentH5Config", null));
        assertEquals("r-3-2-501", RuntimeEnvironment.getApplication()
                .getSharedPreferences("communityRoomInfo", Context.MODE_PRIVATE).getString("currentRoomId", null));
    }

    @Test
    public void homeThatFailsToLoadKeepsTheEightPlaceholders() {
        // Setting currentHomeId before open() decides which home the tab asks for; with this id
        // the load fails, as the test name says, and the grid keeps its initial content.
        Cloud.getInstance().data().put("currentHomeId", 9999);
        open();

        RecyclerView grid = home.findViewById(R.id.rv_home_service);
        // The grid starts with eight placeholder cells, and the failed load leaves them in place
        // and not clickable.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertFalse(grid.getChildAt(0).isClickable());
    }

    @Test
    public void serviceTapNavigatesItsRouteWithTheHome() {
        open();

        // The tap records two requests in order: first the service's home-page route, then the
        // route it is forwarded to with the project, room and home ids attached as extras.
        cellNamed("Urgent help").performClick();

        assertEquals("community_urgent_help_home", requests.get(0).getTarget());
        InterceptRequest forwarded = requests.get(1);
        assertEquals("community_urgent_help", forwarded.getTarget());
        assertEquals("p-100", forwarded.getExtras().getString("project_id"));
        assertEquals("r-3-2-501", forwarded.getExtras().getString("room_id"));
        // The home id travels as a string extra, not a number.
        assertEquals("2001", forwarded.getExtras().getString("homeId"));
    }

    @Test
    public void recommendationOpensItsPageUnderTheCommunitysH5Base() {
        open();

        ((RecyclerView) home.findViewById(R.id.rv_recommend)).getChildAt(1).performClick();

        // getNextStartedActivity pops the most recent intent started through the application, so a
        // second call would not return this page again.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The address is the stored H5 base plus the recommendation detail path, with the
        // recommendation's id and the project id as query parameters; the second row gives id r-2.
        assertEquals("https://h5.community.example/maple-garden/recommend/detail?id=r-2&projectId=p-100",
                page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void titleTapSwitchesToAnotherHouse() {
        open();
        ViewGroup toolbar = home.findViewById(R.id.toolbar_top_view);
        // Tapping the title bar opens a list dialog of the user's houses; idle() lets it appear
        // before it is read.
        toolbar.performClick();
        idle();

        // Picks the second house; the idle() after it lets the switch finish before the stored
        // room and the Cloud's current home are checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        assertEquals("r-7-1-202", RuntimeEnvironment.getApplication()
                .getSharedPreferences("communityRoomInfo", Context.MODE_PRIVATE).getString("currentRoomId", null));
        assertEquals(2002L, Cloud.getInstance().data().getLongValue("currentHomeId"));
    }

    @Test
    public void pullToRefreshOfflineShowsTheOfflineState() {
        open();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees itself offline for the refresh that follows.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        pullToRefresh();

        // Offline, the refresh hides the banner and service containers, shows the "no property
        // company" text and the empty recommendation view.
        assertEquals(View.GONE, home.findViewById(R.id.fl_banner_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fl_home_service_container).getVisibility());
        assertEquals("No property company", text(R.id.tv_community_manager_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty_recommend).getVisibility());
    }

    /**
     * SwipeRefreshLayout has no public way to fire its refresh listener, so the private field
     * mListener is read by reflection and onRefresh() is called directly, as at the end of a pull
     * gesture.
     */
    private void pullToRefresh() {
        try {
            java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                    field.get(home.findViewById(R.id.swipe_layout_home))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field turns into an AssertionError, so the test fails
            // instead of silently not refreshing.
            throw new AssertionError(e);
        }
        // The refresh's work is posted to the main looper, so it only shows after this idle().
        idle();
    }

    @Test
    public void auditChangeReloadsTheHomeOfItsRoomOnly() throws Exception {
        open();
        // find returns the live project object, so changing its corporationName changes what the
        // next home load returns.
        Cloud.getInstance().find("projects", "projectId", "p-100").put("corporationName", "New Property Company");

        // An audit change for a room other than the current one must not reload, so the old
        // company name stays.
        TuyaHomeSdk.getMqttChannelInstance().receive(auditChange("r-7-1-202"));
        idle();
        assertEquals("Maple Garden Property Services", text(R.id.tv_community_manager_name));

        // The same message for the current room triggers a reload, which picks up the edited
        // company name.
        TuyaHomeSdk.getMqttChannelInstance().receive(auditChange("r-3-2-501"));
        idle();
        assertEquals("New Property Company", text(R.id.tv_community_manager_name));
    }

    /**
     * Builds an MQTT message with protocol number 40 whose data has reqType auditChange and the
     * room in cloudParams; roomId is spliced into the JSON text as is, so it must contain no quote
     * or backslash.
     */
    private static MqttMessageBean auditChange(String roomId) {
        return new MqttMessageBean(40, JSONObject.parseObject(
                "{\"data\":{\"reqType\":\"auditChange\",\"cloudParams\":{\"roomId\":\"" + roomId + "\"}}}"));
    }
}
