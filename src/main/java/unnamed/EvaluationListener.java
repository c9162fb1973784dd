/*
 * Holds the chosen score between setScore and evaluate, and sends it with the order's ids through
 * WorkOrderBusiness.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.model.WorkOrderBusiness;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * Sends an order's evaluation with the score set before, tells the view how it went and, on
 * success, posts a WorkOrderRefreshEvent. A timeline's Evaluate button reaches onEvaluationClick,
 * which a screen overrides to let the user pick the score.
 */
public class EvaluationListener {
    private final IWorkOrderEvaluateView view;
    private final WorkOrderBusiness business = new WorkOrderBusiness();
    /**
     * The score is zero until setScore runs, so evaluating first sends a score of 0.
     */
    private int score;

    public EvaluationListener(Context context, IWorkOrderEvaluateView view) {
        this.view = view;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void evaluate(String projectId, String serviceOrderId) {
        business.evaluate(projectId, serviceOrderId, score, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                // A failure posts no refresh event and leaves the score unchanged, so evaluate can
                // be called again.
                view.showConfirmDialog("", response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                view.onEvaluateSuccess();
                // This event is posted only on success, after the view has been told.
                TuyaSdk.getEventBus().post(new WorkOrderRefreshEvent());
            }
        });
    }

    public void onEvaluationClick(int position) {
    }
}
