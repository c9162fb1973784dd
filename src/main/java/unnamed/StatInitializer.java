/*
 * Starts statistics for an application: the database first, then the stat SDK with its API
 * provider, then the list-merge link interceptor.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.statsdk.AnalysisManager;

/**
 * Opens the statistics database and hands the stat SDK the app's provider and link interceptor,
 * once per application.
 */
public class StatInitializer {
    private static Application initialized;

    public static synchronized void init(Application application, String appKey) {
        // The check compares by identity. A repeat call with the same Application returns at once,
        // and a different one runs every step again.
        if (initialized == application) {
            return;
        }
        initialized = application;
        DbManager.init(application);
        AnalysisManager.init(application, appKey, new AnalysisApiProvider());
        AnalysisManager.addLinkInterceptor(new ListMergeInterceptor());
    }
}
