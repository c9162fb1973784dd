/*
 * One shared instance offers hooks for a screen's activity results and new intents.
 */
package unnamed;

import android.content.Intent;

public enum ActivityEventDispatcher {
    INSTANCE;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
