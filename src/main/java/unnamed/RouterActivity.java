/*
 * Passes the notification's route to WebNavigator as an InterceptRequest, together with the params
 * Bundle, and finishes at once whether or not a url was given.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * Takes "com.tuya.smart.action.router" intents (a notification's tap): extra "url" is
 * tuyaSmart://&lt;route&gt;, extra "params" its Bundle. Navigates, then closes.
 */
public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Uri uri = Uri.parse(url);
            String target = uri.getHost() != null ? uri.getHost() : url;
            WebNavigator.navigate(new InterceptRequest(this, target).setExtras(getIntent().getBundleExtra("params")));
        }
        finish();
    }
}
