/*
 * Asks the cloud for one home's community details, sending homeId with a session, and hands the
 * parsed CommunityInfoBean or the failure to the caller's listener.
 */
package unnamed;

import com.tuya.community.visitor.bean.CommunityInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CommunityBusiness extends Business {

    public void queryCommunityInfo(String homeId, Business.ResultListener<CommunityInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("homeId", homeId);
        asyncRequest(apiParams, CommunityInfoBean.class, listener);
    }
}
