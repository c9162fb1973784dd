/*
 * Visitor pass screen. onCreate wires VisitorQRInfoPresenter to this view, passes it the
 * visitor_id extra and asks it to load visitor details and QR content, which come back through
 * showVisitorInfo and showQRCode. The send button starts dimmed at alpha 0.5 and reaches 1.0 only
 * once non-empty QR content arrives, and onClick treats that alpha as the enabled state. The
 * presenter is released in onDestroy.
 */
package com.tuya.community.visitor.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.VisitorResponseBean;
import com.tuya.community.visitor.view.IVisitorQRInfoView;

import unnamed.BaseActivity;
import unnamed.DateFormatUtils;
import unnamed.LoadingDialogUtils;
import unnamed.QRCodeUtils;
import unnamed.R;
import unnamed.VisitorQRInfoPresenter;

public class VisitorQRInfoActivity extends BaseActivity implements View.OnClickListener, IVisitorQRInfoView {
    ImageView qrImage;
    TextView titleView;
    TextView addressView;
    TextView visitTimeView;
    TextView endTimeView;
    TextView faceStatusView;
    TextView carNumberView;
    TextView sendButton;
    VisitorQRInfoPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.comm_visitor_qrinfo_activity);
        presenter = new VisitorQRInfoPresenter(this);
        // setView runs before loadVisitorInfo so the presenter has a view to call back.
        presenter.setView(this);
        initToolbar();
        initViews();
        loadVisitorInfo();
    }

    private void loadVisitorInfo() {
        // A missing extra yields null, which is passed to the presenter unchanged.
        String visitorId = getIntent().getStringExtra("visitor_id");
        presenter.setVisitorId(visitorId);
        LoadingDialogUtils.showLoading(this);
        presenter.loadVisitorInfo();
        presenter.loadQRCode();
    }

    private void initViews() {
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.gray_5));
        qrImage = findViewById(R.id.iv_qrcode);
        titleView = findViewById(R.id.tv_visitor_info_title);
        addressView = findViewById(R.id.tv_visite_address);
        visitTimeView = findViewById(R.id.tv_visite_time);
        endTimeView = findViewById(R.id.tv_end_time);
        faceStatusView = findViewById(R.id.tv_face_input_switch_status);
        carNumberView = findViewById(R.id.tv_car_number);
        sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        sendButton.setAlpha(0.5f);
    }

    private void renderQRCode(String s) {
        try {
           // The bitmap is sized at 179 dp converted to pixels; any encoding failure is printed
           // and the previous image stays.
           Bitmap qrCode =  QRCodeUtils.createQRCode(s, DateFormatUtils.dp2px(this, 179.0f));
            qrImage.setImageBitmap(qrCode);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showQRCode(String qrCode) {
       // Null or empty content is ignored, leaving the button dimmed so taps do nothing.
       if(!TextUtils.isEmpty(qrCode)) {
           sendButton.setAlpha(1.0f);
           renderQRCode(qrCode);
       }
    }

    @Override
    public void showVisitorInfo(VisitorResponseBean visitorInfo) {
        faceStatusView.setText(visitorInfo.getFaceImageStatus());
        addressView.setText(visitorInfo.getRoomAddress());
        String startTime = DateFormatUtils.format(visitorInfo.getVisitorTime(), "yyyy-MM-dd HH:mm");
        String endTime = DateFormatUtils.format(visitorInfo.getEffectiveTime(), "yyyy-MM-dd HH:mm");
        visitTimeView.setText(startTime);
        endTimeView.setText(endTime);
        String titleString = "";
        // Any gender other than MALE, that is every sex value except 1, selects the madam label
        // and the pronoun 她.
        String gender = getString(visitorInfo.getGender()==Gender.MALE? R.string.ty_community_visitor_sir:R.string.ty_community_visitor_madam);
        String genderTitle = visitorInfo.getGender() == Gender.MALE? "他": "她";
        // The title template gets four arguments in order: visitor name, courtesy label, project
        // name and pronoun.
        titleString = String.format(getString(R.string.ty_community_visitor_info_title),
                visitorInfo.getName(), gender, visitorInfo.getProjectName(), genderTitle);
        titleView.setText(titleString);
        // expire 0 shows the visit-again label, and any other value shows the send label.
        sendButton.setText(getString(visitorInfo.isExpired()?R.string.ty_community_visitor_visite_again:R.string.ty_community_visitor_send));
        // An empty or missing car number leaves carNumberView's layout text unchanged.
        if (!TextUtils.isEmpty(visitorInfo.getCarNum())) {
            carNumberView.setText(visitorInfo.getCarNum());
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
       if(v.getId() == R.id.tv_send) {
           // This compares exactly with 1.0f, which only showQRCode sets, so taps before QR
           // content arrives are ignored.
           if(v.getAlpha() == 1.0f) {
               presenter.sendVisitor();
           }
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded in case the presenter was never created.
        if(presenter != null) {
            presenter.onDestroy();
        }
    }
}
