/*
 * Cloud calls around a door-bell call. requestStream and requestStreamUrl run in sequence, with
 * the first answer's url feeding the second. saveTalkRecord stores a finished call, and
 * queryTalkStatus reports whether a call is still ringing.
 */
package com.tuya.smart.community.visual.model;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

public interface IVisualTalkModel {
    void requestStream(String token, String projectId, String streamName, Business.ResultListener<Object> listener);

    void requestStreamUrl(String token, String url, String projectId, String streamName, Business.ResultListener<String> listener);

    void saveTalkRecord(TalkRecordSaveBody talkRecordSaveBody, Business.ResultListener<String> listener);

    void queryTalkStatus(String devId, String targetAddress, String projectId, String sn, Business.ResultListener<VisualTalkStatus> listener);
}
