package unnamed;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticatePhontBean;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The cloud calls of the estate menu's services: face access and the real-name status.
 */
public class EstateBusiness extends Business {

    /** Uploads the photo; the answer is its key in the cloud. */
    public void uploadFace(File photo, ResultListener<String> listener) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(photo)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                content.write(buffer, 0, n);
            }
        }
        ApiParams params = new ApiParams("tuya.industry.estate.app.face.photo.upload", "1.0");
        params.setSessionRequire(true);
        params.putPostData("fileName", photo.getName());
        params.putPostData("content", Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP));
        asyncRequest(params, String.class, listener);
    }

    /** Checks the uploaded photo and opens the user's face: pass, and msg when it did not pass. */
    public void submitFace(long homeId, String uid, String faceImg, ResultListener<JSONObject> listener) {
        ApiParams params = params("tuya.industry.estate.app.face.submit", homeId, "uid", uid);
        params.putPostData("faceImg", faceImg);
        asyncRequest(params, JSONObject.class, listener);
    }

    public void submitMemberFace(long homeId, String roomUserId, String faceImg, ResultListener<JSONObject> listener) {
        ApiParams params = params("tuya.industry.estate.app.member.face.submit", homeId, "roomUserId", roomUserId);
        params.putPostData("faceImg", faceImg);
        asyncRequest(params, JSONObject.class, listener);
    }

    public void stopFace(long homeId, String uid, ResultListener<Boolean> listener) {
        asyncRequest(params("tuya.industry.estate.app.face.stop", homeId, "uid", uid), Boolean.class, listener);
    }

    public void stopMemberFace(long homeId, String roomUserId, ResultListener<Boolean> listener) {
        asyncRequest(params("tuya.industry.estate.app.member.face.stop", homeId, "roomUserId", roomUserId),
                Boolean.class, listener);
    }

    /** The user's face photo; upload 1 when the face is open. */
    public void requestFaceInfo(long homeId, String uid, ResultListener<AuthenticatePhontBean> listener) {
        asyncRequest(params("tuya.industry.estate.app.face.info", homeId, "uid", uid), AuthenticatePhontBean.class, listener);
    }

    public void requestRealNameStatus(long homeId, ResultListener<AuthenticateStatusBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.realname.status", "1.0");
        params.setSessionRequire(true);
        params.putPostData("homeId", homeId);
        asyncRequest(params, AuthenticateStatusBean.class, listener);
    }

    private static ApiParams params(String apiName, long homeId, String key, Object value) {
        ApiParams params = new ApiParams(apiName, "1.0");
        params.setSessionRequire(true);
        params.putPostData("homeId", homeId);
        params.putPostData(key, value);
        return params;
    }
}
