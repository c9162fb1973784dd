/*
 * Shows an incoming call, checks with the cloud whether it is still ringing, and lets the user
 * answer or reject. Answering asks PropertyTalkModel to reply, then removes the notification and
 * hands every call value to DoorBellCameraPanelActivity. Rejecting only removes the notification
 * and closes. Both models are released in onDestroy.
 */
package com.tuya.smart.community.visual.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.BaseActivity;
import unnamed.PropertyTalkModel;
import unnamed.R;
import unnamed.VisualTalkModel;
import unnamed.VisualTalkNotifier;

/**
 * An incoming door-bell call (from the push route or its notification): answer opens the camera
 * panel, reject closes; both take the call's notification away.
 */
public class VisualTalkCallActivity extends BaseActivity {
    private PropertyTalkModel propertyTalkModel;
    private VisualTalkModel visualTalkModel;
    private String devId, sn, msgId, projectId, targetAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_talk_call);
        Intent intent = getIntent();
        // devId and msgId each accept two keys. The push bundle's devId and msgId are tried first,
        // then extra_camera_uuid and msg_id.
        devId = intent.hasExtra("devId") ? intent.getStringExtra("devId") : intent.getStringExtra("extra_camera_uuid");
        msgId = intent.hasExtra("msgId") ? intent.getStringExtra("msgId") : intent.getStringExtra("msg_id");
        sn = intent.getStringExtra("sn");
        projectId = intent.getStringExtra("project_id");
        targetAddress = intent.getStringExtra("targetAddress");
        // If the device is not in the local data, the raw devId is shown as the title.
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        ((TextView) findViewById(R.id.tv_call_device)).setText(device == null ? devId : device.getName());
        final TextView statusView = findViewById(R.id.tv_call_status);
        final View buttons = findViewById(R.id.ll_call_buttons);
        // Results come back through the listeners, so this handler's callback handles no message.
        SafeHandler handler = new SafeHandler(msg -> false);
        propertyTalkModel = new PropertyTalkModel(this, handler);
        visualTalkModel = new VisualTalkModel(this, handler);
        // Until this answers, the buttons keep their layout visibility. A failure only shows the
        // server's message.
        visualTalkModel.queryTalkStatus(devId, targetAddress, projectId, sn, new Business.ResultListener<VisualTalkStatus>() {
            @Override
            public void onFailure(BusinessResponse response, VisualTalkStatus status, String apiName) {
                statusView.setText(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, VisualTalkStatus status, String apiName) {
                // Only RINGING keeps the buttons. ANSWERED or ENDED hides them and shows the
                // hung-up text.
                boolean ringing = status.status == VisualTalkStatus.RINGING;
                statusView.setText(ringing ? R.string.ipc_video_apply_for_intercom : R.string.ipc_video_hang_off);
                buttons.setVisibility(ringing ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.tv_call_answer).setOnClickListener(v -> answer());
        // Reject makes no server call; it clears the notification and closes.
        findViewById(R.id.tv_call_reject).setOnClickListener(v -> {
            VisualTalkNotifier.cancelNotification(this, msgId);
            finish();
        });
    }

    private void answer() {
        propertyTalkModel.replyTalk(msgId, targetAddress, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                // On failure the screen stays open and both buttons remain usable.
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                VisualTalkNotifier.cancelNotification(VisualTalkCallActivity.this, msgId);
                // msg_id makes the panel show its hang-up button, and sn, project_id and
                // targetAddress go into the talk record it saves.
                startActivity(new Intent(VisualTalkCallActivity.this, DoorBellCameraPanelActivity.class)
                        .putExtra("devId", devId).putExtra("sn", sn).putExtra("msg_id", msgId)
                        .putExtra("project_id", projectId).putExtra("targetAddress", targetAddress));
                // Finishing keeps the call screen off the back stack behind the panel.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        propertyTalkModel.onDestroy();
        visualTalkModel.onDestroy();
        super.onDestroy();
    }
}
