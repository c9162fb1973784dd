/*
 * Exercises the feedback feature under Robolectric from a bare host Activity: a route opens the
 * form, submits are checked against the feedbacks array in the Cloud data, and the toolbar link
 * opens the paged records list. Before each test, the current project and room are written to the
 * communityRoomInfo preferences, which the form uses for what it submits; one test swaps the
 * project to get a refused submit. Controllers are kept in fields so close can tear down whatever
 * a test opened: form in every test, records only in the list tests.
 */
package com.tuya.smart.community.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.feedback.view.activity.FeedbackActivity;
import com.tuya.smart.community.feedback.view.activity.FeedbackRecordActivity;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.WebNavigator;

/**
 * The feedback route: the form, its submit, and the records behind the toolbar link.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The live feedbacks array in the Cloud data; tests add entries to it directly and read
     * submitted entries back from it.
     */
    private JSONArray feedbacks;
    private ActivityController<Activity> host;
    private ActivityController<? extends Activity> form;
    /**
     * Stays null unless a records test opens the list, hence the null check in close.
     */
    private ActivityController<? extends Activity> records;

    @Before
    public void storeCurrentCommunity() {
        feedbacks = Cloud.getInstance().data().getJSONArray("feedbacks");
        host = Robolectric.buildActivity(Activity.class).setup();
        // commit writes the values synchronously, so they are stored before the form opens.
        app.getSharedPreferences("communityRoomInfo", Context.MODE_PRIVATE).edit()
                .putString("currentProjectId", "p-100").putString("currentRoomId", "r-3-2-501").commit();
    }

    @After
    public void close() {
        host.close();
        // Every test opens the form, and this unguarded close depends on that.
        form.close();
        if (records != null) {
            records.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Launches whatever intent was started last, as type, without checking its target, then drains
     * the looper.
     */
    private <T extends Activity> ActivityController<T> openNext(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        return controller;
    }

    /**
     * Adds an entry straight to the array for project p-100. gmtCreate sets its place in the list:
     * times 1 to 10 sort behind the existing entries, and Long.MAX_VALUE puts one first.
     */
    private void addFeedback(String content, long time) {
        JSONObject feedback = JSON.parseObject("{projectId: 'p-100', uid: 'u-1001'}");
        feedback.put("content", content);
        feedback.put("gmtCreate", time);
        feedbacks.add(feedback);
    }

    private Activity openForm() {
        WebNavigator.navigate(new InterceptRequest(host.get(), "community_service_feedback"));
        form = openNext(FeedbackActivity.class);
        return form.get();
    }

    /**
     * Whitespace-only content counts as blank, so a toast appears and the array keeps its three
     * entries.
     */
    @Test
    public void routeOpensTheFormAndABlankSubmitIsRefused() {
        Activity activity = openForm();
        assertEquals("Feedback", activity.getTitle().toString());
        assertEquals("Feedback records", text(activity, R.id.tv_right_color));

        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("   ");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        idle();
        assertEquals("Please describe your feedback first", ShadowToast.getTextOfLatestToast());
        assertEquals(3, feedbacks.size());
    }

    /**
     * Add-pic starts a picker for result. Answering it with a file URI gives the picture strip two
     * children. The submitted record lands at index 3, after the three existing entries, with
     * content, room id and one image. The page then switches to its submitted state, and Done
     * finishes it.
     */
    @Test
    public void submitWithAPictureReachesTheCloudAndShowsTheResult() throws Exception {
        Activity activity = openForm();
        activity.findViewById(R.id.tv_feedback_add_pic).performClick();
        File picture = new File(app.getCacheDir(), "picked.png");
        // The bytes only need to exist as a file; only the count of attached images is checked.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        // Answers the exact request the form started, with the picked file as data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_feedback_pics)).getChildCount());

        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("The east gate squeaks");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        idle();
        JSONObject stored = feedbacks.getJSONObject(3);
        assertEquals("The east gate squeaks", stored.getString("content"));
        assertEquals("r-3-2-501", stored.getString("roomId"));
        assertEquals(1, stored.getJSONArray("images").size());
        assertEquals("Submitted", activity.getTitle().toString());
        assertEquals("Done", text(activity, R.id.tv_right_color));
        assertEquals("Thank you, your feedback has been submitted",
                ((TextView) ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.tv_right_color).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Project p-404 is not in the Cloud data, so the submit is refused, its message is toasted and
     * the title stays Feedback.
     */
    @Test
    public void aRefusedSubmitShowsTheServersMessage() {
        app.getSharedPreferences("communityRoomInfo", Context.MODE_PRIVATE).edit().putString("currentProjectId", "p-404").commit();
        Activity activity = openForm();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("Hello");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        idle();
        assertEquals("projects projectId=p-404 not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Feedback", activity.getTitle().toString());
    }

    /**
     * Ten added entries plus three existing make 13: the first page shows 10 and scrolling to the
     * end loads the last 3. Smooth scrolling needs looper time, hence idleFor. The refresh
     * listener is taken by reflection and called to reload only the first page, now led by Newest.
     */
    @Test
    public void recordsLinkListsTheFeedbackWithRefreshAndAFurtherPage() {
        for (int i = 1; i <= 10; i++) {
            addFeedback("Old " + i, i);
        }
        openForm().findViewById(R.id.tv_right_color).performClick();
        records = openNext(FeedbackRecordActivity.class);
        Activity activity = records.get();
        RecyclerView list = activity.findViewById(R.id.rv_feedback);
        assertEquals(10, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_feedback_content);
        assertEquals("The parking barrier at the east gate does not read my card.", first.getText().toString());

        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(13, list.getAdapter().getItemCount());

        addFeedback("Newest", Long.MAX_VALUE);
        ((OnRefreshListener) ReflectionHelpers.getField(activity.findViewById(R.id.swipe_layout_container), "mListener")).onRefresh();
        idle();
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_feedback_content);
        assertEquals("Newest", first.getText().toString());
    }

    /**
     * Twenty added plus three existing make 23; two scrolls load pages two and three, checking
     * paging goes on past the second page.
     */
    @Test
    public void recordsKeepPagingAfterTheSecondPage() {
        for (int i = 1; i <= 20; i++) {
            addFeedback("Old " + i, i);
        }
        openForm().findViewById(R.id.tv_right_color).performClick();
        records = openNext(FeedbackRecordActivity.class);
        RecyclerView list = records.get().findViewById(R.id.rv_feedback);
        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.smoothScrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(23, list.getAdapter().getItemCount());
    }
}
