/*
 * Drives the alarm record screen reached through the "community_house_security" route. open()
 * navigates from a plain host activity, then builds the record activity from the intent that
 * navigation started, so the route's project and room extras reach it. The list's adapter is a
 * ConcatAdapter whose second adapter holds month headers and records; rows() reads that adapter.
 * Tests add or remove entries in the Cloud's "alarmRecords" array to shape the paging and failure
 * cases, and every action is followed by idle() before it is checked.
 */
package com.tuya.smart.community.house.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.house.security.view.activity.CommunityHouseSecurityAlarmRecordActivity;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.WebNavigator;

/**
 * The home's house-security route: the alarm records by month, paging and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseSecurityTest {
    /**
     * Built and set up when the test instance is created, so each test has its own host to
     * navigate from.
     */
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
    private ActivityController<CommunityHouseSecurityAlarmRecordActivity> records;
    private SwipeMenuRecyclerView list;

    @After
    public void close() {
        records.close();
        host.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity open(String projectId, String roomId) {
        Bundle extras = new Bundle();
        extras.putString("project_id", projectId);
        extras.putString("room_id", roomId);
        // Robolectric records the activity the navigation starts instead of running it; the next
        // line builds the screen from that recorded intent.
        WebNavigator.navigate(new InterceptRequest(host.get(), "community_house_security").setExtras(extras));
        records = Robolectric.buildActivity(CommunityHouseSecurityAlarmRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        // list is only valid after open(), so every test calls open() before any helper that reads
        // it.
        list = records.get().findViewById(R.id.alarm_record_list);
        return records.get();
    }

    /** Each row's view type, and the header rows' texts in place of theirs. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Index 1 is the second adapter of the concatenation, the one with headers and records;
        // the whole list's item count also includes the other adapters' items.
        RecyclerView.Adapter<?> adapter = ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // View type 0 is a record and anything else a header; a header is shown by its text
            // only when its holder is laid out, otherwise as "header".
            rows.add(adapter.getItemViewType(i) == 0 ? "record" : holder == null ? "header" : ((TextView) holder.itemView).getText().toString());
        }
        return rows;
    }

    /** Opens the swipe menu of the row at the position and taps its item. */
    private void delete(int position) {
        // Follows the tap with idle() so the deletion and its list update have finished when it
        // returns.
        tapDelete(position);
        idle();
    }

    /**
     * Does not idle, so several taps can be queued before any deletion runs, as
     * twoQuickDeletesRemoveTheirOwnRecords needs.
     */
    private void tapDelete(int position) {
        // The long click opens the row's menu dialog; the delete item is the first child of the
        // first child of the dialog's content view.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
    }

    private static JSONArray alarms() {
        // Returns the live array in the Cloud data, so adding or removing entries changes what the
        // screen loads next.
        return Cloud.getInstance().data().getJSONArray("alarmRecords");
    }

    @Test
    public void routeShowsTheAlarmRecordsUnderMonthHeaders() {
        assertEquals("Alarm records", open("p-100", "r-3-2-501").getTitle().toString());
        // Records are grouped under a header for each month, newest month first.
        assertEquals(List.of("December 2026", "record", "record", "November 2026", "record", "record", "record"), rows());
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_alarm_title);
        assertEquals("Door sensor", title.getText().toString());
    }

    private static void addOctoberAlarms() {
        for (int day = 1; day <= 20; day++) {
            // fastjson parses this lenient text with unquoted keys and single-quoted values; a new
            // object is parsed on each pass, so the twenty records are separate.
            JSONObject alarm = JSON.parseObject("{projectId: 'p-100', roomId: 'r-3-2-501', title: 'Motion'}");
            alarm.put("alarmRecordId", "oct-" + day);
            // Each record is one hour after the last, so the twenty records of day 1 to 20 sort by
            // day.
            alarm.put("time", 1790812800000L + day * 3600_000L);
            alarms().add(alarm);
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageAfterTheLastRecord() {
        addOctoberAlarms();
        open("p-100", "r-3-2-501");
        // After the first page the whole list holds 23 items.
        assertEquals(23, list.getAdapter().getItemCount());

        list.scrollBy(0, 100_000);
        idle();
        // The second page adds five items, 23 to 28, appended after the last record; the rows now
        // hold three month headers.
        assertEquals(28, list.getAdapter().getItemCount());
        assertEquals(3, rows().stream().filter(row -> !row.equals("record")).count());

        list.scrollBy(0, 100_000);
        idle();
        // A scroll after the last page loads nothing and shows the "No more data" toast.
        assertEquals("No more data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextScroll() throws Exception {
        addOctoberAlarms();
        open("p-100", "r-3-2-501");
        // The next page's request looks up oct-6, as the toast below shows, so removing it from
        // the array makes that request fail.
        JSONObject last = Cloud.getInstance().find("alarmRecords", "alarmRecordId", "oct-6");
        alarms().remove(last);
        list.scrollBy(0, 100_000);
        idle();
        assertEquals("alarmRecords alarmRecordId=oct-6 not found", ShadowToast.getTextOfLatestToast());

        alarms().add(last);
        // A small upward scroll is enough for the failed page to be asked for again; with oct-6
        // back, it loads and the count reaches the same 28 as an unbroken load.
        list.scrollBy(0, -10);
        idle();
        assertEquals(28, list.getAdapter().getItemCount());
    }

    @Test
    public void twoQuickDeletesRemoveTheirOwnRecords() {
        open("p-100", "r-3-2-501");
        // Both taps land before any deletion runs; each must remove the record it was made on, and
        // the emptied December header goes with them.
        tapDelete(1);
        tapDelete(2);
        idle();
        assertEquals(List.of("November 2026", "record", "record", "record"), rows());
    }

    @Test
    public void deleteRemovesTheRecordAndItsEmptiedMonthHeader() {
        open("p-100", "r-3-2-501");
        // A long click on a header opens a menu dialog with no items.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(0, ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildCount());

        delete(1);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("December 2026", "record", "November 2026", "record", "record", "record"), rows());
        // The deletion also removes the record from the Cloud array, which drops from five to four
        // entries.
        assertEquals(4, alarms().size());

        // After the first deletion position 1 holds December's remaining record; deleting it also
        // removes the now empty month header.
        delete(1);
        assertEquals(List.of("November 2026", "record", "record", "record"), rows());
    }

    @Test
    public void aRoomWithoutRecordsShowsTheEmptyView() {
        Activity activity = open("p-100", "r-7-1-202");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_alarm_empty).getVisibility());
        // A room with no records shows the empty view and hides the list.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aFailureShowsItsMessage() {
        Activity activity = open("p-404", "r-3-2-501");
        // An unknown project makes the load fail; its error message is shown as a toast and the
        // empty view is displayed.
        assertEquals("projects projectId=p-404 not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_alarm_empty).getVisibility());
    }
}
