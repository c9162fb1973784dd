/*
 * Sends two intercom requests to the cloud through the Business base class. requestTalk starts a
 * call to the property with the device serial, the project, the stream name, the stream address
 * and the source. replyTalk answers a message by its id and target address. Both use version 1.0
 * of their API and deliver an untyped result to the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Calls the property's intercom, and answers a call of the property.
 */
public class PropertyTalkBusiness extends Business {

    public void requestTalk(String sn, String projectId, String streamName, String url, int source, ResultListener<Object> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.property.talk.request", "1.0");
        params.putPostData("sn", sn);
        params.putPostData("projectId", projectId);
        params.putPostData("streamName", streamName);
        params.putPostData("url", url);
        params.putPostData("source", source);
        asyncRequest(params, Object.class, listener);
    }

    public void replyTalk(String msgId, String targetAddress, ResultListener<Object> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.property.talk.reply", "1.0");
        params.putPostData("msgId", msgId);
        params.putPostData("targetAddress", targetAddress);
        asyncRequest(params, Object.class, listener);
    }
}
