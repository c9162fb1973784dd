// Stand-in for the maker's camera SDK: receives a P2P session's frames and state.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {
    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int frameRate,
                               int isKeyFrame, long timestamp, long progress, long duration, Object camera);

    void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus);

    void receiveFrameDataForMediaCodec(int sessionId, byte[] data, int width, int height, byte[] info, boolean isKeyFrame, int frameRate);

    void onReceiveAudioBufferData(int nSampleRate, int nChannelNum, int nBitWidth, long timestamp, long progress, long duration);
}
