/*
 * Shows the user's scenes and opens the scene editor. onCreateView builds the list, its adapter
 * and the business object. onResume asks SmartSceneBusiness for the current project's scenes and
 * hands them to the adapter. Taps on rows, switches and add buttons come back through
 * SceneItemListener. Every editor launch goes through open(), which sends the project id, the home
 * id, the scene type and, for edits, the scene's id. The business object is created in
 * onCreateView and released in onDestroy, so onResume relies on the view having been created
 * first.
 */
package com.tuya.smart.community.smartexperience.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.smartexperience.activity.SceneConnectActivity;
import com.tuya.smart.community.smartexperience.api.SmartSceneBusiness;

import unnamed.R;
import unnamed.SceneItemListener;
import unnamed.SceneListAdapter;
import unnamed.SceneType;
import unnamed.ServiceManager;

/**
 * The scene tab: the user's scenes of the current project, reloaded whenever the page comes
 * back, and the buttons that add a door or a car scene.
 */
public class SceneListFragment extends Fragment implements SceneItemListener {
    private SmartSceneBusiness business;
    private SceneListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_smart_scene_fragment, container, false);
        business = new SmartSceneBusiness(getContext());
        adapter = new SceneListAdapter(getContext(), this);
        RecyclerView list = view.findViewById(R.id.rv_scene);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_add_door).setOnClickListener(v -> open(SceneConnectActivity.AddDoor.class, null, SceneType.ENTER_HOUSE.getValue()));
        view.findViewById(R.id.tv_add_car).setOnClickListener(v -> open(SceneConnectActivity.AddCar.class, null, SceneType.CAR_ENTER.getValue()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume rather than once, so scenes added or edited in
        // SceneConnectActivity appear when the user comes back.
        business.queryScenes(projectId(), scenes -> adapter.setScenes(scenes));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        business.onDestroy();
    }

    @Override
    public void onSceneClick(String sceneUserId, int sceneType) {
        // Only ENTER_HOUSE opens the door editor; every other scene type opens the car editor.
        open(sceneType == SceneType.ENTER_HOUSE.getValue() ? SceneConnectActivity.EditDoor.class : SceneConnectActivity.EditCar.class,
                sceneUserId, sceneType);
    }

    /**
     * The switch already shows the new state: the cloud's yes keeps it, a failure turns it back.
     */
    @Override
    public void onSwitchClick(String sceneUserId, final boolean effective, final int position) {
        // effective is the state before the tap, so !effective is the value sent to the cloud. For
        // example, a switch turned off arrives with effective true and sends false.
        business.setEffective(sceneUserId, !effective, new SmartSceneBusiness.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Only the adapter's stored value changes, with no redraw, because the switch
                // already shows this state.
                adapter.setEffectiveSilently(!effective, position);
            }

            @Override
            public void onFailure() {
                // On failure the old value goes back and the row is redrawn, so the switch flips
                // back.
                adapter.setEffectiveAndRefresh(effective, position);
            }
        });
    }

    private void open(Class<?> screen, String sceneUserId, int sceneType) {
        // The add buttons pass null for sceneUserId. The home id goes out as a string, so 123
        // becomes "123".
        startActivity(new Intent(getContext(), screen).putExtra("project_id", projectId())
                .putExtra("homeId", String.valueOf(homeId())).putExtra("scenesType", sceneType)
                .putExtra("sceneUserId", sceneUserId));
    }

    private long homeId() {
        // The result of the family service's b() is taken as the home id, both for the extras and
        // for projectId.
        return ((AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName())).b();
    }

    private String projectId() {
        TuyaCommunityHomeBean home = TuyaCommunitySDK.newCommunityHomeInstance(homeId()).getCommunityHomeBean();
        // A missing home bean yields an empty project id rather than null, for the scene query and
        // the extras alike.
        return home == null ? "" : home.getProjectId();
    }
}
