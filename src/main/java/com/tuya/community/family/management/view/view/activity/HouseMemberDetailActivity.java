/*
 * Shows one house member's profile and, depending on the viewing operator's role and the member's
 * audit state, the actions that operator may take: audit, role change, face service, owner
 * transfer, removal and re-invite. MemberDetailPresenter reads the intent in initData and calls
 * showMemberInfo. Every click goes through the single onClick to the presenter, which answers with
 * show*Dialog callbacks. The activity registers on the SDK event bus in onCreate and unregisters
 * in onDestroy. While registered, a face-detection success event makes the presenter reload.
 * Activity results are handed to a ChoosePicManager.
 */
package com.tuya.community.family.management.view.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.view.IHouseMemberDetailView;
import com.tuya.community.family.management.view.widget.LightItem;
import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.BaseActivity;
import unnamed.HouseAuditState;
import unnamed.HouseMemberViewModel;
import unnamed.LoadingDialogUtils;
import unnamed.MemberRole;
import unnamed.R;
import unnamed.DialogBuilder;
import unnamed.DialogContentView;
import unnamed.MemberDetailPresenter;
import unnamed.MemberUtils;
import unnamed.DialogTitleView;

public class HouseMemberDetailActivity extends BaseActivity implements View.OnClickListener, IHouseMemberDetailView {

    private SimpleDraweeView avatarView;
    private LightItem nameItem;
    private LightItem sexItem;
    private LightItem mobileItem;
    private LightItem userTypeItem;
    private LightItem familyRoleItem;
    private LightItem faceServiceItem;
    private RelativeLayout auditLayout;
    private Button passButton;
    private Button rejectButton;
    private TextView inviteAgainText;
    private TextView transferText;
    private TextView removeMemberText;

