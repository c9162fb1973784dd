/*
 * Turns each incoming push into a notification instead of a returned meta object. parser reads the
 * push's link; when the link's host is visual_talk_hang_off, it updates the existing notification.
 * Otherwise it builds a Bundle of the link's query values and shows a notification that opens
 * VisualTalkCallActivity.
 */
package com.tuya.smart.community.visual;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.community.visual.activity.VisualTalkCallActivity;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;
import com.tuya.smart.pushcenter.spec.IPushSpec;

import unnamed.VisualTalkNotifier;

/**
 * The visual-talk pushes: a call (link tuyaSmart://visual_talk_apply?devId=..&sn=..&project_id=..
 * &targetAddress=..) shows the call notification; its end (tuyaSmart://visual_talk_hang_off) updates it.
 */
public class VisualTalkPushSpec extends AbstractPushSpec {
    private final Activity activity;

    public VisualTalkPushSpec(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CommonMeta parser(Object message, IPushSpec spec) {
        PushCenterBean bean = (PushCenterBean) message;
        Uri link = Uri.parse(bean.getLink());
        if ("visual_talk_hang_off".equals(link.getHost())) {
            VisualTalkNotifier.updateNotification(activity, bean.getMsgId());
            // Both paths return null, so the notification calls are the whole effect.
            return null;
        }
        Bundle bundle = new Bundle();
        // Every query value becomes a String extra under its own key, so devId, sn, project_id and
        // targetAddress reach the call screen under those names. For a repeated key,
        // getQueryParameter keeps only the first value.
        for (String key : link.getQueryParameterNames()) {
            bundle.putString(key, link.getQueryParameter(key));
        }
        // Stored under msgId, which VisualTalkCallActivity checks before it tries msg_id.
        bundle.putString("msgId", bean.getMsgId());
        VisualTalkNotifier.showNotification(activity, VisualTalkCallActivity.class, bundle);
        return null;
    }

    @Override
    public String setMessageType() {
        return "community_visual_talk";
    }
}
