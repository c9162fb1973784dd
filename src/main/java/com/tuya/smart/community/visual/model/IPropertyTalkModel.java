/*
 * Cloud calls for talking with the property. requestTalk asks the property to talk on a stream
 * url, and replyTalk answers a call by its msgId and targetAddress.
 */
package com.tuya.smart.community.visual.model;

import com.tuya.smart.android.network.Business;

public interface IPropertyTalkModel {
    void requestTalk(String sn, String projectId, String streamName, String url, int source, Business.ResultListener<Object> listener);

    void replyTalk(String msgId, String targetAddress, Business.ResultListener<Object> listener);
}
