/*
 * Requests community info for a project and room: it builds a session-bound call to the my.info
 * API at version 1.0 with both ids as post data. The asynchronous reply is parsed into
 * GetMyInfoBean and handed to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.workorder.bean.GetMyInfoBean;

public class  MyInfoRequest extends Business {

    public void requestMyInfo(String projectId, String roomId, ResultListener<GetMyInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.my.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("mobile", "");
        asyncRequest(apiParams, GetMyInfoBean.class, resultListener);
    }
}
