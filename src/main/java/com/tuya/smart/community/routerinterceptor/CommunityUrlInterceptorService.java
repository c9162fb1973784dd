/*
 * Implements the community URL interceptor service with two jobs. Interceptor callbacks are passed
 * to the shared UrlInterceptorRegistry singleton, with null callbacks skipped. The rest shows
 * prompts through FamilyDialogUtils. Only the house certification prompt acts on confirm: it looks
 * up the certification service and starts certification. The bind-room and moved-out prompts only
 * show a message and close.
 */
package com.tuya.smart.community.routerinterceptor;

import android.content.Context;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.AppContext;
import unnamed.R;
import unnamed.UrlInterceptorRegistry;

public class CommunityUrlInterceptorService extends AbsCommunityUrlInterceptorService {

    @Override
    public void addCallback(ICommunityUrlInterceptorCallback callback) {
        // A null callback is ignored rather than forwarded, so the registry only ever receives
        // non-null callbacks from here.
        if (callback != null) {
            UrlInterceptorRegistry.getInstance().addCallback(callback);
        }
    }

    @Override
    public void showHouseCertificationDialog(final Context context) {
        // Arguments are an empty title, the guest-house message, the certification tip as confirm
        // text, a "got it" label as cancel text, and the true flag used by all three prompts here.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_community_guest_house_tip),
                context.getString(R.string.ty_community_house_certification_tip), context.getString(R.string.ty_community_family_got_it),
                true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // The service is resolved by class name at click time; if none is
                        // registered, confirming just closes the prompt without starting
                        // certification.
                        AbsHouseCertificationService service = (AbsHouseCertificationService) AppContext.getService(AbsHouseCertificationService.class.getName());
                        if (service != null) {
                            service.startHouseCertification(context);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        // Cancel does nothing beyond returning true, the same value onConfirm
                        // returns.
                        return true;
                    }
                });
    }

    @Override
    public void showBindRoomDialog(Context context) {
        // An empty string is passed as the cancel label, and both callbacks only return true, so
        // this prompt is informational and triggers no action.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_family_bind_room_please),
                context.getString(R.string.Confirm), "", true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    @Override
    public void showMovedOutDialog(Context context) {
        // Same shape as the bind-room prompt, with the moved-out message, a Confirm label and an
        // empty cancel label; neither button triggers further work.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_family_moved_out_tip),
                context.getString(R.string.Confirm), "",
                true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    @Override
    public void removeCallback(ICommunityUrlInterceptorCallback callback) {
        // Null is skipped here as in addCallback, so add and remove stay symmetric for the
        // registry.
        if (callback != null) {
            UrlInterceptorRegistry.getInstance().removeCallback(callback);
        }
    }
}
