/*
 * Requests the public monitor list for a project and a room from the backend API.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.PublicMonitorListBean;

import java.util.ArrayList;

public class PublicMonitorBusiness extends Business {

    public void fetchPublicMonitorList(String projectId, String roomId, ResultListener<ArrayList<PublicMonitorListBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.public.monitor.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // Both IDs go in the post body, and the response is parsed as a list of
        // PublicMonitorListBean that is passed to resultListener.
        asyncArrayList(apiParams, PublicMonitorListBean.class, resultListener);
    }

}
