/*
 * Checks route navigation: a known route name starts its activity with the request's extras, and
 * an interceptor answering true stops it. It also checks that an unknown route starts nothing,
 * that URLs open the web screen, and that a router intent is turned into a route.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;


import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private ICommunityUrlInterceptorCallback interceptor;

    @After
    public void removeInterceptor() {
        UrlInterceptorRegistry.getInstance().removeCallback(interceptor);
    }

    @Test
    public void routeNameReachesItsRouteWithExtras() {
        Bundle extras = new Bundle();
        extras.putString("tab", "ty_comm_neighbor");
        // Route home starts MainTabActivity, and the request's extras bundle arrives as the
        // intent's extras.
        WebNavigator.navigate(new InterceptRequest(activity, "home").setExtras(extras));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ty_comm_neighbor", started.getStringExtra("tab"));
    }

    @Test
    public void interceptorThatAnswersTrueStopsNavigation() {
        interceptor = new ICommunityUrlInterceptorCallback() {
            @Override
            public boolean intercept(InterceptRequest request) {
                // Answers true only for target home, so navigating to home is consumed.
                return "home".equals(request.getTarget());
            }
        };
        UrlInterceptorRegistry.getInstance().addCallback(interceptor);
        WebNavigator.navigate(new InterceptRequest(activity, "home"));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unknownRouteIsDropped() {
        // An unknown route starts nothing and does not throw.
        WebNavigator.navigate(new InterceptRequest(activity, "no_such_route"));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openUrlOpensTheWebScreen() {
        WebNavigator.openUrl(app, "https://h5.community.example/survey");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.community.example/survey", started.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void routerIntentNavigatesToItsRoute() {
        Bundle params = new Bundle();
        params.putString("tab", "ty_comm_service");
        // The router action carries the route as a tuyaSmart URL and its extras as a params
        // bundle, and must end in the same activity and extras as navigating to home directly.
        Intent intent = new Intent("com.tuya.smart.action.router")
                .putExtra("url", "tuyaSmart://home").putExtra("params", params);
        Robolectric.buildActivity(RouterActivity.class, intent).setup();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ty_comm_service", started.getStringExtra("tab"));
    }
}
