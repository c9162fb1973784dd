package com.tuya.smart.face.service.view;

public interface INotOpenFaceServiceView {

    /** The photo is uploaded; path is its key in the cloud. */
    void uploadFace(String path);

    void showUploadError(String error);

    /** Empty when the photo passed the check, else the reason it did not. */
    void onFaceDetectionResult(String msg);

    void showDetectError(String error);
}
