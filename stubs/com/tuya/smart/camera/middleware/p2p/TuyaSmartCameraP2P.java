// Stand-in for the maker's P2P camera SDK. No camera or video is reached: a session connects when the
// device has P2P settings, operations answer through the callbacks at once, the speaker starts muted,
// and while previewing the registered listener gets a frame with no picture every 66 ms.
package com.tuya.smart.camera.middleware.p2p;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;

public class TuyaSmartCameraP2P {
    public static final int ERROR_NOT_CONNECTED = -3;
    private static final int SESSION = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (previewing && listener != null) {
                frames++;
                // A real P2P session hands over the decoded picture's Y, U and V planes with its
                // size, while this stub passes null buffers, a width and height of 0 and a fixed
                // frame rate of 15. Because frames is never reset, only the first frame this
                // object ever sends is marked as a key frame, not the first of each preview.
                listener.onReceiveFrameYUVData(SESSION, null, null, null, 0, 0, 15, frames == 1 ? 1 : 0,
                        System.currentTimeMillis(), frames, 0, cameraView);
            }
            if (previewing) {
                handler.postDelayed(this, 66);
            }
        }
    };
    private Object cameraView;
    private OnP2PCameraListener listener;
    private boolean connected, previewing, talking;
    private int mute = 1;
    private long frames;

    public TuyaSmartCameraP2P(int sdkProvider) {
    }

    public void generateCameraView(Object view) {
        cameraView = view;
    }

    public void connect(String devId, CameraInfoBean info, OperationDelegateCallBack callBack) {
        connected = info != null && info.getP2pId() != null;
        answer(callBack, connected, null);
    }

    public boolean isConnecting() {
        return connected;
    }

    public void disconnect(OperationDelegateCallBack callBack) {
        connected = previewing = talking = false;
        answer(callBack, true, null);
    }

    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    public void removeOnP2PCameraListener() {
        listener = null;
    }

    public void createDeviceIPC(OperationDelegateCallBack callBack, ConfigCameraBean config) {
        answer(callBack, true, null);
    }

    public void startPreview(OperationDelegateCallBack callBack) {
        previewing = connected;
        handler.removeCallbacks(frame);
        if (previewing) {
            handler.postDelayed(frame, 66);
        }
        answer(callBack, connected, null);
    }

    public void stopPreview(OperationDelegateCallBack callBack) {
        previewing = false;
        answer(callBack, true, null);
    }

    public void startAudioTalk(OperationDelegateCallBack callBack) {
        talking = connected;
        answer(callBack, connected, null);
    }

    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        talking = false;
        answer(callBack, true, null);
    }

    public int getMute(Object playMode) {
        return mute;
    }

    public void setMute(Object playMode, int mute, OperationDelegateCallBack callBack) {
        if (connected) {
            this.mute = mute;
        }
        answer(callBack, connected, String.valueOf(mute));
    }

    public void destroyP2P() {
        connected = previewing = talking = false;
        listener = null;
        handler.removeCallbacks(frame);
    }

    private void answer(OperationDelegateCallBack callBack, boolean success, String data) {
        if (callBack == null) {
            return;
        }
        if (success) {
            callBack.onSuccess(SESSION, 0, data);
        } else {
            callBack.onFailure(SESSION, 0, ERROR_NOT_CONNECTED);
        }
    }
}
