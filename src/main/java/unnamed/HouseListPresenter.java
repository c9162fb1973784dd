/*
 * Loads the user's houses, keeps the domain list for clicks and gives the view mapped view models
 * in the same order, so one position indexes both. It registers with the home SDK when constructed
 * and reloads on each add, remove or info change, and onDestroy must be called to unregister it.
 * Delete and move-out go through one operate helper, whose result the view shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.community.family.management.view.view.IHouseListView;
import com.tuya.community.house.certification.HouseCertificationActivity;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

/**
 * The user's houses: opens one by its status, moves out of or deletes one, and reloads whenever the
 * home SDK reports a house added, removed or changed.
 */
public class HouseListPresenter extends HomeChangeListenerAdapter {
    private final IHouseListView view;
    private final HouseRemoteSource source = new HouseRemoteSource();
    /**
     * Set only by a successful load. Clicks index into it, so they rely on the view showing this
     * same list.
     */
    private List<House> houses;

    public HouseListPresenter(IHouseListView view) {
        this.view = view;
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(this);
    }

    public void loadData() {
        view.showLoading();
        // refresh hides a loading indicator but never shows one, so only loadData puts it up.
        refresh();
    }

    public void refresh() {
        source.getHouses("house.list", new ICommunityFamilyResultCallback<List<House>>() {
            @Override
            public void onSuccess(List<House> result) {
                houses = result;
                view.hideLoading();
                view.showHouses(new HouseViewMapper(AppContext.getContext()).toViewModels(result));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure the list stays as it was and no error is shown.
                view.hideLoading();
            }
        });
    }

    /** A house moved in to opens its members; a pending or rejected application its audit status. */
    public void onItemClick(int position) {
        House house = houses.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_house", house);
        if (house.getStatus() == HouseStatus.MOVE_IN) {
            view.navigateToMembers(bundle);
        } else if (house.getStatus() != HouseStatus.MOVE_OUT) {
            view.navigateToAuditStatus(bundle);
        }
    }

    /** An owner with other members must hand the house on before moving out. */
    public void onMenuItemClick(int position) {
        House house = houses.get(position);
        if (house.getStatus() != HouseStatus.MOVE_IN) {
            view.showDeleteDialog(house);
        } else if (house.getRole() == MemberRole.OWNER && house.getMemberCount() > 1) {
            view.showMoveOutAlert();
        } else {
            view.showMoveOutDialog(house);
        }
    }

    public void addHouse(Activity activity) {
        // The request code 256 comes back with the certification screen's result.
        activity.startActivityForResult(new Intent(activity, HouseCertificationActivity.class), 256);
    }

    public void deleteHouse(House house) {
        operate("house.delete", house);
    }

    public void moveOutHouse(House house) {
        operate("house.moveout", house);
    }

    private void operate(final String operation, House house) {
        source.operate(operation, house, new ICommunityFamilyResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Success is folded into the error path with a null message, so errorMsg == null
                // below means the call succeeded.
                onError(null, null);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The operation name alone picks which result the view shows.
                if (operation.equals("house.delete")) {
                    view.showDeleteResult(errorMsg == null, errorMsg);
                } else {
                    view.showMoveOutResult(errorMsg == null, errorMsg);
                }
            }
        });
    }

    @Override
    public void onHomeAdded(long homeId) {
        refresh();
    }

    @Override
    public void onHomeRemoved(long homeId) {
        refresh();
    }

    @Override
    public void onHomeInfoChanged(long homeId) {
        refresh();
    }

    public void onDestroy() {
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(this);
    }
}
