/*
 * Keeps one shared map from names to service objects. Lookups return the object stored under the
 * name, and the caller casts it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's service registry: one implementation per abstract service class name. The start
 * registers them; callers look them up by name and cast. An unknown name gives null.
 */
public class ServiceManager {
    /**
     * One registry, created eagerly when the class loads.
     */
    private static final ServiceManager INSTANCE = new ServiceManager();
    /**
     * Registering a second service under a name that is already used replaces the first one.
     */
    private final Map<String, Object> services = new HashMap<>();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String className, Object service) {
        services.put(className, service);
    }

    public Object findService(String className) {
        return services.get(className);
    }

    /**
     * getService and lookupService are other names for findService and return the same object.
     */
    public Object getService(String className) {
        return findService(className);
    }

    public Object lookupService(String className) {
        return findService(className);
    }
}
