/*
 * Flattens the "list" of maps into the parameter map itself, so keys from later items overwrite
 * those from earlier ones.
 */
package unnamed;

import com.tuya.smart.statsdkapi.intercept.ILinkInterceptor;

import java.util.List;
import java.util.Map;

public class ListMergeInterceptor implements ILinkInterceptor {
    @Override
    public Map<String, Object> onInterceptor(Map<String, Object> params) {
        List<Map<String, Object>> list = (List) params.remove("list");
        if (list == null)
            return params;
        // With one item, only beginTime is set. With three, beginTime comes from item 0 and
        // endTime from item 2, and the merged timestamp key is dropped afterwards.
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> item = list.get(i);
            if (i == 0) {
                params.put("beginTime", item.get("timestamp"));
            } else if (i == list.size() - 1) {
                params.put("endTime", item.get("timestamp"));
            }
            params.putAll(item);
        }
        params.remove("timestamp");
        return params;
    }
}
