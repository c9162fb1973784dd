/*
 * Connects FacePresenter's upload and detection results to the screen shown before face service is
 * open: each of the four hooks passes its string straight to one view method, successes to the
 * result methods and failures to the error methods.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.face.service.view.INotOpenFaceServiceView;

public class NotOpenFacePresenter extends FacePresenter {
    private final INotOpenFaceServiceView view;

    public NotOpenFacePresenter(Context context, INotOpenFaceServiceView view) {
        this.view = view;
    }

    @Override
    protected void onUploaded(String cloudPath) {
        view.onFaceUploaded(cloudPath);
    }

    @Override
    protected void onUploadFailed(String error) {
        view.showUploadError(error);
    }

    @Override
    protected void onChecked(String msg) {
        view.onFaceDetectionResult(msg);
    }

    @Override
    protected void onCheckFailed(String error) {
        view.showDetectError(error);
    }
}
