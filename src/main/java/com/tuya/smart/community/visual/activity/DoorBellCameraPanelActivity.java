/*
 * Drives a live camera through DoorBellDirectCameraPanelModel and reacts to its results in
 * handleMessage. onCreate asks for camera info, message 1 carries it and triggers connect, and a
 * successful connect result starts play. Later messages update the status, frame count, talk and
 * mute labels. All three models share one SafeHandler built on this activity, so their results
 * arrive in handleMessage. callProperty chains three cloud requests, each sent only after the
 * previous one succeeds, and hangUp saves a record before closing. onDestroy stops play,
 * disconnects and destroys every model, in that order.
 */
package com.tuya.smart.community.visual.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;

import unnamed.BaseActivity;
import unnamed.DoorBellDirectCameraPanelModel;
import unnamed.PreferenceStore;
import unnamed.PropertyTalkModel;
import unnamed.R;
import unnamed.VisualTalkModel;

/**
 * A camera's live view: connects, previews while shown, talks, mutes, calls the property, and for an
 * answered call (extra msg_id) hangs up with a call record. Everything is released on leave. A device
 * that the home doesn't hold leaves the camera uninitialised, and the screen closes.
 */
public class DoorBellCameraPanelActivity extends BaseActivity implements android.os.Handler.Callback {
    private DoorBellDirectCameraPanelModel model;
    private PropertyTalkModel propertyTalkModel;
    private VisualTalkModel visualTalkModel;
    private CameraInfoBean cameraInfo;
    private TextView statusView, framesView, talkView, muteView;
    /**
     * Starts true and changes only when a mute result arrives, so the first tap on the mute button
     * calls unmute.
     */
    private boolean muted = true;
    /**
     * frames counts frame messages since the screen opened. startTime is taken in onCreate and
     * becomes the record's start time at hang-up.
     */
    private long frames, startTime;
    private String devId, projectId, sn, msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_bell_camera_panel);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        devId = getIntent().getStringExtra("devId");
        msgId = getIntent().getStringExtra("msg_id");
        projectId = getIntent().getStringExtra("project_id");
        // Without a project_id extra, the current project stored under communityRoomInfo is used,
        // or an empty string if none is stored.
        if (projectId == null) {
            projectId = new PreferenceStore(this, "communityRoomInfo").getStringValue("currentProjectId", "");
        }
        statusView = findViewById(R.id.tv_camera_status);
        framesView = findViewById(R.id.tv_camera_frames);
        talkView = findViewById(R.id.tv_camera_talk);
        muteView = findViewById(R.id.tv_camera_mute);
        SafeHandler handler = new SafeHandler(this);
        // The models are built before the init check, so onDestroy, which still runs after
        // finish(), never finds them null.
        model = new DoorBellDirectCameraPanelModel(this, devId, handler);
        propertyTalkModel = new PropertyTalkModel(this, handler);
        visualTalkModel = new VisualTalkModel(this, handler);
        // Returning here skips all view wiring, and the activity closes without a camera.
        if (!model.isInitCamera()) {
            finish();
            return;
        }
        setTitle(model.getDeviceName());
        // An sn extra, which the call screen sends on answer, wins over the camera's UUID.
        sn = getIntent().hasExtra("sn") ? getIntent().getStringExtra("sn") : model.getUUID();
        startTime = System.currentTimeMillis();
        model.attachCameraView(findViewById(R.id.camera_video_view));
        statusView.setText(R.string.community_camera_connecting);
        model.requestCameraInfo();
        talkView.setOnClickListener(v -> {
            // The button reads the model's own talking state, so the choice does not depend on the
            // label text.
            if (model.isTalking()) {
                model.stopTalk();
            } else {
                model.startTalk();
            }
        });
        muteView.setOnClickListener(v -> {
            if (muted) {
                model.unmute();
            } else {
                model.mute();
            }
        });
        findViewById(R.id.tv_camera_call_property).setOnClickListener(v -> callProperty());
        View hangUp = findViewById(R.id.tv_camera_hang_up);
        // DoorBellListActivity sends no msg_id, so the button stays hidden there; the call
        // screen's answer does send one.
        hangUp.setVisibility(TextUtils.isEmpty(msgId) ? View.GONE : View.VISIBLE);
        hangUp.setOnClickListener(v -> hangUp());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Kept so that callProperty can use its password as the stream token.
                cameraInfo = (CameraInfoBean) msg.obj;
                model.connect(cameraInfo);
                break;
            case 2033:
                // arg1 0 starts play. Any other value leaves the stream stopped and shows the
                // connect-failed text.
                if (msg.arg1 == 0) {
                    model.startPlay();
                } else {
                    statusView.setText(R.string.community_camera_connect_failed);
                }
                break;
            case 3001:
                statusView.setText(msg.arg1 == 0 ? R.string.community_camera_live : R.string.community_camera_connect_failed);
                break;
            case 2080:
                // Each such message adds one, so the 30th message shows 30 in the frames text.
                framesView.setText(getString(R.string.community_camera_frames, ++frames));
                break;
            case 2022:
            case 2023:
                // 2022 sets the stop-talk label and 2023 sets the talk label.
                talkView.setText(msg.what == 2022 ? R.string.community_camera_stop_talk : R.string.community_camera_talk);
                break;
            case 2021:
                showToast(R.string.community_camera_talk_failed);
                break;
            case 2024:
                if (msg.arg1 == 0) {
                    // obj 1 sets muted, and the label then offers the opposite action, so the
                    // muted state shows the unmute text. A nonzero arg1 leaves muted as it was.
                    muted = (Integer) msg.obj == 1;
                    muteView.setText(muted ? R.string.community_camera_unmute : R.string.community_camera_mute);
                }
                break;
            default:
                // Returning false leaves the message to the handler's own handleMessage, as
                // Handler.Callback defines.
                return false;
        }
        return true;
    }

    /** Starts the camera's stream, gets its address and asks the property to talk on it. */
    private void callProperty() {
        // Read at tap time, so before camera info has arrived the stream request goes out with a
        // null token.
        final String token = cameraInfo == null ? null : cameraInfo.getPassword();
        visualTalkModel.requestStream(token, projectId, devId, new Listener<Object>() {
            @Override
            public void onSuccess(BusinessResponse response, Object stream, String apiName) {
                // The stream answer is read as a JSON object, and its url field feeds the second
                // request.
                String url = ((JSONObject) stream).getString("url");
                visualTalkModel.requestStreamUrl(token, url, projectId, devId, new Listener<String>() {
                    @Override
                    public void onSuccess(BusinessResponse response, String playUrl, String apiName) {
                        // devId serves as the stream name in all three requests, and the literal 1
                        // is passed as the source.
                        propertyTalkModel.requestTalk(sn, projectId, devId, playUrl, 1, new Listener<Object>() {
                            @Override
                            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                                statusView.setText(R.string.community_camera_calling_property);
                            }
                        });
                    }
                });
            }
        });
    }

    private void hangUp() {
        TalkRecordSaveBody record = new TalkRecordSaveBody();
        record.devId = devId;
        record.sn = sn;
        record.msgId = msgId;
        record.projectId = projectId;
        // targetAddress comes straight from the intent, so it is set only when the call screen
        // supplied it.
        record.targetAddress = getIntent().getStringExtra("targetAddress");
        record.startTime = startTime;
        record.endTime = System.currentTimeMillis();
        // The screen closes only after the record is saved. On failure, Listener shows the
        // server's message and the screen stays open.
        visualTalkModel.saveTalkRecord(record, new Listener<String>() {
            @Override
            public void onSuccess(BusinessResponse response, String recordId, String apiName) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        model.onPause();
    }

    @Override
    protected void onDestroy() {
        // Playback stops before the disconnect, the camera model is destroyed after both, and
        // super.onDestroy runs only after every model is released.
        model.stopPlay();
        model.disconnect();
        model.onDestroy();
        propertyTalkModel.onDestroy();
        visualTalkModel.onDestroy();
        super.onDestroy();
    }

    /** A cloud answer whose failure shows the server's message. */
    private abstract class Listener<T> implements Business.ResultListener<T> {
        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            showToast(response.getErrorMsg());
        }
    }
}
