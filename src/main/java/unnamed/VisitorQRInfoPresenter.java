/*
 * Loads one visitor and that visitor's QR code by id. It then either shares them or, for an
 * expired visitor, opens VisitorInfoActivity with the visitor's details. setView and setVisitorId
 * must come before the loads, because their callbacks write straight to the view. Each load stores
 * its result in a field: the visitor record feeds sendVisitor's checks and text, and the QR
 * content goes into the shared message. onDestroy releases the API and drops the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.community.visitor.bean.VisitorResponseBean;
import com.tuya.community.visitor.view.IVisitorQRInfoView;
import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Map;

public class VisitorQRInfoPresenter extends BasePresenter {
    private final Activity activity;
    private final VisitorApi api = new VisitorApi();
    private IVisitorQRInfoView view;
    private String visitorId;
    private VisitorResponseBean visitor;
    private String qrContent;

    public VisitorQRInfoPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setView(IVisitorQRInfoView view) {
        this.view = view;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void loadVisitorInfo() {
        api.queryVisitorInfo(visitorId, new Business.ResultListener<VisitorResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VisitorResponseBean bean, String s) {
                LoadingDialogUtils.dismissLoading();
                // Shows the server's error message; the visitor field keeps its previous value.
                ToastUtils.showToast(activity, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VisitorResponseBean bean, String s) {
                LoadingDialogUtils.dismissLoading();
                visitor = bean;
                view.showVisitorInfo(bean);
            }
        });
    }

    public void loadQRCode() {
        api.queryVisitorQrInfo(visitorId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> map, String s) {
                // A failed QR load only dismisses the loading dialog; qrContent stays as it was.
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> map, String s) {
                LoadingDialogUtils.dismissLoading();
                // The QR text is read from the "QRContent" key of the response map.
                qrContent = map.get("QRContent");
                view.showQRCode(qrContent);
            }
        });
    }

    public void sendVisitor() {
        // Does nothing until loadVisitorInfo has succeeded.
        if (visitor == null) {
            return;
        }
        if (visitor.isExpired()) {
            Intent intent = new Intent(activity, VisitorInfoActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing VisitorInfoActivity in the task
            // and drops the activities above it, instead of starting another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("key_visitor_name", visitor.getName());
            intent.putExtra("key_visitor_gender", visitor.getGender().getKey());
            intent.putExtra("key_visitor_face_id", visitor.needFaceId());
            ActivityNavigator.openActivity(activity, intent, 0, false);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // qrContent is null here if loadQRCode has not succeeded yet.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.visitor_share_text, visitor.getName(), visitor.getRoomAddress(),
                DateFormatUtils.format(visitor.getVisitorTime(), "yyyy-MM-dd HH:mm"),
                DateFormatUtils.format(visitor.getEffectiveTime(), "yyyy-MM-dd HH:mm"), qrContent));
        // The chooser lets the user pick the sharing app each time.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.ty_community_visitor_send)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        api.onDestroy();
        view = null;
    }
}
