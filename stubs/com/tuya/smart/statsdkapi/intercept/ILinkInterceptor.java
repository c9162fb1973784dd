// Stand-in for the maker's stat SDK API: a link tracker's interceptor of event parameters.
package com.tuya.smart.statsdkapi.intercept;

import java.util.Map;

public interface ILinkInterceptor {
    Map<String, Object> onInterceptor(Map<String, Object> params);
}
