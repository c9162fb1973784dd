/*
 * Collects a route name, extras and a request code through chained setters, each returning the
 * same request, for a navigator to read back through the getters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A navigation request: a route name and its extras, handed to {@link WebNavigator}.
 */
public class InterceptRequest {
    private final Context context;
    private final String target;
    private Bundle extras = new Bundle();
    /**
     * Stays 0 unless setRequestCode is called.
     */
    private int requestCode;

    public InterceptRequest(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    /**
     * Merges into the current extras; keys not in bundle keep their values.
     */
    public InterceptRequest putExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public InterceptRequest putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * Stores the given bundle itself, not a copy; null gives an empty bundle, so getExtras never
     * returns null.
     */
    public InterceptRequest setExtras(Bundle bundle) {
        extras = bundle != null ? bundle : new Bundle();
        return this;
    }

    public InterceptRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTarget() {
        return target;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
