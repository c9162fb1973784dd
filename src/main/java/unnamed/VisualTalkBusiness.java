/*
 * Each call builds ApiParams for one named server API at version 1.0, adds its arguments as post
 * data and sends the request asynchronously. The listener receives the response parsed as the
 * given class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

/**
 * The visual-talk calls: media streams, call records and call states.
 */
public class VisualTalkBusiness extends Business {

    public void requestStream(String token, String projectId, String streamName, ResultListener<Object> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.visual.talk.stream", "1.0");
        params.putPostData("token", token);
        params.putPostData("projectId", projectId);
        params.putPostData("streamName", streamName);
        // The response is not typed, so the listener gets a plain Object.
        asyncRequest(params, Object.class, listener);
    }

    /**
     * The arguments run url, projectId, token, streamName, which differs from the order in
     * requestStream.
     */
    public void requestStreamUrl(String url, String projectId, String token, String streamName, ResultListener<String> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.visual.talk.stream.url", "1.0");
        params.putPostData("url", url);
        params.putPostData("projectId", projectId);
        params.putPostData("token", token);
        params.putPostData("streamName", streamName);
        asyncRequest(params, String.class, listener);
    }

    public void saveTalkRecord(TalkRecordSaveBody body, ResultListener<String> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.visual.talk.record.save", "1.0");
        // The whole body goes as one JSON string under "record", serialised with fastjson.
        params.putPostData("record", JSON.toJSONString(body));
        asyncRequest(params, String.class, listener);
    }

    public void queryTalkStatus(String devId, String targetAddress, String projectId, String sn, ResultListener<VisualTalkStatus> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.visual.talk.status", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("targetAddress", targetAddress);
        params.putPostData("projectId", projectId);
        params.putPostData("sn", sn);
        asyncRequest(params, VisualTalkStatus.class, listener);
    }
}
