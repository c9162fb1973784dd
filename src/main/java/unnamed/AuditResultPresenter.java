/*
 * Drives a screen that shows a house's audit outcome and lets the user phone the property office
 * or start identity verification. bindHouse stores the house and at once requests its audit result
 * from the house repository. The asynchronous callback hides the loading indicator, then either
 * maps the status to a title, a description and a fail flag for the view, or shows the error text
 * as a toast. callProperty and goToIdentify work on the house stored by bindHouse and do nothing
 * before it is set. The private helpers and the phone callback check the view for null, so replies
 * that arrive after detachView reach no view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.family.management.view.presenter.Presenter;
import com.tuya.community.family.management.view.view.IAuditResultView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

public class AuditResultPresenter implements Presenter {
    /**
     * Each repository is built in the constructor with its own remote source; none is injected.
     */
    private final HouseMemberRepository memberRepository;
    private final HouseRepository houseRepository;
    private final AuditRepository auditRepository;
    private IAuditResultView view;

    /**
     * Set only by bindHouse and null until then, which turns callProperty and goToIdentify into
     * no-ops.
     */
    private House house;

    public AuditResultPresenter(IAuditResultView resultView) {
        this.view = resultView;
        this.memberRepository = new HouseMemberRepository(new HouseMemberRemoteSource());
        this.houseRepository = new HouseRepository(new HouseRemoteSource());
        this.auditRepository = new AuditRepository(new AuditRemoteSource());
    }

    public void bindHouse(House house) {
        this.house = house;
        this.loadAuditStatus(house);
    }

    /**
     * Does not change the stored house, so callProperty and goToIdentify keep using the one given
     * to bindHouse even if a different house is loaded here.
     */
    public void loadAuditStatus(House house) {
        showLoading();
        this.houseRepository.getAuditResult(house, new ICommunityFamilyResultCallback<AuditResultInfo>() {
            @Override
            public void onSuccess(AuditResultInfo result) {
                // Loading is hidden before the result or error is shown, in both branches, so the
                // indicator never outlives a reply.
                AuditResultPresenter.this.hideLoading();
                AuditResultPresenter.this.showAuditResult(result);
            }

            @Override
            public void onError(String s, String error) {
                // The first error argument is ignored; only the message text reaches the user.
                AuditResultPresenter.this.hideLoading();
                AuditResultPresenter.this.showToast(error);
            }
        });
    }

    public void callProperty() {
        if (this.house != null) {
            // The phone is looked up by the house's origin id and home id; with no bound house no
            // request is sent.
            fetchPropertyPhone(this.house.getOriginId(), this.house.getHomeId());
        }
    }

    public void goToIdentify() {
        if (house == null) {
            return;
        }
        // Passes the community name and id and the house name and id under fixed keys, and the
        // view does the navigation.
        Bundle bundle = new Bundle();
        bundle.putString("identify_community_name", this.house.getCommunityName());
        bundle.putString("identify_community_id", house.getCommunityId());
        bundle.putString("identify_house_name", house.getHouseName());
        bundle.putString("identify_house_id", house.getHouseId());
        view.navigateToIdentify(bundle);
    }

    private void fetchPropertyPhone(String originId, long homeId) {
        this.auditRepository.getPropertyPhone(originId, homeId, new ICommunityFamilyResultCallback<PropertyPhoneInfo>() {
            @Override
            public void onSuccess(PropertyPhoneInfo propertyPhoneInfo) {
                // A null info or an empty phone falls through to the toast, so the view is never
                // asked to call a blank number.
                if (propertyPhoneInfo != null && !TextUtils.isEmpty(propertyPhoneInfo.getPhone())) {
                    if (view != null) {
                        view.callPhone(propertyPhoneInfo.getPhone());
                    }
                } else {
                    showToast(AppContext.getContext().getString(R.string.ty_family_house_audit_property_phone_empty));
                }
            }

            @Override
            public void onError(String s, String error) {
                showToast(error);
            }
        });
    }

    /**
     * A null result or null status shows nothing. Only REJECTED sets fail and takes its
     * description from the reject reason, which may be null. PENDING and PASSED use fixed strings.
     * A status outside these three cases keeps title and description null and still reaches the
     * view with fail false.
     */
    private void showAuditResult(AuditResultInfo result) {
        if (result != null && result.getStatus() != null) {
            String title = null;
            String description = null;
            boolean fail = false;
            Context context = AppContext.getContext();
            switch (result.getStatus()) {
                case PENDING:
                    title = context.getString(R.string.tv_family_wait_audit);
                    description = context.getString(R.string.ty_family_house_audit_pending_desc);
                    break;
                case PASSED:
                    title = context.getString(R.string.ty_family_member_add_success);
                    description = context.getString(R.string.ty_family_member_add_success_desc);
                    break;
                case REJECTED:
                    title = context.getString(R.string.tv_family_audit_reject);
                    description = result.getRejectReason();
                    fail = true;
                    break;
            }
            if (view != null) {
                this.view.showAuditResult(fail, title, description);
            }
        }
    }

    private void showLoading() {
        if (this.view != null) {
            this.view.showLoading();
        }
    }

    private void hideLoading() {
        if (this.view != null) {
            this.view.hideLoading();
        }
    }

    private void showToast(String message) {
        if (this.view != null) {
            this.view.showToast(message);
        }
    }

    /**
     * Only drops the view reference. Requests already sent still complete, but their callbacks
     * then find no view.
     */
    public void detachView() {
        this.view = null;
    }
}
