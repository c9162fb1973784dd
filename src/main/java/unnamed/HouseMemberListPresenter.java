/*
 * Keeps a house and a list status, loads that list's members and maps them for the view, flagging
 * them as applications when status is 1. init must run first: it sets the house and status, shows
 * loading, loads, and only then registers for home changes. release or onDestroy unregisters and
 * releases the source. Member actions go through operate, which posts to the cloud and leaves
 * reloading to onHomeInfoChanged.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.community.family.management.view.view.IHouseMemberListView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

/**
 * The members (status 0) or the applications (status 1) of a house, and what an owner or
 * administrator does with them. The list reloads whenever the home SDK reports a house changed, as
 * every change of a house's members is.
 */
public class HouseMemberListPresenter extends HomeChangeListenerAdapter {
    private final IHouseMemberListView view;
    private final HouseMemberRemoteSource source = new HouseMemberRemoteSource();
    private House house;
    private int status;
    /**
     * In the same order as the view's rows, so positions index it; it stays null until the first
     * load succeeds.
     */
    private List<HouseMember> members;

    public HouseMemberListPresenter(IHouseMemberListView view) {
        this.view = view;
    }

    public void init(int status, House house) {
        this.status = status;
        this.house = house;
        view.showLoading();
        load();
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(this);
    }

    private void load() {
        source.getMembers(house, status, new ICommunityFamilyResultCallback<List<HouseMember>>() {
            @Override
            public void onSuccess(List<HouseMember> result) {
                // members is replaced before mapping, so the next click indexes the rows now
                // shown.
                members = result;
                view.hideLoading();
                view.showMembers(new HouseMemberViewMapper().toViewModels(result, status == 1));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                view.hideLoading();
                view.showErrorDialog(errorMsg);
            }
        });
    }

    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_house", house);
        bundle.putString("param_room_user_id", members.get(position).getRoomUserId());
        view.navigateToDetail(bundle);
    }

    /** Only an owner or administrator acts on members: anyone else is told so and the menu closes. */
    public void onSwipeMenuOpen(int position, int status) {
        // Owners and administrators fall through with no action, and their menu stays open.
        if (house.getRole() != MemberRole.OWNER && house.getRole() != MemberRole.ADMIN) {
            view.showHint(AppContext.getContext().getString(R.string.family_member_no_permission));
            view.refreshDelayed(500);
        }
    }

    public void onSwipeMenuItemClick(int position, int status) {
        HouseMember member = members.get(position);
        // Only an approved member on the member list (status 0) is offered a move-out; an
        // application, or anything on status 1, gets the delete wording. Either way the
        // confirmation ends in operateMember.
        boolean moveOut = status == 0 && member.getAuditStatus() == HouseAuditState.SUCCESS;
        view.showConfirmOperateDialog(AppContext.getContext().getString(moveOut ? R.string.family_member_move_out_confirm
                        : R.string.family_member_delete_confirm, member.getName()),
                AppContext.getContext().getString(moveOut ? R.string.ty_family_move_out : R.string.ty_delete), position, member);
    }

    public void onAuditPass(int position) {
        // Approval is sent at once, with no confirmation dialog.
        operate("pass", members.get(position));
    }

    public void onAuditReject(int position) {
        view.showRejectDialog(house, members.get(position));
    }

    public void operateMember(int position, HouseMember member) {
        operate("remove", member);
    }

    public void rejectMember(House house, HouseMember member) {
        operate("reject", member);
    }

    private void operate(final String operation, HouseMember member) {
        // This presenter always posts the role as 0.
        source.operate(operation, house, member, 0, new ICommunityFamilyResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Only approval gets a toast; the updated list arrives through onHomeInfoChanged,
                // not from here.
                if (operation.equals("pass")) {
                    view.showAuditPassToast();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Any failed operation shows the server's message in a dialog and leaves the list
                // unchanged.
                view.showErrorDialog(errorMsg);
            }
        });
    }

    @Override
    public void onHomeInfoChanged(long homeId) {
        // Reloads without the loading indicator.
        load();
    }

    public void release() {
        source.onDestroy();
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(this);
    }

    public void onDestroy() {
        release();
    }
}
