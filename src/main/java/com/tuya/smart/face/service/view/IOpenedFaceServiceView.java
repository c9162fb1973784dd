package com.tuya.smart.face.service.view;

public interface IOpenedFaceServiceView {

    /** Empty when the photo passed the check, else the reason it did not. */
    void onUploadResult(String msg);

    void onUploadError(String error);

    /** The photo is uploaded; path is its key in the cloud. */
    void uploadFace(String path);

    void onSubmitFaceError(String error);

    void onServiceClosed();

    void onRequestError(String error);
}
