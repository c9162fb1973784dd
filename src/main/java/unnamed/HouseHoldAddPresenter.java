/*
 * Backs the add-member screen. It loads a community's member types, submits a new member, builds
 * role options whose enabled state depends on the current role, and shows a dialog for picking a
 * limit date. Each repository request hands its outcome straight to the view: the data on success,
 * or the error code and message on failure. The activity hosts the date picker and dialog and
 * supplies strings, and the view receives every result.
 */
package unnamed;

import android.app.Activity;

import com.tuya.community.family.management.view.view.IHouseHoldAddView;
import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.uispecs.community.picker.DatePicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类HouseHoldAddPresenter 添加成员时的Presenter
 */

public class HouseHoldAddPresenter extends BasePresenter {

    private final HouseMemberRepository memberRepository;
    /**
     * Package-visible; used as the dialog host and the string source in showLimitDatePicker.
     */
    Activity activity;
    private IHouseHoldAddView view;
    private List<MemberTypeItem> memberTypes;


    public HouseHoldAddPresenter(Activity activity, IHouseHoldAddView view) {
        this.memberTypes = new ArrayList<>();
        this.activity = activity;
        this.view = view;
        this.memberRepository = new HouseMemberRepository(new HouseMemberRemoteSource());
    }

    public void loadMemberTypes(String communityId) {
        this.memberRepository.getMemberTypes(communityId, new ICommunityFamilyResultCallback<List<MemberTypeItem>>() {


            @Override
            public void onSuccess(List<MemberTypeItem> memberTypeBeans) {
                // The list is passed on as returned, with no copy or filtering.
                view.showMemberTypes(memberTypeBeans);
            }

            @Override
            public void onError(String s, String error) {
                view.onLoadMemberTypesFailed(s, error);

            }
        });
    }

    /**
     * Every argument is copied into one request without checks. On success the view gets the
     * returned string, and on failure it gets the error code and message.
     */
    public void addMember(String name, String countryCode, String mobile, MemberGender gender, String roleName, String communityId, MemberRole role, String remark) {
        MemberAddRequest request = new MemberAddRequest();
        request.setName(name);
        request.setCountryCode(countryCode);
        request.setGender(gender);
        request.setRoleName(roleName);
        request.setRole(role);
        request.setCommunityId(communityId);
        request.setMobile(mobile);
        request.setRemark(remark);
        this.memberRepository.addMember(request, new ICommunityFamilyResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                view.onMemberAdded(s);
            }

            @Override
            public void onError(String s, String error) {
                view.onAddMemberFailed(s, error);
            }
        });
    }

    /**
     * Builds the three role options (-1, 0, 1) and flags each one according to
     * the value of the given role before handing them to the view.
     */
    public void loadRoleOptions(MemberRole memberRole) {
        List<LinearRadioGroupView.RadioItem<Integer>> radioItems = new ArrayList<>();
        radioItems.add(new LinearRadioGroupView.RadioItem<>(OptionLabelProvider.getTitle(-1), -1, OptionLabelProvider.getDescription(-1)));
        radioItems.add(new LinearRadioGroupView.RadioItem<>(OptionLabelProvider.getTitle(0), 0, OptionLabelProvider.getDescription(0)));
        radioItems.add(new LinearRadioGroupView.RadioItem<>(OptionLabelProvider.getTitle(1), 1, OptionLabelProvider.getDescription(1)));
        // A role value of 2 enables all three options. A value of 1 enables -1 and 0 and disables
        // 1. Any other value, for example 0, enables only -1.
        if (memberRole.getValue() == 2) {
            for (int i = 0; i < radioItems.size(); i++) {
                radioItems.get(i).setEnabled(true);
            }
        } else if (memberRole.getValue() == 1) {
            for (int i = 0; i < radioItems.size(); i++) {
                if (radioItems.get(i).getData() != 1) {
                    radioItems.get(i).setEnabled(true);
                } else {
                    radioItems.get(i).setEnabled(false);
                }
            }
        } else {
            for (int i = 0; i < radioItems.size(); i++) {
                if (radioItems.get(i).getData() == -1) {
                    radioItems.get(i).setEnabled(true);

                } else {
                    radioItems.get(i).setEnabled(false);
                }
            }
        }

        // The role is passed back unchanged together with the items.
        view.showRoleOptions(radioItems, memberRole);
    }


    /**
     * self is not read here; it only travels back to the view along with the chosen date.
     */
    public void showLimitDatePicker(MemberTypeItem typeItem, long limitTime, int self) {

        final DatePicker datePicker = new DatePicker(activity);
        // A positive limitTime is used as given. Zero or a negative value falls back to one
        // calendar year from now, computed with Calendar.
        if (limitTime > 0) {
            datePicker.a(limitTime);
        } else {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, 1);
            datePicker.a(instance.getTimeInMillis());
        }
        FamilyDialogUtils.showCustomDialog(activity, activity.getString(R.string.ty_community_family_choose_limit_date), datePicker.a(), activity.getString(R.string.save), activity.getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                // A picked time earlier than the current instant shows a toast and returns false
                // without reaching the view. Otherwise the view gets the time and true is
                // returned.
                if (datePicker.b() < System.currentTimeMillis()) {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.ty_community_family_limit_date_after_today));
                    return false;
                } else {
                    view.showLimitDate(typeItem, datePicker.b(), self);
                    return true;
                }
            }

            @Override
            public boolean onCancel(Object o) {
                // Cancel returns true and reports nothing to the view.
                return true;
            }
        });
    }


}
