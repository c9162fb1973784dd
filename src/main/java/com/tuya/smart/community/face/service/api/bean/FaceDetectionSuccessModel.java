package com.tuya.smart.community.face.service.api.bean;

/**
 * Event posted when a face photo was checked or a face access stopped.
 */
public class FaceDetectionSuccessModel {
}
