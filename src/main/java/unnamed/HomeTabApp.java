/*
 * Opens the main tab screen with the route's bundle as its extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Route "home": brings the main screen to the front, on the tab named by the extra "tab".
 */
public class HomeTabApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        // CLEAR_TOP with SINGLE_TOP reuses a running main screen, closing whatever lies above it,
        // and delivers the new extras to it instead of starting another.
        ActivityNavigator.startActivity(context, new Intent(context, MainTabActivity.class).putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
