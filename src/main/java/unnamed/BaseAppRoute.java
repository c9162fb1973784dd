/*
 * Base of the objects that open a screen for a route name; invokeEvent does nothing unless a
 * subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Handles the route names that the start maps to it in {@link WebNavigator}.
 */
public abstract class BaseAppRoute {

    public abstract void route(Context context, String url, Bundle bundle, int requestCode);

    /**
     * App-wide events, such as "global_user_event" on login and logout, reach every route.
     */
    public void invokeEvent(String event, Bundle bundle) {
    }
}
