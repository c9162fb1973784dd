/*
 * Drives the work-order screen the way a user reaches it: a route navigation with project and room
 * extras, then the activity built from the intent that navigation started. Each test picks a
 * status tab by its position in the tab bar and reads rows straight from the RecyclerView, so only
 * rows that are laid out count. That is why the class asks for a 2000dp-tall screen and why the
 * paging test narrows it to 300dp. Evaluation, failure and refresh tests change the backing cloud
 * data directly and check what the screen shows or sends.
 */
package com.tuya.smart.community.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.workorder.view.activity.WorkOrderActivity;
import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity;
import com.tuya.smart.sdk.TuyaSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.WebNavigator;
import unnamed.WorkOrderRefreshEvent;

/**
 * The work-order screen of the route: status tabs, paging, rating from the list, reload on refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkOrderListTest {
    /**
     * Set by open and closed after every test, so every test in this class must open the screen
     * before it ends.
     */
    private ActivityController<WorkOrderActivity> screen;

    @After
    public void close() {
        screen.close();
    }

    /**
     * Runs every task queued on the main looper so that posted loads, clicks and adapter updates
     * have settled before anything is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starting by route, not by class, means the screen receives exactly the extras the route
     * produces; project p-100 is fixed here and checked again in the detail test.
     */
    private RecyclerView open(String roomId, int tab) {
        WebNavigator.navigate(new InterceptRequest(RuntimeEnvironment.getApplication(), "community_service_work_order")
                .putExtra("project_id", "p-100").putExtra("room_id", roomId));
        screen = Robolectric.buildActivity(WorkOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        return tab(tab);
    }

    /**
     * The tab argument is a child index in the tab bar, so 0 is the first tab; the list is read
     * again after the click because the tab switch reloads it.
     */
    private RecyclerView tab(int tab) {
        ((LinearLayout) screen.get().findViewById(R.id.ll_work_order_tabs)).getChildAt(tab).performClick();
        idle();
        return screen.get().findViewById(R.id.rv_record_list);
    }

    /**
     * Collects titles only from rows that are currently laid out; any child without the title view
     * is skipped, so the result can be empty while the adapter still has items.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_work_order_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Star indexes are zero-based children of the score layout, so star 3 is the fourth star.
     */
    private static View star(RecyclerView list, int row, int star) {
        return ((ViewGroup) list.getChildAt(row).findViewById(R.id.sl_work_order_score)).getChildAt(star);
    }

    /**
     * At 300dp only part of the first tab fits: the adapter starts with 5 items, and scrolling to
     * the last one, position 4, loads the next page and raises the count to 7. The other tabs have
     * two orders or fewer, so every title is visible.
     */
    @Test
    @Config(qualifiers = "h300dp")
    public void eachStatusTabListsOnlyItsOrdersInPages() {
        RecyclerView list = open("r-3-2-501", 0);
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(4);
        idle();
        assertEquals(7, list.getAdapter().getItemCount());

        assertEquals(List.of("Leaking kitchen tap", "Corridor light out"), titles(tab(1)));
        assertEquals(List.of("Front door lock jammed"), titles(tab(2)));
        assertEquals(List.of("Blocked bathroom drain", "Window seal replaced"), titles(tab(3)));
        assertEquals(List.of("Parcel locker jammed", "Noise from upstairs"), titles(tab(4)));
    }

    /**
     * Room r-7-1-202 has no orders in the first status tab after tab 0, so the list has no rows
     * and the empty layout shows its message.
     */
    @Test
    public void anEmptyStatusShowsTheEmptyState() {
        RecyclerView list = open("r-7-1-202", 1);

        assertEquals(0, titles(list).size());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.rl_empty).getVisibility());
        assertEquals("No work orders yet", ((TextView) screen.get().findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void tappingAnOrderOpensItsDetail() {
        // Row 0 of tab 2 is the single order wo-3. The detail intent must carry its id and the
        // project id that open passed through the route.
        open("r-3-2-501", 2).getChildAt(0).performClick();

        Intent detail = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("wo-3", detail.getStringExtra("service_order_id"));
        assertEquals("p-100", detail.getStringExtra("project_id"));
    }

    /**
     * On tab 3, row 0 (wo-4) is not yet evaluated and row 1 (wo-5) already is. The click on star
     * index 1 of row 1 must change nothing. Star index 3 of row 0 sends score 4, which is the
     * index plus one, and exactly one toast follows.
     */
    @Test
    public void aStarOfAnOrderNotYetEvaluatedSendsThatScore() throws Exception {
        RecyclerView list = open("r-3-2-501", 3);
        star(list, 1, 1).performClick();
        star(list, 0, 3).performClick();
        idle();

        assertEquals("Evaluation submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Cloud.getInstance().find("workOrders", "serviceOrderId", "wo-4").getIntValue("stars"));
        assertEquals("already evaluated, unchanged", 4, Cloud.getInstance().find("workOrders", "serviceOrderId", "wo-5").getIntValue("stars"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedEvaluationShowsTheMessage() {
        RecyclerView list = open("r-3-2-501", 3);
        // Removing the array element that backs wo-4 after the list has loaded makes the submit
        // fail. The cloud's error text becomes the dialog title.
        Cloud.getInstance().data().getJSONArray("workOrders").remove(3);
        star(list, 0, 4).performClick();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("workOrders serviceOrderId=wo-4 not found", shadowOf(dialog).getTitle().toString());
        // The positive button only closes the dialog; no success toast may appear for a failed
        // submit.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * The reload runs one second after the event. At 900ms the old title still shows; the final
     * 100ms reaches the 1000ms mark and the changed title appears.
     */
    @Test
    public void theRefreshEventReloadsAfterASecond() {
        RecyclerView list = open("r-3-2-501", 2);
        // Element 2 backs the only order on tab 2. Editing it in place changes what the next load
        // returns without a new request.
        JSONObject order = (JSONObject) Cloud.getInstance().data().getJSONArray("workOrders").get(2);
        order.put("title", "Front door lock replaced");

        TuyaSdk.getEventBus().post(new WorkOrderRefreshEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(List.of("Front door lock jammed"), titles(list));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(titles(list).contains("Front door lock replaced"));
    }

    /**
     * At xhdpi one dp is two pixels, so a width of 40 pixels means the star size is set as 20dp
     * and converted.
     */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void theStarSizeIsTakenInDp() {
        assertEquals(40, star(open("r-3-2-501", 3), 0, 0).getLayoutParams().width);
    }
}
