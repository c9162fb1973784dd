/*
 * Delegates stream, stream-URL, talk-record and talk-status requests to a VisualTalkBusiness that
 * the first such call creates. Each method hands its arguments and the caller's listener to that
 * one shared instance, so results reach the listener, not the handler.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.community.visual.model.IVisualTalkModel;

public class VisualTalkModel extends BaseModel implements IVisualTalkModel {

    private VisualTalkBusiness visualTalkBusiness;

    public VisualTalkModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Only the business is released. The field stays set, so a later request reuses it, and
     * pending handler messages are left in place.
     */
    @Override
    public void onDestroy() {
        if (visualTalkBusiness!=null){
            visualTalkBusiness.onDestroy();
        }

    }

    @Override
    public void requestStream(String token, String projectId, String streamName, Business.ResultListener<Object> listener) {
        if (visualTalkBusiness == null){
            visualTalkBusiness = new VisualTalkBusiness();
        }

        visualTalkBusiness.requestStream(token, projectId, streamName, listener);
    }

    @Override
    public void requestStreamUrl(String token, String url, String projectId, String streamName, Business.ResultListener<String> listener) {
        if (visualTalkBusiness == null){
            visualTalkBusiness = new VisualTalkBusiness();
        }

        visualTalkBusiness.requestStreamUrl(url, projectId, token, streamName, listener);
    }

    @Override
    public void saveTalkRecord(TalkRecordSaveBody talkRecordSaveBody, Business.ResultListener<String> listener) {
        if (visualTalkBusiness == null){
            visualTalkBusiness = new VisualTalkBusiness();
        }

        visualTalkBusiness.saveTalkRecord(talkRecordSaveBody, listener);
    }

    @Override
    public void queryTalkStatus(String devId, String targetAddress, String projectId, String sn, Business.ResultListener<VisualTalkStatus> listener) {
        if (visualTalkBusiness == null){
            visualTalkBusiness = new VisualTalkBusiness();
        }

        visualTalkBusiness.queryTalkStatus(devId, targetAddress, projectId, sn, listener);
    }


}
