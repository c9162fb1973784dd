// Stand-in for the host app's push center. Push is not rebuilt: the center keeps one spec per
// message type, and receive() turns a message of that type into its notification.
package com.tuya.smart.api;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

import java.util.HashMap;
import java.util.Map;

public class PushCenterService {
    private final Map<String, AbstractPushSpec> specs = new HashMap<>();

    public void registerPushSpec(AbstractPushSpec spec) {
        specs.put(spec.setMessageType(), spec);
    }

    /** The notification for a message, or null when no spec handles its type. */
    public CommonMeta receive(String messageType, PushCenterBean message) {
        AbstractPushSpec spec = specs.get(messageType);
        return spec == null ? null : spec.parser(message, null);
    }
}
