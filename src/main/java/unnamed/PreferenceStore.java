/*
 * Wraps one private SharedPreferences file, opened once at construction. A read returns the
 * caller's default when the key is missing. A write is committed with apply, which returns
 * nothing, so no result reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
