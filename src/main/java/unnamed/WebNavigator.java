/*
 * Routes a request by name. Every callback from UrlInterceptorRegistry is asked first, in its
 * order, and the first one that returns true ends the navigation. Otherwise the route registered
 * under the exact target string gets the request's context, target, extras and request code.
 * Routes live in one static map filled by registerRoute, so a name must be registered before
 * navigate can reach it, and one route object may stand under several names. Web links skip both
 * steps and start WebViewActivity with the address in an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The app's router: route names go to the {@link BaseAppRoute} registered for them, after the
 * interceptors of {@link UrlInterceptorRegistry} have had their say; web links open the web view.
 */
public class WebNavigator {
    private static final String TAG = "WebNavigator";
    /**
     * A later registerRoute under the same name replaces the earlier route for that name.
     */
    private static final Map<String, BaseAppRoute> ROUTES = new HashMap<>();

    public static void registerRoute(BaseAppRoute route, String... names) {
        for (String name : names) {
            ROUTES.put(name, route);
        }
    }

    public static InterceptRequest build(Context context, String target, Bundle extras) {
        return new InterceptRequest(context, target).setExtras(extras);
    }

    public static void open(InterceptRequest request) {
        navigate(request);
    }

    public static void navigate(InterceptRequest request) {
        for (ICommunityUrlInterceptorCallback callback : UrlInterceptorRegistry.getInstance().getCallbacks()) {
            if (callback.intercept(request)) {
                Logger.i(TAG, "intercepted: " + request.getTarget());
                return;
            }
        }
        BaseAppRoute route = ROUTES.get(request.getTarget());
        // An unknown target is only logged, and the caller gets no result or error back.
        if (route == null) {
            Logger.w(TAG, "no route for: " + request.getTarget());
            return;
        }
        route.route(request.getContext(), request.getTarget(), request.getExtras(), request.getRequestCode());
    }

    public static void openUrl(Context context, String url) {
        ActivityNavigator.startActivity(context, new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, url));
    }

    /**
     * Hands an app-wide event to every registered route once.
     */
    public static void sendEvent(String event, Bundle bundle) {
        // values() lists a route once for each name it was registered under, so the routes are
        // first collected into a set; this keeps it to one call per route object.
        for (BaseAppRoute route : new LinkedHashSet<>(ROUTES.values())) {
            route.invokeEvent(event, bundle);
        }
    }
}
