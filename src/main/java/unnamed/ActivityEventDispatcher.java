package unnamed;

import android.content.Intent;

/**
 * Receives the activity results and new intents that screens forward; no part of the app listens
 * to them yet.
 */
public enum ActivityEventDispatcher {
    INSTANCE;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
