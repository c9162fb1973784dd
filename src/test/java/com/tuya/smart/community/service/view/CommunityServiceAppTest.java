/*
 * Drives the community service routes through WebNavigator from a bare Robolectric activity and
 * reads back the intent the application recorded as started. Every navigation carries the same
 * project, room and home extras, so each expected H5 address ends in a projectId and roomId query
 * built from them. A base saved in shared preferences replaces the default host. The
 * contact-numbers route opens CommMobileActivity, whose list is checked and then tapped to dial.
 */
package com.tuya.smart.community.service.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.community.mobile.view.activity.CommMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.WebNavigator;
import unnamed.WebViewActivity;

/**
 * The service routes as the app navigates them: H5 pages under the community's base, and the
 * community's contact numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityServiceAppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A set-up plain Activity only serves as the context the InterceptRequest is built from; it
     * needs no layout of its own.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent navigate(String route) {
        WebNavigator.navigate(new InterceptRequest(activity, route).putExtra("project_id", "p-100")
                .putExtra("room_id", "r-3-2-501").putExtra("homeId", "2001"));
        // getNextStartedActivity takes the recorded intent off the queue, so each call returns the
        // activity this navigation started rather than an earlier one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachH5RouteOpensItsPageUnderTheDefaultBase() {
        String[][] pages = {
                {"community_service_survey", "/survey"},
                {"community_service_message", "/announcement/new"},
                {"community_service_pay", "/property/service/pay"},
                {"community_service_elevator_control", "/smart/elevator/call"},
                {"community_service_environment_info", "/smart/environment"}};
        // Each route's path is appended to the default base, and the query is projectId then
        // roomId; homeId is passed but never appears in the expected address.
        for (String[] page : pages) {
            Intent started = navigate(page[0]);
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("https://h5.community.example" + page[1] + "?projectId=p-100&roomId=r-3-2-501",
                    started.getStringExtra(WebViewActivity.EXTRA_URL));
        }
    }

    @Test
    public void storedH5ConfigIsTheBase() {
        // commit() writes at once, so the very next navigation reads this base, and the route's
        // path is added after the stored value's own last path segment.
        app.getSharedPreferences("communityH5ConfigInfo", Context.MODE_PRIVATE).edit()
                .putString("currentH5Config", "https://h5.other.example/oak").commit();

        assertEquals("https://h5.other.example/oak/property/service/pay?projectId=p-100&roomId=r-3-2-501",
                navigate("community_service_pay").getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void commMobileListsTheProjectsNumbersAndDialsOne() {
        Intent started = navigate("community_service_comm_mobile");
        assertEquals(CommMobileActivity.class.getName(), started.getComponent().getClassName());

        try (ActivityController<CommMobileActivity> controller = Robolectric.buildActivity(CommMobileActivity.class, started).setup()) {
            // Runs the work queued on the main looper so the list's rows exist before the adapter
            // and children are read.
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = controller.get().findViewById(R.id.lv_comm_mobile);
            assertEquals(3, list.getAdapter().getCount());
            assertEquals("Security room", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
            assertEquals("0571-88001235", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

            // Position 1 is the same second row checked above, so the dial intent must carry that
            // row's number as a tel: URI.
            list.performItemClick(list.getChildAt(1), 1, 1);

            Intent dial = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0571-88001235", dial.getDataString());
        }
    }
}
