/*
 * Forwards property-talk requests and replies to a PropertyTalkBusiness created on first use.
 * Results reach the caller's listener directly, not the handler.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.model.IPropertyTalkModel;

public class PropertyTalkModel extends BaseModel implements IPropertyTalkModel {

    private PropertyTalkBusiness propertyTalkBusiness;

    public PropertyTalkModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Pending handler messages are removed before the business is released. The field is not
     * nulled, so a later request reuses the released object.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (propertyTalkBusiness != null){
            propertyTalkBusiness.onDestroy();
        }
    }

    @Override
    public void requestTalk(String sn, String projectId, String streamName, String url, int source, Business.ResultListener<Object> listener) {
        if (propertyTalkBusiness == null){
            propertyTalkBusiness = new PropertyTalkBusiness();
        }
        propertyTalkBusiness.requestTalk(sn, projectId, streamName, url, source, listener);
    }

    @Override
    public void replyTalk(String msgId, String targetAddress, Business.ResultListener<Object> listener) {
        if (propertyTalkBusiness == null){
            propertyTalkBusiness = new PropertyTalkBusiness();
        }
        propertyTalkBusiness.replyTalk(msgId, targetAddress, listener);
    }
}
