/*
 * Opens MainTabActivity, switches its bottom bar to the second tab and inspects the fragment
 * tagged ty_comm_service, whose grid of service types and cells comes from the cloud data. A URL
 * interceptor callback records every InterceptRequest and returns false, so routing still goes on
 * and the started activity can be checked as well. Tests that change the cloud data afterwards
 * leave and reselect the tab to make the page reload. The callback is added before and removed
 * after each test, and close also shuts the controller created in openServices, so every test has
 * to call openServices.
 */
package com.tuya.smart.community.service.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;
import com.tuya.smart.community.visual.activity.DoorBellListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.InterceptRequest;
import unnamed.MainTabActivity;
import unnamed.R;
import unnamed.ScreenTexts;
import unnamed.UrlInterceptorRegistry;
import unnamed.WebViewActivity;

/**
 * The services tab of the main screen, filled by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    private final List<InterceptRequest> requests = new ArrayList<>();
    private final ICommunityUrlInterceptorCallback recorder = new ICommunityUrlInterceptorCallback() {
        @Override
        public boolean intercept(InterceptRequest request) {
            requests.add(request);
            // Returning false leaves the request unhandled by this callback, so navigation still
            // reaches its route and an intent is started.
            return false;
        }
    };
    private ActivityController<MainTabActivity> controller;

    @Before
    public void recordNavigation() {
        UrlInterceptorRegistry.getInstance().addCallback(recorder);
    }

    @After
    public void close() {
        UrlInterceptorRegistry.getInstance().removeCallback(recorder);
        controller.close();
    }

    /** The main screen on the home tab (which stores the current project and room), then the services tab. */
    private View openServices() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Lets the home tab's queued main-looper work finish before the tab switch.
        idle();
        selectTab(1);
        // The same root view is returned across later tab switches; the reload test reads it again
        // after reselecting, so the view is refreshed rather than replaced.
        return controller.get().getSupportFragmentManager().findFragmentByTag("ty_comm_service").getView();
    }

    private void selectTab(int index) {
        ((LinearLayout) controller.get().findViewById(R.id.main_tab_bar)).getChildAt(index).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void servicesTabShowsTheProjectsServiceTypesAndServices() {
        View page = openServices();

        View tab = ((LinearLayout) controller.get().findViewById(R.id.main_tab_bar)).getChildAt(1);
        assertEquals("Services", ((TextView) tab.findViewById(R.id.tab_item_title)).getText().toString());
        assertTrue(tab.isSelected());
        List<String> texts = ScreenTexts.all(page);
        assertTrue(texts.containsAll(List.of("Property services", "Smart community", "Survey", "Contacts",
                "Elevator", "Environment")));
        // An off badge is INVISIBLE rather than GONE, so it still takes its place in the cell.
        assertEquals("no hot badge", View.INVISIBLE, cellNamed(page, "Survey").findViewById(R.id.iv_item_hot).getVisibility());
        assertEquals(View.VISIBLE, cellNamed(page, "Visitor pass").findViewById(R.id.iv_item_hot).getVisibility());
    }

    @Test
    public void serviceTapNavigatesItsRouteWithProjectRoomAndHome() {
        View page = openServices();

        cellNamed(page, "Survey").performClick();

        // The recorder saw the tap first, and since it returned false the web page below was
        // started too.
        InterceptRequest request = requests.get(0);
        assertEquals("community_service_survey", request.getTarget());
        assertEquals("p-100", request.getExtras().getString("project_id"));
        assertEquals("r-3-2-501", request.getExtras().getString("room_id"));
        assertEquals("2001", request.getExtras().getString("homeId"));
        Intent page2 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page2.getComponent().getClassName());
        // Once the main screen has run, the base is not the default one used in
        // CommunityServiceAppTest but carries an extra path segment.
        assertEquals("https://h5.community.example/maple-garden/survey?projectId=p-100&roomId=r-3-2-501",
                page2.getStringExtra(WebViewActivity.EXTRA_URL));

        // This cell opens its own activity instead of the web screen.
        cellNamed(page, "Door bells").performClick();
        assertEquals(DoorBellListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webLinkServiceOpensTheWebScreen() {
        View page = openServices();
        // Gives the first cell of the first service type a jumpUrl; the page picks up the edit
        // only after the tab is left and selected again.
        Cloud.getInstance().data().getJSONArray("serviceTypes").getJSONObject(0).getJSONArray("communityServiceList")
                .getJSONObject(0).put("jumpUrl", "https://shop.example/today");
        selectTab(0);
        selectTab(1);

        // With a jumpUrl the cell opens that address straight in the web screen, and no
        // InterceptRequest is recorded.
        cellNamed(page, "Visitor pass").performClick();

        assertTrue(requests.isEmpty());
        assertEquals("https://shop.example/today", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void selectingTheTabAgainReloadsTheServices() {
        View page = openServices();
        Cloud.getInstance().data().getJSONArray("serviceTypes").getJSONObject(1).put("serviceTypeName", "Smart living");

        selectTab(0);
        // Leaving the tab does not reload: the old type name is still shown until the services tab
        // is selected again.
        assertTrue(ScreenTexts.all(page).contains("Smart community"));
        selectTab(1);

        assertTrue(ScreenTexts.all(page).contains("Smart living"));
    }

    /** The grid cell whose name is the given one, or null. */
    private static View cellNamed(View view, String name) {
        // A match is the item_tv text view itself; its parent is the whole cell, which holds the
        // hot badge and takes the click.
        if (view.getId() == R.id.item_tv && name.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // Depth-first over the children; for a leaf view the instanceof test ends the loop at
        // once, and the first match found is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View cell = cellNamed(((ViewGroup) view).getChildAt(i), name);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }
}
