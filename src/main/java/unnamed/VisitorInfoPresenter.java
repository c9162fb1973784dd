/*
 * Drives the invite-visitor screen. It owns the form model, the remote api and a VisitorInfoBean
 * that collects the entered values. On construction it shows a loading dialog and asks for
 * community info for the current home. Only an approved, non-default community is kept; after
 * that, owner info and car config are requested, and car config decides whether the has-car row
 * appears. View callbacks validate input, write it into visitorInfo, update the matching row and
 * re-check whether the submit button may be enabled. Submitting creates the visitor and opens the
 * QR screen with the returned visitorId.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.tuya.community.visitor.bean.CarQueryBean;
import com.tuya.community.visitor.bean.CommunityInfoBean;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemTextBean;
import com.tuya.community.visitor.bean.ItemTextSwitchBean;
import com.tuya.community.visitor.bean.OwnerInfoBean;
import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.model.IVisitorInfoModel;
import com.tuya.community.visitor.view.IVisitorInfoView;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Calendar;
import java.util.Map;

/**
 * 邀请访客PV
 *
 */
public class VisitorInfoPresenter extends BasePresenter {

    private Activity activity;
    private IVisitorInfoView view;
    private IVisitorInfoModel model;
    private VisitorApi api;
    /**
     * Sent as a string to the community query.
     */
    long homeId;
    /**
     * Null until the community query succeeds with an approved, non-default community; the records
     * screen, submission and form completion all wait on it.
     */
    private CommunityInfoBean community;
    /**
     * Collects the entered values and is passed whole to createVisitor; a start or end time of
     * zero means not yet set.
     */
    VisitorInfoBean visitorInfo;

    public VisitorInfoPresenter(Activity activity, IVisitorInfoView iVisitorInfoView) {
        super(activity);
        this.activity = activity;
        this.view = iVisitorInfoView;
        // The model posts redraw messages on mHandler, which handleMessage below receives.
        model = new VisitorInfoModel(activity, mHandler);
        visitorInfo = new VisitorInfoBean();
        api = new VisitorApi();
        AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        homeId = familyService.b();
        // Starts the chain: community first, then owner info and car config.
        loadCommunity();
    }