    private MemberDetailPresenter presenter;
    /**
     * Kept in a field so the radio listener can dismiss the dialog once a role is picked.
     */
    private Dialog permissionDialog;
    private ChoosePicManager picManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_management_activity_member_detail);
        // Registration comes before the presenter exists, so onEvent has to check the presenter
        // for null.
        TuyaSdk.getEventBus().register(this);
        setupToolbar();
        initViews();
        initPresenter();
        bindListeners();
    }

    private void setupToolbar() {
        initToolbar();
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_family_member_detail);
    }

    private void initViews() {
        avatarView = findViewById(R.id.iv_avatar);
        nameItem = findViewById(R.id.ll_member_name);
        sexItem = findViewById(R.id.ll_member_sex);
        mobileItem = findViewById(R.id.ll_member_mobile);
        userTypeItem = findViewById(R.id.ll_member_user_type);
        familyRoleItem = findViewById(R.id.ll_family_role);
        faceServiceItem = findViewById(R.id.ll_face_service);
        auditLayout = findViewById(R.id.rl_audit);
        passButton = findViewById(R.id.btn_audit_pass);
        rejectButton = findViewById(R.id.btn_audit_reject);
        inviteAgainText = findViewById(R.id.tv_invite_again);
        transferText = findViewById(R.id.tv_transfer_intelligence_family_privilege);
        removeMemberText = findViewById(R.id.tv_remove_member);
    }

    private void initPresenter() {
        presenter = new MemberDetailPresenter(this);
        // Data comes from the launching intent; initData is what triggers the first
        // showMemberInfo.
        presenter.initData(getIntent());
        // The picture manager is created after initData, so onActivityResult relies on it having
        // been created during onCreate.
        picManager = new ChoosePicManager(this);
    }

    private void bindListeners() {
        // The activity itself is the listener for all seven controls; onClick tells them apart by
        // identity.
        ClickUtils.setOnClickListener(rejectButton, this);
        ClickUtils.setOnClickListener(passButton, this);
        ClickUtils.setOnClickListener(familyRoleItem, this);
        ClickUtils.setOnClickListener(faceServiceItem, this);
        ClickUtils.setOnClickListener(transferText, this);
        ClickUtils.setOnClickListener(inviteAgainText, this);
        ClickUtils.setOnClickListener(removeMemberText, this);
    }

    @Override
    public void showMemberInfo(HouseMemberViewModel member, HouseMember clicked, HouseMember operator, boolean isCurrentSetting) {
        // An empty or null head picture falls back to the default avatar drawable.
        if (!TextUtils.isEmpty(member.getHeadPic())) {
            avatarView.setImageURI(member.getHeadPic());
        } else {
            avatarView.setImageResource(R.drawable.family_management_ic_owner_avatar_default);
        }
        nameItem.setExtra(member.getNickName());
        // Every field starts read-only; only the role item can become editable, further down, when
        // canChangeRole allows it.
        nameItem.setReadOnly();
        sexItem.setExtra(member.getSexText());
        sexItem.setReadOnly();
        mobileItem.setExtra(member.getMobile());
        mobileItem.setReadOnly();
        userTypeItem.setExtra(member.getUserTypeCode());
        userTypeItem.setReadOnly();
        familyRoleItem.setExtra(member.getRoleText());
        familyRoleItem.setReadOnly();
        // With no operator, or when isCurrentSetting is set, the screen is view-only: all action
        // views are hidden. The face service item is not touched on this path, so it keeps its
        // current visibility.
        if (operator == null || isCurrentSetting) {
            transferText.setVisibility(View.GONE);
            removeMemberText.setVisibility(View.GONE);
            inviteAgainText.setVisibility(View.GONE);
            auditLayout.setVisibility(View.GONE);
            return;
        }

        //当前用户可修改对方角色时，家庭角色项可编辑
        if (MemberUtils.canChangeRole(clicked, operator)) {
            familyRoleItem.setEditable();
        }

        //家主可向审核通过的其他成员转让身份
        boolean isOwner = operator.getRole() == MemberRole.OWNER;
        boolean isCurrent = TextUtils.equals(member.getUid(), operator.getUid());
        // The transfer action needs four things at once: the operator is the owner, the member is
        // someone else, the member has an account, and the member's audit status is SUCCESS. For
        // example, an owner viewing their own entry never sees it.
        transferText.setVisibility(!isCurrent && isOwner && clicked.hasAccount() && clicked.getAuditStatus() == HouseAuditState.SUCCESS ? View.VISIBLE : View.GONE);
        boolean hasPermission = operator.hasManagePermission();
        // Only an owner or administrator removes a member, or invites an expired one again.
        removeMemberText.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        inviteAgainText.setVisibility(hasPermission && clicked.isExpired() ? View.VISIBLE : View.GONE);
        boolean isAuditSuccess = clicked.getAuditStatus() == HouseAuditState.SUCCESS;
        // Face service is shown only to operators with manage permission, and only for members
        // whose audit has passed. The label and colour show whether face recognition is on.
        if (hasPermission && isAuditSuccess) {
            faceServiceItem.setVisibility(View.VISIBLE);
            boolean isFaceOpened = clicked.isFaceOpened();
            if (!isFaceOpened) {
                faceServiceItem.setExtra(getResources().getString(R.string.ty_community_member_face_not_open));
                faceServiceItem.setExtraColor(getResources().getColor(R.color.family_management_face_service_pending));
            } else {
                faceServiceItem.setExtra(getResources().getString(R.string.ty_community_member_face_open_success));
                faceServiceItem.setExtraColor(getResources().getColor(R.color.family_management_face_service_pass));
            }
        } else {
            faceServiceItem.setVisibility(View.GONE);
        }

        //成员待审核时显示审核按钮
        if (hasPermission && clicked.getAuditStatus() == HouseAuditState.PENDING && !clicked.isExpired()) {
            auditLayout.setVisibility(View.VISIBLE);
        } else {
            auditLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPermissionDialog(List<MemberRole> roles, final HouseMember clicked) {
        if (roles != null && clicked != null) {
            // One radio item is built per role, holding the role's integer value as its data, so
            // the checked item maps straight back to a role.
            List<LinearRadioGroupView.RadioItem<Integer>> data = new ArrayList<>(roles.size());
            // If the member's current role is not in the list, the first item stays checked.
            int selectIndex = 0;
            for (int i = 0; i < roles.size(); i++) {
                LinearRadioGroupView.RadioItem<Integer> permissionItem = new LinearRadioGroupView.RadioItem<>();
                permissionItem.setTitle(MemberUtils.getRoleName(roles.get(i)));
                permissionItem.setData(roles.get(i).getValue());
                permissionItem.setContent(MemberUtils.getRoleName(roles.get(i)));
                permissionItem.setEnabled(true);
                data.add(permissionItem);
                if (roles.get(i) == clicked.getRole()) {
                    selectIndex = i;
                }
            }

            LinearRadioGroupView<Integer> view = new LinearRadioGroupView<>(this);
            view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_28));
            view.setDataAndCheck("", data, selectIndex);
            view.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
                @Override
                public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> item, int needToCheckIndex) {
                    // The dialog is closed first, whatever role was picked.
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }

                    int permission = item.getData();
                    // Choosing the role the member already holds sends no request; only a
                    // different value calls changeRole.
                    if (permission != clicked.getRole().getValue()) {
                        presenter.changeRole(permission, clicked);
                    }
                }

                @Override
                public void onNothingChecked() {
                }
            });

            // The dialog has no footer buttons, so the only ways out are picking a role, pressing
            // back or touching outside.
            permissionDialog = DialogBuilder.Builder.create().setTitleView(
                    new DialogTitleView(this, getString(R.string.ty_family_permission_setting))).setContentView(
                    new DialogContentView(this, view)).setCancelable(true).setCanceledOnTouchOutside(true).setShowFooter(false).build().show(this);
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v == rejectButton) {
            presenter.onRejectClick();
        } else if (v == passButton) {
            presenter.onPassClick();
        } else if (v == familyRoleItem) {
            presenter.onRoleClick();
        } else if (v == faceServiceItem) {
            // The face service flow gets the activity so the presenter can launch screens from it.
            presenter.onFaceServiceClick(this);
        } else if (v == transferText) {
            presenter.onTransferClick();
        } else if (v == removeMemberText) {
            presenter.onRemoveClick();
        } else if (v == inviteAgainText) {
            presenter.onInviteAgainClick();
        }
    }

    @Override
    public void showTransferDialog(final HouseMember member) {
        // A null member shows no dialog.
        if (member == null) {
            return;
        }

        FamilyDialogUtils.showConfirmAndCancelDialog(
                this,
                String.format(getString(R.string.family_transfer_family_owner_to_confirm_tips), member.getName()),
                null,
                getString(R.string.ty_confirm),
                getString(R.string.cancel),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object context) {
                        presenter.transferOwner(member);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object context) {
                        return true;
                    }
                }
        );
    }

    @Override
    public void showRemoveDialog(final HouseMember member) {
        // The owner cannot be removed. For an owner, an information dialog with an empty confirm
        // handler is shown instead, and no request is made.
        if (member.getRole() == MemberRole.OWNER) {
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.ty_family_can_not_remove_owner_member_title),
                    getString(R.string.ty_family_can_not_remove_owner_member_tip), new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
        } else {
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.sure_delete_member),
                    getString(R.string.delete_member_msg), getString(R.string.ty_confirm), getString(R.string.ty_cancel), true,
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object object) {
                            // The removal is sent only when the user confirms; cancelling sends
                            // nothing.
                            presenter.removeMember(member);
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object object) {
                            return true;
                        }
                    });
        }
    }

    @Override
    public void showRejectDialog(final House house, final HouseMember member) {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getResources().getString(R.string.ty_family_alert_reject_title),
                null,
                getResources().getString(R.string.ty_confirm),
                getResources().getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Both the house and the member are passed, because the rejection applies
                        // to that member's request for that house.
                        presenter.rejectMember(house, member);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    public void showAuditPassToast() {
        LoadingDialogUtils.showSuccessToast(this, R.string.ty_family_audit_pass);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without filtering; the picture manager decides which request
        // codes it handles.
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so events stop reaching this
        // activity once it is destroyed.
        TuyaSdk.getEventBus().unregister(this);
        presenter.onDestroy();
    }

    @Override
    public String getPageName() {
        return HouseMemberDetailActivity.this.getLocalClassName();
    }

    /**
     * Called by the SDK event bus when face detection succeeds. It reloads the member so the face
     * service label shows the new state. The null check covers events that arrive before
     * initPresenter runs.
     */
    public void onEvent(FaceDetectionSuccessModel faceDetection) {
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
