/*
 * Results a face screen receives: an upload path or error, and a detection message or error.
 */
package com.tuya.smart.face.service.view;

public interface INotOpenFaceServiceView {

    void onFaceUploaded(String path);

    void showUploadError(String error);

    void onFaceDetectionResult(String msg);

    void showDetectError(String error);
}
