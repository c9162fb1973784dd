/*
 * Shows the face-service page for a user or household member with no face enrolled, and starts
 * enrollment from here. A photo can only be picked after the current user accepts the rules
 * dialog; acceptance is remembered by storing the user's uid under "user_accept_rules", and each
 * entry point compares that stored value with the current uid. A chosen photo switches the page to
 * a checking state and goes to the presenter for upload. The presenter answers through
 * onFaceUploaded, which submits a member or user face, and then through onFaceDetectionResult,
 * which opens OpenedFaceServiceActivity with the outcome; either error callback restores the page.
 */
package com.tuya.smart.face.service.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.face.service.callback.IDataChooseCallback;
import com.tuya.smart.face.service.view.INotOpenFaceServiceView;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.ActivityNavigator;
import unnamed.LoadingDialogUtils;
import unnamed.NotOpenFacePresenter;
import unnamed.R;
import unnamed.RulesDialogHelper;
import unnamed.SpanTextHelper;
import unnamed.ToastUtils;

public class NotOpenFaceServiceActivity extends BaseActivity implements INotOpenFaceServiceView {
    private NotOpenFacePresenter facePresenter;
    private ChoosePicManager picManager;

    private TextView tipText;
    private TextView uploadButton;
    private TextView rulesText;
    private RelativeLayout contentLayout;

    private Dialog rulesDialog;
    private Dialog confirmDialog;
    private ImageView backIcon;

