/*
 * Wraps a P2P camera session for one doorbell device and reports each outcome to the presenter as
 * a handler message instead of a return value. The constructor looks up the device and sets its
 * IPC business type to 1. It then creates the P2P object with provider 2; if the device is
 * missing, it finishes the camera screen and leaves cameraP2P null, so the null-guarded calls do
 * nothing. connect takes the CameraInfoBean that requestCameraInfo posts in message 1. onResume
 * and onPause register and remove this object as the frame listener, and onDestroy releases both
 * helpers and drops the device.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2P;
import com.tuya.smart.camera.utils.ActivityUtils;
import com.tuya.smart.camera.utils.thread.UPThreadPoolManager;
import com.tuya.smart.community.visual.model.IDoorBellDirectCameraPanelModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.nio.ByteBuffer;

/**
 * As the P2P listener it only gets frame callbacks between onResume and onPause, and only the YUV
 * callback acts on them.
 */
public class DoorBellDirectCameraPanelModel extends BaseModel implements IDoorBellDirectCameraPanelModel, OnP2PCameraListener {

    private static final String TAG = "CommunityDevice";

    /**
     * Set to 2 once the device is found; it stays 0 when initDevice returns early.
     */
    protected int sdkProvider;
    protected DeviceBean deviceBean;
    protected TuyaSmartCameraP2P cameraP2P;
    /**
     * Stays -1 when the device is missing, but cameraP2P is then null, so createDevice returns
     * before reading it.
     */
    private int cameraType = -1;
    /**
     * Replaced by a new request object on every requestCameraInfo call.
     */
    private CameraInfoRequest cameraInfoRequest;
    private CameraBusiness cameraBusiness;
    /**
     * Both flags change only inside SDK callbacks, so they lag behind the start and stop calls
     * until the SDK answers.
     */
    private boolean playing, talking;

    public DoorBellDirectCameraPanelModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        initDevice(devId);
    }

    private void initDevice(String devId) {
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (this.deviceBean != null) {
            // requestCameraInfo sends its request only when this business type is 1, so it must be
            // set before that call.
            deviceBean.setIpcBizType(1);
        }
        if (this.deviceBean == null) {
            L.e("DoorBellDirectCameraPanelModel", "[init] DeviceBean is null");
            // Returning here leaves cameraP2P and cameraBusiness null, which turns the guarded
            // methods into no-ops.
            ActivityUtils.finishCamera();
            return;
        }
        sdkProvider = 2;
        // Copying the provider makes createDevice take its type-2 branch.
        cameraType = sdkProvider;
        try {
            cameraP2P = new TuyaSmartCameraP2P(sdkProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cameraBusiness = new CameraBusiness();
    }


    /**
     * Does nothing before the P2P object exists or after onDestroy.
     */
    public void attachCameraView(Object p2pCameraViewFlushing) {
        if (cameraP2P != null)
            cameraP2P.generateCameraView(p2pCameraViewFlushing);
    }

    /**
     * Runs once per decoded frame while registered, so the handler gets one 2080 message for each
     * frame.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                                      int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera) {
        // Only the timestamp reaches the handler; the buffers and the int sizes are ignored.
        mHandler.sendMessage(MessageFactory.getMessage(2080, 0, Long.valueOf(timestamp)));
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {

    }

    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] data, int width, int height, byte[] info, boolean isKeyFrame, int frameRate) {

    }

    @Override
    public void onReceiveAudioBufferData(int nSampleRate, int nChannelNum, int nBitWidth, long timestamp, long progress, long duration) {

    }


    /**
     * The result comes back only as message 2033: 0 on success, 1 on failure.
     */
    public void connect(CameraInfoBean infoBeans) {
        L.d(TAG, "[connect] === ");
        if (cameraP2P != null) {
            cameraP2P.connect(deviceBean.getDevId(), infoBeans, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    L.d(TAG, "[connect] Success");
                    mHandler.sendMessage(MessageFactory.getMessage(2033, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d(TAG, "[connect] Failed " + sessionId);
                    // On failure the Integer payload is the session id; errCode is not passed on.
                    mHandler.sendMessage(MessageFactory.getMessage(2033, 1, Integer.valueOf(sessionId)));
                }
            });
        }
    }

    /**
     * Disconnects only while isConnecting reports true; the null callback means no message is
     * posted.
     */
    public void disconnect() {
        if (cameraP2P != null && cameraP2P.isConnecting()) {
            cameraP2P.disconnect(null);
        }
    }

    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    @Override
    public boolean isOnline() {
        if (deviceBean != null)
            return deviceBean.getIsOnline();
        return false;
    }

    @Override
    public boolean isShare() {
        if (deviceBean != null)
            return deviceBean.getIsShare();
        return false;
    }

    @Override
    public boolean isConnect() {
        if (cameraP2P != null)
            return cameraP2P.isConnecting();
        else
            return false;
    }

    @Override
    public boolean isInitCamera() {
        return cameraP2P != null;
    }

    @Override
    public String getDeviceName() {
        if (deviceBean != null)
            return deviceBean.getName();
        return null;
    }

    @Override
    public String getProductId() {
        if (deviceBean != null)
            return deviceBean.getProductId();
        return null;
    }

    @Override
    public String getDevId() {
        if (deviceBean != null)
            return deviceBean.getDevId();
        return null;
    }

    @Override
    public String getUUID() {
        if (deviceBean != null)
            return deviceBean.getUuid();
        return null;
    }


    @Override
    public void onPause() {
        if (cameraP2P != null)
            cameraP2P.removeOnP2PCameraListener();
    }

    @Override
    public void onResume() {
        if (cameraP2P != null)
            cameraP2P.registorOnP2PCameraListener(this);
    }

    /**
     * The deviceBean is read without a null check, so this needs a device found in initDevice.
     */
    public void requestCameraInfo() {
        L.d(TAG, "[requestCameraInfo]");
        if (deviceBean.getIpcBizType() == 1) {
            cameraInfoRequest = new CameraInfoRequest();
            cameraInfoRequest.requestCameraInfo(deviceBean.getDevId(), new Business.ResultListener<CameraInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String apiName) {
                    L.d(TAG, "[requestCameraInfo] Failed " + businessResponse.getErrorMsg());
                    // Uses the same code 2033 with 1 as a connect failure, but the payload is the
                    // error String, so a 2033 handler may get either an Integer or a String.
                    mHandler.sendMessage(MessageFactory.getMessage(2033, 1, businessResponse.errorMsg));

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String apiName) {
                    // Message 1 carries the CameraInfoBean that connect expects as its argument.
                    mHandler.sendMessage(MessageFactory.getMessage(1, cameraInfoBean));

                }
            });
        }
    }

    /**
     * Runs on a pool thread, so the 2099 result (0 success, 1 failure) reaches the handler
     * asynchronously.
     */
    public void createDevice(ConfigCameraBean configCameraBean) {
        L.d(TAG, "[createDevice]");
        if (cameraP2P == null)
            return;
        UPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Only types 2 and 4 create the device; the type is the SDK provider set in
                // initDevice. Any other value posts nothing.
                if (2 == cameraType) {
                    cameraP2P.createDeviceIPC(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 0));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099
                                    , 1));
                        }
                    }, configCameraBean);
                } else if (4 == cameraType) {
                    cameraP2P.createDeviceIPC(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 0));

                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 1));

                        }
                    }, configCameraBean);
                }
            }

        });
    }

    /**
     * playing becomes true only on success; a failure posts 3001 with 1 and leaves the flag as it
     * was.
     */
    public void startPlay() {
        L.d(TAG, "[startPlay]");
        if (cameraP2P != null)
            cameraP2P.startPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    playing = true;
                    L.d(TAG, "[startPlay] Success");
                    mHandler.sendMessage(MessageFactory.getMessage(3001, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d(TAG, "[startPlay] Failed " + errCode);
                    mHandler.sendMessage(MessageFactory.getMessage(3001, 1));
                }
            });
    }

    /**
     * No message is posted either way; if stopPreview fails, playing stays true.
     */
    public void stopPlay() {
        L.d(TAG, "[stopPlay]");
        if (cameraP2P != null) {
            cameraP2P.stopPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    L.d(TAG, "[stopPlay] Success");
                    playing = false;

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d(TAG, "[stopPlay] Failed");
                }
            });
        }
    }

    /**
     * A success sets talking and posts 2022; a failure clears it and posts 2021.
     */
    public void startTalk() {
        L.d(TAG, "[startTalk] ===");
        if (cameraP2P != null) {
            cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    talking = true;
                    L.d(TAG, "[startTalk] Success");
                    mHandler.sendEmptyMessage(2022);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d(TAG, "[startTalk] Failed " + errCode);
                    talking = false;
                    mHandler.sendEmptyMessage(2021);
                }
            });
        }
    }

    /**
     * Both outcomes clear talking and post 2023, so the caller sees the talk as ended even when
     * stopAudioTalk fails.
     */
    public void stopTalk() {
        if (cameraP2P != null) {
            cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    talking = false;
                    mHandler.sendEmptyMessage(2023);

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    talking = false;
                    mHandler.sendEmptyMessage(2023);
                }
            });
        }
    }

    public boolean isTalking() {
        return talking;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Sends 1 for any current state other than 1.
     */
    public void mute() {
        if (cameraP2P != null)
            if (cameraP2P.getMute(null) != 1)
                setMute(1);
    }

    /**
     * Sends 0 only when the current state is not 0; for example, a state of 1 leads to setMute(0).
     */
    public void unmute() {
        if (cameraP2P != null && cameraP2P.getMute(null) != 0) {
            setMute(0);
        }
    }

    /**
     * On success the data string is parsed as an int and sent with 2024 and 0, so "1" arrives as
     * Integer 1; a failure posts 2024 with 1.
     */
    private void setMute(final int mute) {
        if (cameraP2P != null) {
            cameraP2P.setMute(null, mute, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageFactory.getMessage(2024, 0, Integer.valueOf(Integer.parseInt(data))));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.getMessage(2024, 1));
                }
            });
        }
    }

    /**
     * After the fields are nulled, the guarded methods do nothing, and the device getters return
     * null or false.
     */
    @Override
    public void onDestroy() {
        if (cameraBusiness != null) {
            cameraBusiness.onDestroy();
            cameraBusiness = null;
        }
        if (cameraP2P != null) {
            cameraP2P.destroyP2P();
            cameraP2P = null;
        }
        deviceBean = null;

    }
}
