/*
 * Shows the outcome of a face enrollment and lets the user retry with a new photo or turn the face
 * service off. onCreate reads the member flag, room user id and success or error extras, and
 * updateResultView turns them into the title, image and tip, and into whether the error text or
 * the stop button is visible. A retry runs the picture chooser, a presenter upload,
 * onFaceUploaded, and a member or user submit. The submit's answer arrives in onUploadResult,
 * which redraws the result on this same page. Stopping asks for confirmation and sends the member
 * or user stop request. onServiceClosed then replaces this page with NotOpenFaceServiceActivity.
 */
package com.tuya.smart.face.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.face.service.view.IOpenedFaceServiceView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.io.File;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.LoadingDialogUtils;
import unnamed.OpenedFacePresenter;
import unnamed.R;
import unnamed.ToastUtils;

/**
 * 人脸识别
 */
public class OpenedFaceServiceActivity extends BaseActivity implements View.OnClickListener,IOpenedFaceServiceView {
    private static final String TAG = OpenedFaceServiceActivity.class.getSimpleName();
    private TextView retryButton;
    private ImageView faceImage;
    private TextView titleText;
    private TextView contentText;
    private TextView tipText;
    private TextView stopButton;

    private RelativeLayout contentLayout;
    private ImageView backIcon;
    private OpenedFacePresenter facePresenter;
    private ChoosePicManager picManager;
    private String roomUserId;

