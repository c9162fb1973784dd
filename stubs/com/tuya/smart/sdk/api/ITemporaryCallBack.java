// Stand-in for the maker's SDK API: turns a flushed group of cached events into the events to report.
package com.tuya.smart.sdk.api;

import java.util.List;
import java.util.Map;

public interface ITemporaryCallBack {
    List<Map<String, Object>> onHandler(String eventName, String repeatKey, List<Map<String, Object>> extras);
}
