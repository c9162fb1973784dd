/*
 * Wraps the community home's cloud calls, each a named API at version 1.0, and returns the parsed
 * results through the caller's listener. A single object comes back through asyncRequest as the
 * given class, and a list comes back through asyncArrayList as an ArrayList of the element class.
 * Only the home info and home list calls set setSessionRequire; the H5 config, banner, service,
 * announcement and recommend calls go out without it. CommunityHomePresenter uses the home calls
 * and CommunityHomeViewModel uses the section calls, each through its own instance.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;

/**
 * The cloud calls of the community home.
 */
public class CommunityHomeBusiness extends Business {

    /** The home with its community: projectId, roomId, communityName, corporationName, guestHouse, announcementEnabled. */
    public void requestHomeInfo(long homeId, ResultListener<JSONObject> listener) {
        // The answer stays a raw JSONObject, so callers read each field by name, as
        // CommunityHomePresenter does in loadHome.
        ApiParams params = new ApiParams("tuya.industry.estate.app.home.info", "1.0");
        params.setSessionRequire(true);
        params.putPostData("homeId", homeId);
        asyncRequest(params, JSONObject.class, listener);
    }

    public void requestHomeList(ResultListener<ArrayList<HomeBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.home.list", "1.0");
        params.setSessionRequire(true);
        // Sends no post data, so the answer depends on the session alone.
        asyncArrayList(params, HomeBean.class, listener);
    }

    public void requestH5Config(String projectId, ResultListener<H5ConfigBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.h5.config", "1.0");
        params.putPostData("projectId", projectId);
        asyncRequest(params, H5ConfigBean.class, listener);
    }

    public void requestBannerList(String projectId, ResultListener<ArrayList<BannerListResponseBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.banner.list", "1.0");
        params.putPostData("projectId", projectId);
        asyncArrayList(params, BannerListResponseBean.class, listener);
    }

    /** An empty serviceTypeId asks for every type; homePage "true" for the services of the home page only. */
    public void requestServiceList(String projectId, String serviceTypeId, String homePage,
                                   ResultListener<ArrayList<CommHomeServiceTypeBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.list", "1.0");
        params.putPostData("projectId", projectId);
        // Both values are posted as the strings given, so the empty and "true" cases must be
        // passed in exactly that form.
        params.putPostData("serviceTypeId", serviceTypeId);
        params.putPostData("homePage", homePage);
        asyncArrayList(params, CommHomeServiceTypeBean.class, listener);
    }

    public void requestAnnouncementList(String projectId, String roomId, ResultListener<ArrayList<AnnounceBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.announcement.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        asyncArrayList(params, AnnounceBean.class, listener);
    }

    /** The first pageSize recommendations, or all of them. */
    public void requestRecommendList(boolean all, String projectId, int pageSize, ResultListener<RecommendResponseBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.recommend.list", "1.0");
        // pageSize is posted even when all is true.
        params.putPostData("all", all);
        params.putPostData("projectId", projectId);
        params.putPostData("pageSize", pageSize);
        asyncRequest(params, RecommendResponseBean.class, listener);
    }
}