    /**
     * Room user id from the launching intent; it is sent with a member submission and forwarded to
     * the result page.
     */
    private String roomUserId;
    /**
     * True when the page serves a household member rather than the signed-in user; it picks the
     * tip text and the submit call, and it is forwarded to the result page.
     */
    private boolean isMember;
    /**
     * Signed-in user, read once at creation; when it is null, the entry rules prompt, the rules
     * link and the upload button all do nothing.
     */
    private CommunityUser communityUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_not_open_face_service);
        // Extras must be read before initViews, which checks isMember. initData runs last because
        // it fills rulesText and checks communityUser, both set by the earlier steps.
        readIntentExtras();
        initViews();
        bindUploadButton();
        initData();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        isMember = intent.getBooleanExtra("is_member", false);
        roomUserId = intent.getStringExtra("roomuser_id");
        communityUser = TuyaCommunitySDK.getCommunityUserInstance().getUser();
    }
    private void initViews() {
        picManager = new ChoosePicManager(this);
        tipText = findViewById(R.id.tv_face_upload_tip);
        uploadButton = findViewById(R.id.tv_upload_btn);
        rulesText = findViewById(R.id.tv_face_rules);
        contentLayout = findViewById(R.id.rl_content);
        // Members get their own tip; otherwise the layout's default text stays.
        if(isMember){
            tipText.setText(getResources().getString(R.string.ty_community_face_service_success_tips_member));
        }

        initToolbar();
        // The returned icon is kept so the checking state can hide it and the error callbacks can
        // show it again.
        backIcon = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                onBackPressed();
            }
        });
        hideTitleBarLine();
        setTitle(getString(R.string.ty_community_personal_face));

    }

    private void initData() {
        facePresenter = new NotOpenFacePresenter(this, this);
        setRulesText(rulesText);
        // The rules dialog opens on entry only when the stored uid differs from the current one,
        // for example on a first visit or after another account accepted on this device. Passing
        // false means accepting here does not go on to photo picking.
        if (null!=communityUser &&  !TextUtils.equals(PreferencesUtil.getString("user_accept_rules"), communityUser.getUid())) {
            showRulesDialog(communityUser.getUid(), false);
        }
    }

    /**
     * Builds the line as the view text, a space, then the rules title as a clickable span, both at
     * size 12 in the same grey. Tapping the span shows the rules dialog if the current user has
     * not accepted yet, or the confirm dialog if they have.
     */
    public void setRulesText(TextView rulesText) {
        String rule = getResources().getString(R.string.ty_community_face_sefvice_rules_title);
        String str = getResources().getString(R.string.ty_community_face_service_view);
        // Uses the text's own grey as the highlight colour.
        rulesText.setHighlightColor(getResources().getColor(R.color.color_666666));

        SpanTextHelper spanTextHelper = new SpanTextHelper();
        spanTextHelper.appendText(this, str + " ", 12, ContextCompat.getColor(this,R.color.color_666666));
        spanTextHelper.appendClickable(this, rule,
                12, ContextCompat.getColor(this, R.color.color_666666), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (null != communityUser) {
                            if (!TextUtils.equals(PreferencesUtil.getString("user_accept_rules"), communityUser.getUid())) {
                                showRulesDialog(communityUser.getUid(), false);
                            } else {
                                showConfirmDialog();
                            }
                        }
                    }
                });

        spanTextHelper.applyTo(rulesText);
    }
    private void bindUploadButton() {
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (null != communityUser) {
                    // Passing true makes accepting the rules continue straight into photo picking,
                    // so the user does not have to tap upload a second time.
                    if (!TextUtils.equals(PreferencesUtil.getString("user_accept_rules"), communityUser.getUid())) {
                        showRulesDialog(communityUser.getUid(), true);
                    } else {
                        choosePhoto();
                    }
                }
            }
        });
    }

    /**
     * The callbacks read the rulesDialog field to dismiss it, so the field must be assigned before
     * any button is pressed. Confirm records uid as the accepted user. Cancel leaves the
     * preference unchanged, so the next tap prompts again.
     */
    public void showRulesDialog(final String uid, final boolean choose) {
        rulesDialog = RulesDialogHelper.createRulesDialog(NotOpenFaceServiceActivity.this, new IDataChooseCallback() {
            @Override
            public void onConfirm() {
                rulesDialog.dismiss();
                PreferencesUtil.set("user_accept_rules", uid);
                if(choose){
                    choosePhoto();
                }
            }

            @Override
            public void onCancel() {
                rulesDialog.dismiss();
            }
        });
        rulesDialog.show();
    }

    /**
     * Reached only from the rules link after acceptance; both buttons just dismiss it and change
     * no state.
     */
    public void showConfirmDialog() {
        confirmDialog = RulesDialogHelper.createConfirmDialog(NotOpenFaceServiceActivity.this, new IDataChooseCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void choosePhoto() {
        picManager.choosePic(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicChosen(final File f) {
                // Enters the checking state: the back icon and content are hidden and the title
                // changes. showUploadError and showDetectError undo all three.
                backIcon.setVisibility(View.INVISIBLE);
                setTitle(getString(R.string.ty_community_face_checking_tips));
                hideContent();
                // The loading dialog and upload are posted to run 50 ms later on the UI thread,
                // after the view changes above.
                contentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogUtils.showLoading(NotOpenFaceServiceActivity.this,
                                getString(R.string.ty_community_face_checking_tips) + "..");
                        facePresenter.uploadFace(f.getAbsolutePath());
                    }
                }, 50);
            }

            @Override
            public void onChooseCanceled() {

            }
        });
    }
    /**
     * Receives the uploaded path. A member face is submitted with the home id, the path and
     * roomUserId; otherwise the path is submitted with the presenter's uid. The loading dialog
     * stays open until the detection result or error callback dismisses it.
     */
    @Override
    public void onFaceUploaded(String path) {
        if(isMember){
            facePresenter.submitMemberFace(facePresenter.getHomeId(), path,roomUserId);
        }else {
            facePresenter.submitFace(path, facePresenter.getUid());
        }
    }

    @Override
    public void showUploadError(String error) {
        LoadingDialogUtils.dismissLoading();
        contentLayout.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        backIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(NotOpenFaceServiceActivity.this, error);
    }

    /**
     * Posts FaceDetectionSuccessModel on the event bus for every outcome, then opens the result
     * page. A non-empty msg means failure: msg "blurry" gives is_succes false and error_msg
     * "blurry". An empty or null msg gives is_succes true.
     */
    @Override
    public void onFaceDetectionResult(String msg) {
        TuyaSdk.getEventBus().post(new FaceDetectionSuccessModel());
        LoadingDialogUtils.dismissLoading();
        Intent intent = new Intent(this, OpenedFaceServiceActivity.class);
        intent.putExtra("is_member",isMember);
        intent.putExtra("roomuser_id",roomUserId);
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("is_succes", false);
            intent.putExtra("error_msg", msg);
        } else {
            intent.putExtra("is_succes", true);
        }
        ActivityNavigator.navigate(this, intent, 0, true);
    }

    @Override
    public void showDetectError(String error) {
        LoadingDialogUtils.dismissLoading();
        contentLayout.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        backIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(NotOpenFaceServiceActivity.this, error);
    }

    /**
     * Changes visibility only when the content is currently visible.
     */
    public void hideContent() {
        if (contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (facePresenter != null) {
            facePresenter.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so picManager can deliver the picked file to the listener
        // registered in choosePhoto.
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Also runs from the toolbar back icon; it finishes the page directly.
        finish();
    }

    @Override
    public String getPageName() {
        return "FaceDetectionActivity";
    }
}
