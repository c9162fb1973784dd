/*
 * Results a face screen receives for uploading, submitting, closing the service and failed
 * requests.
 */
package com.tuya.smart.face.service.view;

public interface IOpenedFaceServiceView {

    void onUploadResult(String msg);

    void onUploadError(String error);

    void onFaceUploaded(String path);

    void onSubmitFaceError(String error);

    void onServiceClosed();

    void onRequestError(String error);
}
