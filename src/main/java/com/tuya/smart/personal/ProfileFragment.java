/*
 * Builds the profile page from the signed-in user's nickname and a fixed three-row menu. It then
 * asks the server for the real-name status and hands it to the menu adapter when it arrives. A tap
 * on the face row first fetches the user's face record for the current home, then opens one of two
 * face screens according to its upload flag. The family row opens the house list. The home id is
 * read from the family service on each call, and the business object is destroyed with the
 * fragment.
 */
package com.tuya.smart.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.community.family.management.view.view.activity.HouseListActivity;
import com.tuya.smart.face.service.activity.NotOpenFaceServiceActivity;
import com.tuya.smart.face.service.activity.OpenedFaceServiceActivity;
import com.tuya.smart.personal.estate_delegate.adapter.EstateMenuListAdapter;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticatePhotoBean;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.EstateBusiness;
import unnamed.R;
import unnamed.ToastUtils;

/**
 * The profile tab's page: the user's name and the estate menu.
 */
public class ProfileFragment extends Fragment implements EstateMenuListAdapter.OnItemDetailClickListener {
    /**
     * One business object serves both requests and is released in onDestroy.
     */
    private final EstateBusiness business = new EstateBusiness();
    private EstateMenuListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        ((TextView) root.findViewById(R.id.tv_profile_name))
                .setText(TuyaCommunitySDK.getCommunityUserInstance().getUser().getNickName());
        adapter = new EstateMenuListAdapter(getContext());
        adapter.setMenuList(createMenu());
        adapter.setItemDetailClickListener(this);
        RecyclerView menu = root.findViewById(R.id.rv_estate_menu);
        menu.setLayoutManager(new LinearLayoutManager(getContext()));
        menu.setAdapter(adapter);
        // The menu is shown first with no status, and the adapter receives the status later. A
        // failure only shows a toast and leaves the menu as built.
        business.requestRealNameStatus(getHomeId(), new Business.ResultListener<AuthenticateStatusBean>() {
            @Override
            public void onFailure(BusinessResponse response, AuthenticateStatusBean status, String apiName) {
                ToastUtils.showToast(getContext(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, AuthenticateStatusBean status, String apiName) {
                adapter.setAuthenticateStatus(status);
            }
        });
        return root;
    }

    /** The rows of the estate menu, by tag. */
    private List<MenuBean> createMenu() {
        List<MenuBean> menu = new ArrayList<>();
        // onItemDetailClick matches on the tag, so renaming a tag here breaks its click unless the
        // match changes too.
        menu.add(new MenuBean("real_name", getString(R.string.profile_real_name), "", false, 0));
        menu.add(new MenuBean("face", getString(R.string.profile_face_access), "", true, 0));
        menu.add(new MenuBean("my_family", getString(R.string.ty_community_my_family), "", true, 0));
        return menu;
    }

    @Override
    public void onItemDetailClick(MenuBean item) {
        // Only the face and my_family tags act, and a real_name tap does nothing here.
        if ("face".equals(item.getTag())) {
            openFaceService();
        } else if ("my_family".equals(item.getTag())) {
            startActivity(new Intent(getContext(), HouseListActivity.class));
        }
    }

    /** The opened face screen when the user's face is open, else the not-open one. */
    private void openFaceService() {
        String uid = TuyaCommunitySDK.getCommunityUserInstance().getUser().getUid();
        business.requestFaceInfo(getHomeId(), uid, new Business.ResultListener<AuthenticatePhotoBean>() {
            @Override
            public void onFailure(BusinessResponse response, AuthenticatePhotoBean face, String apiName) {
                ToastUtils.showToast(getContext(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, AuthenticatePhotoBean face, String apiName) {
                // The comparison starts from the Integer side, so a null upload counts as not
                // opened. A value of 1 opens the opened screen, while 0, 2 or null open the
                // not-open one.
                boolean opened = Integer.valueOf(1).equals(face.getUpload());
                startActivity(new Intent(getContext(),
                        opened ? OpenedFaceServiceActivity.class : NotOpenFaceServiceActivity.class));
            }
        });
    }

    private static long getHomeId() {
        // The service is looked up by class name on each call, so this reads whichever home it
        // reports at that moment.
        return ((AbsFamilyService) AppContext.findService(AbsFamilyService.class.getName())).b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the business object's work together with the fragment.
        business.onDestroy();
    }
}