    private void queryOwnerInfo() {
        if (community != null) {
            // Both outcomes dismiss the loading dialog shown by loadCommunity.
            api.queryOwnerInfo(community.getCommunityId(), community.getRoomId(), new Business.ResultListener<OwnerInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, OwnerInfoBean ownerInfoBean, String s) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, OwnerInfoBean ownerInfoBean, String s) {
                    LoadingDialogUtils.dismissLoading();
                    if (ownerInfoBean != null) {
                        StringBuffer ownerInfoBuf = new StringBuffer();
                        // The owner line is name, comma, mobile, and with an empty name only the
                        // mobile remains. For example, "A" and "123" give "A,123", while "" and
                        // "123" give "123".
                        ownerInfoBuf.append(TextUtils.isEmpty(ownerInfoBean.getOwnerName()) ? "" : ownerInfoBean.getOwnerName() + ",");
                        ownerInfoBuf.append(ownerInfoBean.getOwnerMobile());
                        view.setUserInfo(ownerInfoBean.getOwnerAddress(), ownerInfoBuf.toString());
                    }
                }
            });
        }
    }

    private void queryHasCar(CommunityInfoBean communityInfoBean) {
        if (communityInfoBean != null) {
            // Only the success path changes the form: a hasCar of 1 shows the has-car row and any
            // other value hides it. Failure just logs, which leaves the list as first built,
            // without that row.
            api.queryCarConfig(communityInfoBean.getCommunityId(), new Business.ResultListener<CarQueryBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, CarQueryBean carQueryBean, String s) {
                    L.e("VisitorInfoPresenter", "[queryHasCar] " + businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, CarQueryBean carQueryBean, String s) {
                    if (carQueryBean != null) {
                        model.setHasCarShown(carQueryBean.getHasCar() == 1);
                        view.showItems(model.getItems());
                    }
                }
            });
        }
    }

    private void loadCommunity() {
        LoadingDialogUtils.showLoading(activity);
        api.queryCommunityInfo(String.valueOf(homeId), new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                // A missing, default or not-approved community prompts the user to bind a room and
                // leaves community null, so the submit button never turns on.
                if (communityInfoBean == null || communityInfoBean.isDefaultCommunity() || !communityInfoBean.isAuditStatusOk()) {
                    if (view != null) {
                        view.showBindRoomDialog();
                    }
                    LoadingDialogUtils.dismissLoading();
                } else {
                    community = communityInfoBean;
                    // Both requests run at once; the owner-info callback dismisses the loading
                    // dialog, not the car-config one.
                    queryOwnerInfo();
                    queryHasCar(communityInfoBean);
                }
            }
        });
    }

    public void openVisitorRecords() {
        // Does nothing until the community has loaded.
        if (community != null) {
            Intent intent = new Intent(activity, VisitorRecordActivity.class);
            intent.putExtra("key_community_id", community.getCommunityId());
            intent.putExtra("key_room_id", community.getRoomId());
            ActivityNavigator.openActivity(activity, intent, 0, false);
        }
    }

    public void refreshView() {
        // Shows the model's bind-room prompt as the address with an empty owner line, then draws
        // the rows.
        view.setUserInfo(model.submitVisitor(), "");
        view.showItems(model.getItems());
    }

    public void setVisitorName(String str) {
        visitorInfo.setName(str);
        // checkFormComplete runs before the row update, so the button state and the new text reach
        // the view in the redraw that setItemText posts.
        checkFormComplete();
        ItemBean visitorName = model.getItem(R.string.ty_community_visitor_name);
        if (visitorName != null) {
            model.setItemText(visitorName, str);
        }
    }

    public void setVisitorPhone(String str) {
        // An invalid number only shows a tip; the stored phone and the row keep their previous
        // value.
        if (isValidPhone(str)) {
            visitorInfo.setPhone(str);
            checkFormComplete();
            ItemBean visitorPhone = model.getItem(R.string.ty_family_member_mobile);
            if (visitorPhone != null) {
                model.setItemValue(visitorPhone, str);
            }
        } else {
            ToastUtils.showTip(activity, R.string.ty_community_visitor_phone_invalid);
        }
    }

    public boolean isValidStartTime(long time) {
        Calendar ca = Calendar.getInstance();
        // diff is the time elapsed since local midnight, so the subtraction below gives today's
        // 00:00. At 14:30:15.250, for example, diff = 50,400,000 + 1,800,000 + 15,000 + 250 =
        // 52,215,250 ms. A start earlier today is accepted; anything before today is rejected.
        long diff = ca.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000L
                + ca.get(Calendar.MINUTE) * 60 * 1000L
                + ca.get(Calendar.SECOND) * 1000L
                + ca.get(Calendar.MILLISECOND);
        if (time < (ca.getTimeInMillis() - diff)) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_start_time_bigger_current_day);
            return false;
        }
        // An end time already set must stay strictly after the start.
        if (visitorInfo.getEndTime() > 0 && time >= visitorInfo.getEndTime()) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_end_time_bigger_star);
            return false;
        }
        return true;
    }

    public void setStartTimeNow() {
        // Rounds down to the start of the current hour, e.g. 14:37:05 becomes 14:00:00.000, which
        // still passes the today check.
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        long time = ca.getTimeInMillis();
        setStartTime(time);
    }

    public void setStartTime(long time) {
        // A rejected time has already shown its toast; the bean and the row stay unchanged.
        if (!isValidStartTime(time)) {
            return;
        }
        visitorInfo.setStartTime(time);
        checkFormComplete();
        ItemBean visitorStartTime = model.getItem(R.string.ty_community_visitor_start_time);
        if (visitorStartTime != null) {
            model.setItemTitle(visitorStartTime, DateFormatUtils.format(time, "yyyy-MM-dd HH:mm"));
        }
    }

    public boolean isValidEndTime(long time) {
        // Unlike the start, the end is compared with the current instant, so it cannot lie in the
        // past; it must also be strictly after a start that is set.
        if (time < Calendar.getInstance().getTimeInMillis()) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_end_time_bigger_current);
            return false;
        }
        if (visitorInfo.getStartTime() > 0 && time <= visitorInfo.getStartTime()) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_end_time_bigger_star);
            return false;
        }
        return true;
    }

    public void setEndTime(long time) {
        if (!isValidEndTime(time)) {
            return;
        }
        visitorInfo.setEndTime(time);
        checkFormComplete();
        ItemBean visitorEndTime = model.getItem(R.string.ty_community_visitor_end_time);
        if (visitorEndTime != null) {
            // setItemHint writes the formatted time into the row's content, the same way the
            // start-time row is written.
            model.setItemHint(visitorEndTime, DateFormatUtils.format(time, "yyyy-MM-dd HH:mm"));
        }
    }

    public void setVisitorSex(Gender gender) {
        // The bean stores the gender key while the row shows its value.
        visitorInfo.setSex(gender.getKey());
        checkFormComplete();
        ItemBean visitorSex = model.getItem(R.string.ty_community_visitor_sex);
        if (visitorSex != null) {
            model.setGender(visitorSex, gender);
        }
    }

    private boolean isValidPhone(String phone) {
        // Accepts exactly 11 characters starting with "1"; the other ten characters are not
        // checked to be digits.
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
    }

    private boolean checkFormComplete() {
        // Name, sex, phone, both times and a loaded community count here; the car number and face
        // id do not. The button state is updated either way, and the result gates submission in
        // onItemClick.
        ItemBean submit = model.getItem(R.string.ty_community_visitor_generate_paper);
        if (visitorInfo != null && community != null && !TextUtils.isEmpty(visitorInfo.getName())
                && !TextUtils.isEmpty(visitorInfo.getSex())
                && visitorInfo.getStartTime() > 0 && visitorInfo.getEndTime() > 0
                && !TextUtils.isEmpty(visitorInfo.getPhone()) && submit != null) {
            model.setItemEnabled(submit, true);
            return true;
        }

        if (submit != null) {
            model.setItemEnabled(submit, false);
        }
        return false;
    }

    private boolean checkCarNumber() {
        if (!visitorInfo.isHasCar()) {
            return true;
        } else {
            // The plate pattern comes from a string resource. An empty or non-matching plate shows
            // a dialog and blocks submission, and confirming the dialog does nothing more.
            String regex = activity.getString(R.string.ty_community_visitor_car_num_reg);
            if (TextUtils.isEmpty(visitorInfo.getCarNum()) || !visitorInfo.getCarNum().matches(regex)) {
                FamilyDialogUtils.showConfirmAndCancelDialog(activity
                        , activity.getString(R.string.ty_community_visitor_car_num_invalid)
                        , ""
                        , new FamilyDialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {

                            }
                        });
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // 90890 is the redraw message posted by the model's setters; other messages go to the base
        // presenter.
        if (what == 90890) {
            view.showItems(model.getItems());
            return true;
        }
        return super.handleMessage(msg);
    }

    private void submitVisitor() {
        // Needed because the community supplies the ids for the request.
        if (visitorInfo == null || community == null) {
            return;
        }
        LoadingDialogUtils.showLoading(activity);
        api.createVisitor(community.getCommunityId(), community.getRoomId(), visitorInfo, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                LoadingDialogUtils.dismissLoading();
                // Shows the server's error message only when a response object was passed.
                if (businessResponse != null) {
                    FamilyDialogUtils.showConfirmAndCancelDialog(activity
                            , businessResponse.getErrorMsg()
                            , ""
                            , new FamilyDialogUtils.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {

                                }
                            });
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                LoadingDialogUtils.dismissLoading();
                // The QR screen opens only when the result carries visitorId; otherwise the user
                // stays on the form.
                if (stringStringMap != null && stringStringMap.containsKey("visitorId")) {
                    Intent intent = new Intent(activity, VisitorQRInfoActivity.class);
                    String visitorId = stringStringMap.get("visitorId");
                    intent.putExtra("visitor_id", visitorId);
                    ActivityNavigator.openActivity(activity, intent, 0, false);
                }
            }
        });
    }

    public void onItemClick(ItemBean itemBean) {
        if (visitorInfo == null) {
            return;
        }
        // Rows are dispatched by their title id.
        if (itemBean.getId() == R.string.ty_community_visitor_name) {
            view.showNameDialog(((ItemTextBean) itemBean).getContent());
        } else if (itemBean.getId() == R.string.ty_community_visitor_generate_paper) {
            // checkFormComplete runs first, and the && skips the plate check and the request when
            // the form is incomplete.
            if (checkFormComplete() && checkCarNumber()) {
                submitVisitor();
            }
        } else if (itemBean.getId() == R.string.ty_community_visitor_sex) {
            // The gender dialog always opens with MALE preselected, whatever was chosen before.
            view.showGenderDialog(Gender.MALE);
        } else if (itemBean.getId() == R.string.ty_family_member_mobile) {
            view.showMobileDialog((((ItemTextBean) itemBean).getContent()));
        } else if (itemBean.getId() == R.string.ty_community_visitor_start_time) {
            long time = visitorInfo.getStartTime();
            // Zero means unset, so the picker starts at the current time.
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            view.showTimeDialog(itemBean.getId(), time);
        } else if (itemBean.getId() == R.string.ty_community_visitor_end_time) {
            long time = visitorInfo.getEndTime();
            if (time == 0) {
                // With no end time yet, the picker starts one hour ahead. At 23:xx the lenient
                // Calendar turns HOUR_OF_DAY 24 into 00:xx of the next day.
                Calendar ca = Calendar.getInstance();
                int hour = ca.get(Calendar.HOUR_OF_DAY);
                ca.set(Calendar.HOUR_OF_DAY, hour + 1);
                time = ca.getTimeInMillis();
            }
            view.showTimeDialog(itemBean.getId(), time);
        }
    }

    public void setFaceIdEnabled(boolean enabled) {
        ItemBean faceId = model.getItem(R.string.ty_community_visitor_face_id);
        // Ignores the call when the face-id row is missing or is not a switch.
        if (faceId == null || !(faceId instanceof ItemTextSwitchBean)) {
            return;
        }
        visitorInfo.setNeedFaceId(enabled);
        ((ItemTextSwitchBean) faceId).setWorkable(enabled);
        faceId.setData(enabled);
        // Redraws directly rather than through the handler message.
        view.showItems(model.getItems());
    }

    public void onSwitchChanged(ItemBean itemBean) {
        if (visitorInfo == null) {
            return;
        }
        if (itemBean.getId() == R.string.ty_community_visitor_has_car) {
            // The view must have stored the new switch state as a Boolean in the item's data; any
            // other value is ignored.
            if (itemBean.getData() != null && itemBean.getData() instanceof Boolean) {
                visitorInfo.setHasCar((Boolean) itemBean.getData());
                // setCarNumberShown adds or removes the car-number row, so the list is redrawn
                // before the keyboard is shown or hidden.
                model.setCarNumberShown((Boolean) itemBean.getData());
                view.showItems(model.getItems());
                setEditTextWorkable(null, (Boolean) itemBean.getData());
            }
        } else if (itemBean.getId() == R.string.ty_community_visitor_face_id) {
            // Face id only updates the bean; its row needs no insert or remove.
            if (itemBean.getData() != null && itemBean.getData() instanceof Boolean) {
                visitorInfo.setNeedFaceId((Boolean) itemBean.getData());
            }
        }
    }

    public void setEditTextWorkable(EditText editText, boolean workable) {
        if (view != null) {
            view.showKeyboard(editText, workable);
        }
    }

    public void onTextChanged(ItemBean itemBean, String str) {
        if (visitorInfo == null) {
            return;
        }
        // Only the car-number field is read from text changes. The plate stays in the bean after
        // the car option is switched off, but createVisitor sends it only when hasCar is true.
        if (itemBean.getId() == R.string.ty_community_visitor_car_number) {
            visitorInfo.setCarNum(str);
        }
    }

}