    private boolean isSuccess;
    private String errorMsg;
    private boolean isMember=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_opened_face_service);
        // The presenter and picManager are created before the views, because the button handlers
        // wired in initViews rely on them.
        facePresenter = new OpenedFacePresenter(this, this);
        picManager = new ChoosePicManager(this);
        readIntentExtras();
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        isMember = intent.getBooleanExtra("is_member", false);
        roomUserId = intent.getStringExtra("roomuser_id");
        // Defaults to true, so a launch without this extra shows the success layout.
        isSuccess = intent.getBooleanExtra("is_succes", true);
        errorMsg = intent.getStringExtra("error_msg");
    }

    private void initViews() {
        retryButton = findViewById(R.id.tv_retry_upload_btn);
        titleText = findViewById(R.id.tv_face_upload_title);
        tipText = findViewById(R.id.tv_face_upload_tip);
        contentText = findViewById(R.id.tv_face_upload_content);
        faceImage = findViewById(R.id.iv_auth_face);
        stopButton = findViewById(R.id.tv_stop_use);
        contentLayout = findViewById(R.id.rl_content);

        retryButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);

        initToolbar();
        hideTitleBarLine();
        backIcon = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                onBackPressed();
            }
        });
        setTitle(getString(R.string.ty_community_personal_face));
        // Draws the initial state from the extras; onUploadResult later calls the same method to
        // redraw after a retry.
        updateResultView(isSuccess, errorMsg);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);

        // The activity is the click listener for both buttons, so it dispatches on the view id.
        int id = v.getId();
        if (id == R.id.tv_retry_upload_btn) {
            choosePhoto();
        } else if (id == R.id.tv_stop_use) {
            showStopDialog();
        }
    }

    /**
     * On success, the content text is hidden and the stop button is shown; on failure, the
     * reverse. INVISIBLE keeps each view's space in the layout. For members, the tip set just
     * before is overwritten with the member string. For example, failure with errorMsg "no face"
     * shows the failure tip followed directly by "no face".
     */
    private void updateResultView(boolean isSuccess, String errorMsg) {
        contentText.setVisibility(isSuccess?View.INVISIBLE:View.VISIBLE);
        stopButton.setVisibility(isSuccess?View.VISIBLE:View.INVISIBLE);
        if (isSuccess) {
            titleText.setText(getResources().getString(R.string.ty_community_face_service_success));
            faceImage.setBackground(getResources().getDrawable(R.drawable.community_face_upload_success));
            tipText.setText(getResources().getString(R.string.ty_community_face_service_already_open_user));
            if(isMember){
                tipText.setText(getResources().getString(R.string.ty_community_face_service_already_open_member));
            }
        } else {
            titleText.setText(getResources().getString(R.string.ty_community_face_service_failure));
            faceImage.setBackground(getResources().getDrawable(R.drawable.community_face_uplaod_failed));
            tipText.setText(getResources().getString(R.string.ty_community_face_service_auth_faild_tip_user)+errorMsg);
            if(isMember){
                tipText.setText(getResources().getString(R.string.ty_community_face_service_auth_faild_tip_member)+errorMsg);
            }
        }
    }

    private void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onUploadResult(String msg) {
        LoadingDialogUtils.dismissLoading();
        setTitle(getString(R.string.ty_community_personal_face));
        backIcon.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(msg)) {
            updateResultView(false, msg);
        } else {
            updateResultView(true, "");
        }
    }

    @Override
    public void onUploadError(String error) {
        LoadingDialogUtils.dismissLoading();
        contentLayout.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        backIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(OpenedFaceServiceActivity.this, error);
    }

    @Override
    public void onFaceUploaded(String path) {
        LoadingDialogUtils.dismissLoading();
        if(isMember){
            facePresenter.submitMemberFace(facePresenter.getHomeId(), path,roomUserId);
        }else {
            facePresenter.submitFace(path, facePresenter.getUid());
        }
    }

    @Override
    public void onSubmitFaceError(String error) {
        LoadingDialogUtils.dismissLoading();
        contentLayout.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        backIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(OpenedFaceServiceActivity.this, error);
    }

    @Override
    public void onServiceClosed() {
        PreferencesUtil.set("user_accept_rules", TuyaCommunitySDK.getCommunityUserInstance().getUser().getUid());
        TuyaSdk.getEventBus().post(new FaceDetectionSuccessModel());
        Intent intent = new Intent(this, NotOpenFaceServiceActivity.class);
        intent.putExtra("is_member",isMember);
        intent.putExtra("roomuser_id",roomUserId);
        ActivityNavigator.navigate(this, intent, 0, true);
    }

    @Override
    public void onRequestError(String error) {
        ToastUtils.showToast(OpenedFaceServiceActivity.this, error);
    }

    private void choosePhoto() {
        picManager.choosePic(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicChosen(final File f) {
                // Enters the checking state: the content is hidden, the title changes and the back
                // icon is set to GONE.
                hideContent();
                setTitle(getString(R.string.ty_community_face_checking_tips));
                backIcon.setVisibility(View.GONE);
                // The delayed loading dialog and upload are scheduled only when the presenter's
                // uid is non-empty.
                if (!TextUtils.isEmpty(facePresenter.getUid())) {
                    contentLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtils.showLoading(OpenedFaceServiceActivity.this,
                                    getString(R.string.ty_community_face_checking_tips) + "..");
                            facePresenter.uploadFace(f.getAbsolutePath());
                        }
                    }, 50);
                }
            }

            @Override
            public void onChooseCanceled() {

            }
        });
    }

    /**
     * Confirming sends the member stop request with the home id and roomUserId, or the user stop
     * request with the home id and uid. The result comes back through onServiceClosed or
     * onRequestError.
     */
    public void showStopDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.community_dialog_text, null);
        FamilyDialogUtils.showCustomDialog(this, getResources().getString(R.string.ty_community_face_service_stop_face_title),
                "", false, getResources().getString(R.string.ty_community_face_disable),
                getResources().getString(R.string.action_cancel),
                getResources().getColor(R.color.color_576B95), getResources().getColor(R.color.black), false, false, false, false,
                customView, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        if(isMember){
                            facePresenter.stopMemberFace(facePresenter.getHomeId(),roomUserId);
                        }else {
                            facePresenter.stopUserFace(facePresenter.getHomeId(),facePresenter.getUid());
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });

    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class's onDestroy runs.
        if (facePresenter!=null){
            facePresenter.onDestroy();
        }
        super.onDestroy();
    }
}
