/*
 * Process-wide list of URL interceptor callbacks behind one static instance.
 */
package unnamed;

import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The interceptors that {@link WebNavigator} asks before it routes a request.
 */
public class UrlInterceptorRegistry {
    private static final UrlInterceptorRegistry INSTANCE = new UrlInterceptorRegistry();
    /**
     * Copy-on-write, so the list can be iterated while callbacks are added or removed on another
     * thread without a ConcurrentModificationException.
     */
    private final List<ICommunityUrlInterceptorCallback> callbacks = new CopyOnWriteArrayList<>();

    public static UrlInterceptorRegistry getInstance() {
        return INSTANCE;
    }

    public void addCallback(ICommunityUrlInterceptorCallback callback) {
        // Adding a callback that is already present does nothing, so each callback is asked once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ICommunityUrlInterceptorCallback callback) {
        callbacks.remove(callback);
    }

    public List<ICommunityUrlInterceptorCallback> getCallbacks() {
        // Returns the live list, not a copy, so callers see later changes.
        return callbacks;
    }
}
