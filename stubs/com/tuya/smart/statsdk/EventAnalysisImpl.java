// Stand-in for the maker's stat SDK: reports an event at once through the provider's real-time upload,
// after the link tracker's interceptors.
package com.tuya.smart.statsdk;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EventAnalysisImpl {
    private static final EventAnalysisImpl INSTANCE = new EventAnalysisImpl();

    public static EventAnalysisImpl getInstance() {
        return INSTANCE;
    }

    public void eventStat(String eventName, Map<String, Object> attributes) {
        JSONObject event = new JSONObject();
        event.put("eventName", eventName);
        event.put("attributes", AnalysisManager.intercept(new HashMap<>(attributes)));
        event.put("t", AnalysisManager.getApiProvider().a());
        AnalysisManager.getApiProvider().a(event.toJSONString());
    }
}
