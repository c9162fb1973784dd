/*
 * Checks how routes and the announcement push are handled, starting from a set-up MainTabActivity.
 * A NavigationRecorder registered with UrlInterceptorRegistry collects every InterceptRequest that
 * passes through. Tests can therefore assert both the route they sent and the route it was
 * forwarded to. The recorder is removed in close so the registry holds no leftover callback.
 */
package com.tuya.smart.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.InterceptRequest;
import unnamed.MainTabActivity;
import unnamed.RouterActivity;
import unnamed.ServiceManager;
import unnamed.UrlInterceptorRegistry;
import unnamed.WebNavigator;
import unnamed.WebViewActivity;

/**
 * The route names that the start maps to CommunityHomeApp, and the announcement push.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeAppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NavigationRecorder recorder = new NavigationRecorder();
    /**
     * Shares the recorder's list: each navigate first adds the request it sent, then any forward
     * it caused, so after two navigates with forwards they sit at indices 0 to 3.
     */
    private final List<InterceptRequest> requests = recorder.requests;
    private ActivityController<MainTabActivity> main;
    private Activity activity;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = main.get();
        idle();
        // Registered after setup, so requests made while the home opens are not recorded.
        UrlInterceptorRegistry.getInstance().addCallback(recorder);
    }

    @After
    public void close() {
        UrlInterceptorRegistry.getInstance().removeCallback(recorder);
        main.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void navigate(String route, Bundle extras) {
        WebNavigator.navigate(new InterceptRequest(activity, route).setExtras(extras));
        idle();
    }

    private static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Takes key, value pairs as strings; an odd count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /**
     * Each route here adds two requests, itself and its forward: visitors go on to
     * visitor_generate with no extras, and house security goes to its main route, keeping room_id.
     */
    @Test
    public void serviceRoutesGoOnToTheirFeatures() {
        navigate("community_service_visitors", bundle("project_id", "p-100"));
        navigate("community_house_security", bundle("project_id", "p-100", "room_id", "r-3-2-501"));

        assertEquals("visitor_generate", requests.get(1).getTarget());
        assertTrue("no extras", requests.get(1).getExtras().isEmpty());
        assertEquals("community_house_security_main", requests.get(3).getTarget());
        assertEquals("r-3-2-501", requests.get(3).getExtras().getString("room_id"));
    }

    /**
     * For project p-100 the page URL carries id, projectId and the current room r-3-2-501 and is
     * opened in WebViewActivity.
     */
    @Test
    public void announcementOfTheCurrentProjectOpensItsPage() {
        navigate("community_property_detail", bundle("id", "a-1", "projectId", "p-100"));

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("https://h5.community.example/maple-garden/announcement/announcementDetail/new?id=a-1&projectId=p-100&roomId=r-3-2-501",
                page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void announcementOfAnotherProjectOnlyToasts() {
        navigate("community_property_detail", bundle("id", "a-9", "projectId", "p-999"));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("This announcement belongs to another community", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With no matching device only the incoming request is recorded. Once door-1 is in the devices
     * data, the second navigate adds its own request at index 1 and the forward to
     * VISUAL_TALK_BY_PUSH, with devId, at index 2.
     */
    @Test
    public void visualTalkOpensTheCallOnlyForADeviceOfTheHome() throws Exception {
        navigate("community_visual_talk", bundle("devId", "door-1"));
        assertEquals(1, requests.size());

        JSONObject device = new JSONObject();
        device.put("devId", "door-1");
        device.put("name", "Gate intercom");
        // Replaces the whole devices array, so door-1 is the only device present.
        Cloud.getInstance().data().put("devices", new JSONArray());
        Cloud.getInstance().data().getJSONArray("devices").add(device);
        navigate("community_visual_talk", bundle("devId", "door-1"));

        assertEquals("VISUAL_TALK_BY_PUSH", requests.get(2).getTarget());
        assertEquals("door-1", requests.get(2).getExtras().getString("devId"));
    }

    /**
     * receive turns the push into a CommonMeta whose intent, launched in RouterActivity, becomes a
     * community_property_detail request carrying msgId. That request then opens the announcement
     * page built from the link's parameters.
     */
    @Test
    public void announcementPushOpensTheAnnouncementWhenTapped() {
        PushCenterBean push = new PushCenterBean();
        push.setMsgId("m-1");
        push.setTitle("New announcement");
        push.setLink("tuyaSmart://announcement?id=a-2&projectId=p-100&roomId=r-3-2-501");
        PushCenterService pushCenter = (PushCenterService) ServiceManager.getInstance().findService(PushCenterService.class.getName());

        CommonMeta meta = pushCenter.receive("announcementdetail", push);
        Robolectric.buildActivity(RouterActivity.class, meta.getIntent()).setup();
        idle();

        assertEquals("community_property_detail", requests.get(0).getTarget());
        assertEquals("m-1", requests.get(0).getExtras().getString("msgId"));
        assertEquals("https://h5.community.example/maple-garden/announcement/announcementDetail/new?id=a-2&projectId=p-100&roomId=r-3-2-501",
                shadowOf(app).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    /**
     * A request with no projectId gets the same other-community toast.
     */
    @Test
    public void announcementWithoutAProjectOnlyToasts() {
        navigate("community_property_detail", bundle("id", "a-9"));

        assertEquals("This announcement belongs to another community", ShadowToast.getTextOfLatestToast());
    }
}
