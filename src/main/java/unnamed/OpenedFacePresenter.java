/*
 * Connects FacePresenter's upload and detection hooks to the screen shown while face service is
 * open, and adds the two calls that stop it: one for the user by uid, one for a house member by
 * room user id. Both go through the inherited business object and share the same kind of listener.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.face.service.view.IOpenedFaceServiceView;

public class OpenedFacePresenter extends FacePresenter {
    private final IOpenedFaceServiceView view;

    public OpenedFacePresenter(Context context, IOpenedFaceServiceView view) {
        this.view = view;
    }

    public void stopUserFace(long homeId, String uid) {
        business.stopFace(homeId, uid, stopListener());
    }

    public void stopMemberFace(long homeId, String roomUserId) {
        business.stopMemberFace(homeId, roomUserId, stopListener());
    }

    /**
     * A new listener per request; success reports the service closed without looking at the
     * Boolean result, and failure passes only the response's error message to the view.
     */
    private Business.ResultListener<Boolean> stopListener() {
        return new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                view.onRequestError(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                view.onServiceClosed();
            }
        };
    }

    @Override
    protected void onUploaded(String cloudPath) {
        view.onFaceUploaded(cloudPath);
    }

    @Override
    protected void onUploadFailed(String error) {
        view.onUploadError(error);
    }

    @Override
    protected void onChecked(String msg) {
        // A finished check reaches the view as an upload result.
        view.onUploadResult(msg);
    }

    @Override
    protected void onCheckFailed(String error) {
        view.onSubmitFaceError(error);
    }
}
