/*
 * Holds the Application in a static field and forwards service lookups to the ServiceManager
 * singleton.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Static access to the application and the service registry.
 */
public class AppContext {
    /**
     * Null until init is called, so getContext and getApplication return null before then.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * Returns the application, not a screen, so starting a screen from it needs a new task.
     */
    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Object findService(String className) {
        return ServiceManager.getInstance().findService(className);
    }

    public static Object getService(String className) {
        return ServiceManager.getInstance().getService(className);
    }

    public static ServiceManager getServiceLocator() {
        return ServiceManager.getInstance();
    }
}
