/*
 * Sends an asynchronous cloud request for a camera's information by device id, and parses the
 * reply into a CameraInfoBean for the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;

/**
 * Asks the cloud for a camera's P2P connection settings.
 */
public class CameraInfoRequest extends Business {

    public void requestCameraInfo(String devId, ResultListener<CameraInfoBean> listener) {
        // The API name and version are fixed, and devId is the only value posted.
        ApiParams params = new ApiParams("tuya.industry.estate.app.camera.info", "1.0");
        params.putPostData("devId", devId);
        asyncRequest(params, CameraInfoBean.class, listener);
    }
}
