/*
 * Sends the face access and real-name calls to the cloud at version 1.0, all with a session. Every
 * call builds its ApiParams through params() from alternating keys and values, then parses the
 * answer as the given class. A face is set up in two steps: uploadFace turns the photo into a key,
 * and submitFace or submitMemberFace checks that key for the user or for a room member. stopFace
 * and stopMemberFace close the face again.
 */
package unnamed;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticatePhotoBean;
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
        // The whole file is read on the calling thread before any request starts, so a read error
        // comes back as the IOException and never reaches the listener.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(photo)) {
            byte[] buffer = new byte[8192];
            // Copies 8192 bytes at a time until read returns -1; a 20000-byte photo takes reads of
            // 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                content.write(buffer, 0, n);
            }
        }
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the posted value.
        asyncRequest(params("tuya.industry.estate.app.face.photo.upload", "fileName", photo.getName(),
                "content", Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP)), String.class, listener);
    }

    /** Checks the uploaded photo and opens the user's face: pass, and msg when it did not pass. */
    public void submitFace(long homeId, String uid, String faceImg, ResultListener<JSONObject> listener) {
        asyncRequest(params("tuya.industry.estate.app.face.submit", "homeId", homeId, "uid", uid,
                "faceImg", faceImg), JSONObject.class, listener);
    }

    public void submitMemberFace(long homeId, String roomUserId, String faceImg, ResultListener<JSONObject> listener) {
        asyncRequest(params("tuya.industry.estate.app.member.face.submit", "homeId", homeId, "roomUserId", roomUserId,
                "faceImg", faceImg), JSONObject.class, listener);
    }

    public void stopFace(long homeId, String uid, ResultListener<Boolean> listener) {
        asyncRequest(params("tuya.industry.estate.app.face.stop", "homeId", homeId, "uid", uid), Boolean.class, listener);
    }

    public void stopMemberFace(long homeId, String roomUserId, ResultListener<Boolean> listener) {
        asyncRequest(params("tuya.industry.estate.app.member.face.stop", "homeId", homeId, "roomUserId", roomUserId),
                Boolean.class, listener);
    }

    /** The user's face photo; upload 1 when the face is open. */
    public void requestFaceInfo(long homeId, String uid, ResultListener<AuthenticatePhotoBean> listener) {
        asyncRequest(params("tuya.industry.estate.app.face.info", "homeId", homeId, "uid", uid),
                AuthenticatePhotoBean.class, listener);
    }

    public void requestRealNameStatus(long homeId, ResultListener<AuthenticateStatusBean> listener) {
        asyncRequest(params("tuya.industry.estate.app.realname.status", "homeId", homeId),
                AuthenticateStatusBean.class, listener);
    }

    private static ApiParams params(String apiName, Object... keysAndValues) {
        ApiParams params = new ApiParams(apiName, "1.0");
        params.setSessionRequire(true);
        // Keys sit at even indexes with their values after them, so ("homeId", 5, "uid", u) posts
        // homeId=5 and uid=u. A key that is not a String fails the cast, and an odd count throws
        // at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.putPostData((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
