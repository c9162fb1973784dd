/*
 * Wraps the visitor calls of the community service. Each method builds an ApiParams with an
 * endpoint name and version, adds its fields as POST data, and hands it to an asynchronous request
 * inherited from CommunityBusiness, whose outcome reaches the caller's ResultListener. Calls that
 * return a typed object use asyncRequest with a bean class. The QR-info and visitor-creation calls
 * use asyncHashMap to get a string-to-string map. The class keeps no state of its own, so its
 * calls depend on no order; the presenter chains owner info and car config after the community
 * lookup.
 */
package unnamed;

import com.tuya.community.visitor.bean.CarQueryBean;
import com.tuya.community.visitor.bean.OwnerInfoBean;
import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.bean.VisitorRecordListBean;
import com.tuya.community.visitor.bean.VisitorResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

/**
 * 访客api
 *
 */
public class VisitorApi extends CommunityBusiness {

    /**
     * @param houseId    房间id
     * @param communityId 小区id
     * @param visitorStatus visitorStatus
     * @param pageNo        当前页码
     */
    public void queryVisitorRecords(String houseId,
                                    String communityId,
                                    int visitorStatus,
                                    int pageNo,
                                    Business.ResultListener<VisitorRecordListBean> resultListener) {
        // Fields go out under server names, houseId as roomId and communityId as projectId, and
        // the request is flagged as session-required.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.log.list","2.0");
        apiParams.putPostData("roomId",houseId);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",communityId);
        apiParams.putPostData("visitorStatus",visitorStatus);
        apiParams.putPostData("pageNo",pageNo);
        // Page size is fixed at 10, so callers move through the results only by changing pageNo.
        apiParams.putPostData("pageSize",10);
        asyncRequest(apiParams,VisitorRecordListBean.class,resultListener);
    }

    /**
     * 获取访客二维码信息
     *
     * @param visitorId      访客id
     * @param resultListener 回调
     */
    public void queryVisitorQrInfo(String visitorId, Business.ResultListener<Map<String, String>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.qr.info","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId",visitorId);
        // asyncHashMap with String.class delivers the response as a Map<String, String> rather
        // than a bean.
        asyncHashMap(apiParams,String.class,resultListener);
    }

    /**
     * 创建访客信息
     * @param communityId              小区id
     * @param roomId                   房间id
     * @param mVisitorBean             访客信息
     * @param resultListener           回调
     */
    public void createVisitor(String communityId,
                              String roomId,
                              VisitorInfoBean mVisitorBean,
                              Business.ResultListener<Map<String, String>> resultListener){
        // communityId and roomId are sent as projectId and roomId, matching the other calls.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info.create","2.0");
        apiParams.putPostData("projectId",communityId);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("name",mVisitorBean.getName());
        apiParams.putPostData("sex",mVisitorBean.getSex());
        // Yes/no choices are encoded as the strings "1" for yes and "2" for no, here and for
        // faceImage below.
        apiParams.putPostData("ifCar",mVisitorBean.isHasCar()?"1" : "2");
        // The bean's start and end times are sent as visitTime and effectiveTime.
        apiParams.putPostData("visitTime",mVisitorBean.getStartTime());
        apiParams.putPostData("effectiveTime",mVisitorBean.getEndTime());
        apiParams.putPostData("faceImage",mVisitorBean.isNeedFaceId()?"1" : "2");
        // carNum is sent only when the visitor has a car, so a plate typed before switching the
        // car option off stays out of the request.
        if (mVisitorBean.isHasCar()) {
            apiParams.putPostData("carNum", mVisitorBean.getCarNum());
        }
        apiParams.putPostData("phone",mVisitorBean.getPhone());
        // On success the presenter reads the visitorId key from this map to open the QR screen.
        asyncHashMap(apiParams,String.class,resultListener);
    }

    /**
     * 获取访客信息
     *
     * @param visitorId      访客id
     * @param resultListener 回调
     */
    public void queryVisitorInfo(String visitorId, Business.ResultListener<VisitorResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info","2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId",visitorId);
        asyncRequest(apiParams,VisitorResponseBean.class,resultListener);
    }

    /**
     * 获取业主信息
     *
     * @param communityId 小区id
     * @param houseId     房间id
     * @param listener    回调
     */
    public void queryOwnerInfo(String communityId, String houseId, Business.ResultListener<OwnerInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.owner.info","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",communityId);
        apiParams.putPostData("roomId",houseId);
        // The presenter joins the returned name, mobile and address into the owner line shown on
        // the form.
        asyncRequest(apiParams,OwnerInfoBean.class,listener);
    }

    /**
     * 是否需要配置车牌号
     */
    public void queryCarConfig(String communityId, Business.ResultListener<CarQueryBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.visitors.config.query","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",communityId);
        // The presenter shows the has-car row only when the returned hasCar equals 1.
        asyncRequest(apiParams,CarQueryBean.class,listener);
    }
}
