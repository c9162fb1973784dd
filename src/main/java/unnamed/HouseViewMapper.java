/*
 * Builds HouseViewModel objects from House objects, copying fields and adding two derived strings.
 * The status text comes from string resources for the four house statuses. A member count text is
 * added only for moved-in houses. Resources are read through the context given to the constructor,
 * which must be non-null whenever a house has a status.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.management.domain.House;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类HouseViewMapper 能将房屋实体类转换为界面实体类.
 */

public class HouseViewMapper {

    /**
     * Supplied by the caller and used only to read resource strings.
     */
    private Context context;

    public HouseViewMapper(Context context) {
        this.context = context;
    }

    /**
     * Throws on a null house. Display strings are derived from getStatus() and getMemberCount().
     */
    public HouseViewModel toViewModel(House house) {
        if (house == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseViewModel viewModel = new HouseViewModel();
        viewModel.setBuildingName(house.getOriginId());
        viewModel.setCommunityName(house.getCommunityName());
        viewModel.setCommunityId(house.getCommunityId());
        viewModel.setHouseName(house.getHouseName());
        viewModel.setCreateTime(house.getHomeId());
        viewModel.setHouseId(house.getHouseId());
        viewModel.setHouseStatus(house.getStatus());
        viewModel.setAddress(house.getAddress());
        viewModel.setUnitInfo(house.getUnitInfo());
        viewModel.setOwned(house.isGuestHouse());
        // A null status leaves both statusText and memberCountText null, because it can never
        // equal MOVE_IN below.
        if (house.getStatus() != null) {
            String statusText = null;
            switch (house.getStatus()) {
                case FAILED:
                    statusText = context.getResources().getString(R.string.tv_family_audit_reject);
                    break;
                case PENDING:
                    statusText = context.getResources().getString(R.string.tv_family_wait_audit);
                    break;
                case MOVE_IN:
                    statusText = context.getResources().getString(R.string.ty_family_moved_in);
                    break;
                case MOVE_OUT:
                    statusText = context.getResources().getString(R.string.ty_family_moved_out);
                    break;
            }
            viewModel.setStatusText(statusText);
        }
        // The count is shown only for moved-in houses with a positive count. With a member count of 3 the text
        // is "｜ 3" followed by the member-number tip string.
        if (house.getStatus() == HouseStatus.MOVE_IN && house.getMemberCount() > 0) {
            String memberCountText = "｜ " + house.getMemberCount() + context.getResources().getString(R.string.ty_family_member_number_tip);
            viewModel.setMemberCountText(memberCountText);
        }
        return viewModel;
    }

    /**
     * Null or empty input gives the immutable empty list. Otherwise each house is mapped in order,
     * and a null element throws.
     */
    public List<HouseViewModel> toViewModels(List<House> houses) {
        List<HouseViewModel> viewModels;
        if (houses == null || houses.isEmpty()) {
            viewModels = Collections.emptyList();
        } else {
            viewModels = new ArrayList<>();
            for (House item : houses) {
                viewModels.add(toViewModel(item));
            }
        }
        return viewModels;
    }
}
