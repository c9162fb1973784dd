/*
 * Loads the signed-in member and the member being viewed from HouseMemberRemoteSource, then turns
 * the view's clicks into role, transfer, remove, pass, reject and invite calls on that source.
 * initData must run first, since every request uses the house and room user id it reads from the
 * intent. The click handlers read clicked and operator, so they need refresh to have finished at
 * least once. Every callback reports failure by showing the error message as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.community.family.management.view.view.IHouseMemberDetailView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.face.service.activity.NotOpenFaceServiceActivity;
import com.tuya.smart.face.service.activity.OpenedFaceServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One member of a house (clicked) as the signed-in user (operator) sees them, and the actions the
 * operator's role allows on them.
 */
public class MemberDetailPresenter {
    private final IHouseMemberDetailView view;
    private final HouseMemberRemoteSource source = new HouseMemberRemoteSource();
    private House house;
    private String roomUserId;
    private HouseMember operator;
    private HouseMember clicked;

    public MemberDetailPresenter(IHouseMemberDetailView view) {
        this.view = view;
    }

    public void initData(Intent intent) {
        house = intent.getParcelableExtra("param_house");
        roomUserId = intent.getStringExtra("param_room_user_id");
        refresh();
    }

    public void refresh() {
        // The first request passes a null id and its result is kept as the operator; only then is
        // the viewed member requested, so operator is set when the view is filled.
        source.getMember(house, null, new Result<HouseMember>() {
            @Override
            public void onSuccess(HouseMember self) {
                operator = self;
                source.getMember(house, roomUserId, new Result<HouseMember>() {
                    @Override
                    public void onSuccess(HouseMember member) {
                        clicked = member;
                        // The last argument tells the view whether the viewed member is the
                        // operator, by comparing uids.
                        view.showMemberInfo(new HouseMemberViewMapper().toViewModel(member, false), member, operator,
                                TextUtils.equals(member.getUid(), operator.getUid()));
                    }
                });
            }
        });
    }

    public void onRoleClick() {
        if (MemberUtils.canChangeRole(clicked, operator)) {
            List<MemberRole> roles = new ArrayList<>();
            // Only roles with a value strictly below the operator's are offered: an OWNER (2) gets
            // ADMIN, MEMBER and CUSTOM, an ADMIN (1) only MEMBER and CUSTOM.
            for (MemberRole role : new MemberRole[]{MemberRole.ADMIN, MemberRole.MEMBER, MemberRole.CUSTOM}) {
                if (role.getValue() < operator.getRole().getValue()) {
                    roles.add(role);
                }
            }
            view.showPermissionDialog(roles, clicked);
        }
    }

    public void changeRole(int roleValue, HouseMember member) {
        operate("role", member, roleValue, false);
    }

    public void onFaceServiceClick(Activity activity) {
        // The screen opened depends on whether the viewed member already has face service open;
        // clicked must be loaded, or this throws.
        Intent intent = new Intent(activity, clicked.isFaceOpened() ? OpenedFaceServiceActivity.class : NotOpenFaceServiceActivity.class);
        intent.putExtra("is_member", true);
        intent.putExtra("roomuser_id", clicked.getRoomUserId());
        activity.startActivity(intent);
    }

    public void onTransferClick() {
        view.showTransferDialog(clicked);
    }

    public void transferOwner(HouseMember member) {
        operate("transfer", member, 0, false);
    }

    public void onRemoveClick() {
        view.showRemoveDialog(clicked);
    }

    public void removeMember(HouseMember member) {
        operate("remove", member, 0, true);
    }

    public void onPassClick() {
        operate("pass", clicked, 0, false);
    }

    public void onRejectClick() {
        view.showRejectDialog(house, clicked);
    }

    public void rejectMember(House house, HouseMember member) {
        operate("reject", member, 0, true);
    }

    public void onInviteAgainClick() {
        operate("invite", clicked, 0, false);
    }

    /** A member removed or rejected leaves the screen; any other change shows again. */
    private void operate(final String operation, HouseMember member, int role, final boolean gone) {
        // operation is the action name sent to the source; role matters only for "role" and is 0
        // otherwise.
        source.operate(operation, house, member, role, new Result<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Only a passed audit shows a toast of its own before the screen updates.
                if ("pass".equals(operation)) {
                    view.showAuditPassToast();
                }
                if (gone) {
                    view.finish();
                } else {
                    refresh();
                }
            }
        });
    }

    public void onDestroy() {
        source.onDestroy();
    }

    private abstract class Result<T> implements ICommunityFamilyResultCallback<T> {
        @Override
        public void onError(String errorCode, String errorMsg) {
            view.showToast(errorMsg);
        }
    }
}
