/*
 * Builds the services tab as a single RecyclerView and fills it with the service types of the
 * current project. The view is created first, and then onViewCreated starts the first load.
 * refresh reloads only once that view exists, because the adapter is set in onCreateView. The
 * project and room ids come from the "communityRoomInfo" preferences, the user id from the
 * community SDK, and the third id from the family service. A tapped service either opens its web
 * link or is routed through a request that carries those same ids.
 */
package com.tuya.smart.community.service.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.service.domain.bean.CommunityServiceListBean;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;
import com.tuya.smart.community.service.domain.repository.CommServiceRepository;
import com.tuya.smart.community.service.domain.repository.CommServiceRepositoryImpl;
import com.tuya.smart.community.service.view.adapter.CommServiceAdapter;

import java.util.ArrayList;

import unnamed.InterceptRequest;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.ServiceManager;
import unnamed.WebNavigator;

/**
 * The services tab: the current project's service types and their services. A service opens its
 * web link, or navigates its route with the current project, room and home.
 */
public class ServiceFragment extends Fragment implements CommServiceAdapter.ServiceItemClickListener {
    private final CommServiceRepository repository = new CommServiceRepositoryImpl();
    /**
     * Created in onCreateView and written by load's success callback, so a load must not start
     * before the view exists.
     */
    private CommServiceAdapter adapter;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CommServiceAdapter(inflater.getContext());
        adapter.setItemClickListener(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    /**
     * Reloads the services; before the page has its view, the first load is still to come.
     */
    public void refresh() {
        if (getView() != null) {
            load();
        }
    }

    private void load() {
        // The long from homeId() is sent as the communityId parameter, turned into text with
        // String.valueOf.
        repository.loadServiceTypes(TuyaCommunitySDK.getCommunityUserInstance().getUser().getUid(),
                roomInfo("currentProjectId"), String.valueOf(homeId()),
                new ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<CommunityServiceTypeBean> result) {
                        adapter.setData(result);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // A failure is only logged, and the list keeps its previous contents.
                        Logger.w("ServiceFragment", errorCode + ": " + errorMsg);
                    }
                });
    }

    @Override
    public void onItemClick(CommunityServiceListBean service) {
        String target = service.getJumpUrl();
        // A service without a jump target does nothing when tapped.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // Any target starting with "http", including "https", is treated as a web link, and every
        // other value is taken as a route name.
        if (target.startsWith("http")) {
            WebNavigator.openUrl(getContext(), target);
            return;
        }
        InterceptRequest request = new InterceptRequest(getContext(), target);
        request.putExtra("project_id", roomInfo("currentProjectId"));
        request.putExtra("room_id", roomInfo("currentRoomId"));
        request.putExtra("homeId", String.valueOf(homeId()));
        WebNavigator.navigate(request);
    }

    private String roomInfo(String key) {
        // A missing key reads as an empty string, so the request still carries the extra instead
        // of null.
        return new PreferenceStore(getContext(), "communityRoomInfo").getStringValue(key, "");
    }

    private long homeId() {
        // Looks up the family service by its class name on every call and casts the result before
        // asking it for the value.
        return ((AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName())).b();
    }
}
