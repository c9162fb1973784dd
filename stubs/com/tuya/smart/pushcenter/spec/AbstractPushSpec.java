// Stand-in for the maker's push center: turns the push messages of one type into notifications.
package com.tuya.smart.pushcenter.spec;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;

public abstract class AbstractPushSpec {

    /** A notification with the message's title and content; null for anything but a message. */
    public CommonMeta parser(Object message, IPushSpec spec) {
        if (!(message instanceof PushCenterBean)) {
            return null;
        }
        CommonMeta meta = new CommonMeta();
        meta.setTitle(((PushCenterBean) message).getTitle());
        meta.setContent(((PushCenterBean) message).getContent());
        return meta;
    }

    /** The message type this spec handles. */
    public abstract String setMessageType();
}
