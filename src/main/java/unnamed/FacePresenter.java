/*
 * Holds the face steps that both face presenters run in order. uploadFace reads and sends the
 * photo, and the cloud key comes to onUploaded. The subclass then passes the key to submitFace or
 * submitMemberFace, whose check ends in onChecked or onCheckFailed. Results reach subclasses only
 * through the four abstract callbacks, and onDestroy forwards to the shared EstateBusiness.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import java.io.File;
import java.io.IOException;

/**
 * The part both face screens' presenters share: photo upload and check, current home and user.
 */
public abstract class FacePresenter {
    protected final EstateBusiness business = new EstateBusiness();

    public void uploadFace(String localPath) {
        try {
            business.uploadFace(new File(localPath), new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse response, String key, String apiName) {
                    onUploadFailed(response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, String key, String apiName) {
                    onUploaded(key);
                }
            });
        } catch (IOException e) {
            // A photo that cannot be read fails at once through the same onUploadFailed as a cloud
            // error, carrying the exception's message.
            onUploadFailed(e.getMessage());
        }
    }

    public void submitFace(String cloudPath, String uid) {
        // The user's own face uses getHomeId(), while a member's face needs the home id passed in.
        business.submitFace(getHomeId(), uid, cloudPath, checkListener());
    }

    public void submitMemberFace(long homeId, String cloudPath, String roomUserId) {
        business.submitMemberFace(homeId, roomUserId, cloudPath, checkListener());
    }

    private Business.ResultListener<JSONObject> checkListener() {
        return new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject result, String apiName) {
                onCheckFailed(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject result, String apiName) {
                // getBooleanValue gives false when pass is missing, so that case also reports msg,
                // which is then null if msg is missing too.
                onChecked(result.getBooleanValue("pass") ? "" : result.getString("msg"));
            }
        };
    }

    public long getHomeId() {
        return ((AbsFamilyService) AppContext.findService(AbsFamilyService.class.getName())).b();
    }

    public String getUid() {
        CommunityUser user = TuyaCommunitySDK.getCommunityUserInstance().getUser();
        // This is null when the SDK has no user.
        return user == null ? null : user.getUid();
    }

    public void onDestroy() {
        business.onDestroy();
    }

    protected abstract void onUploaded(String cloudPath);

    protected abstract void onUploadFailed(String error);

    /** msg: empty when the photo passed the check, else why it did not. */
    protected abstract void onChecked(String msg);

    protected abstract void onCheckFailed(String error);
}
