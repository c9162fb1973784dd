/*
 * Owns the state of the scene screen and pushes every change to ISmartConnectView. init stores the
 * project and scene type and shows the default effective time. For an edit, loadSceneDetail
 * replaces the actions, cars and effective time with the cloud's copy; for a car scene,
 * loadCarSceneData fetches the user's cars. The setters take picker results, show them and recheck
 * whether saving is allowed. saveScene and deleteScene hand the current state to
 * SmartSceneBusiness, and onDestroy releases that business object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.community.smartexperience.api.SmartSceneBusiness;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.view.ISmartConnectView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scene being added or edited (sceneUserId null for a new one): loads it, keeps the
 * choices of the pickers, and saves or deletes it through the cloud.
 */
public class SmartConnectPresenter {
    private final ISmartConnectView view;
    private final SmartSceneBusiness business;
    private final String sceneUserId;
    private String projectId;
    private int sceneType;
    private ArrayList<SmartExperienceSceneBean> actions = new ArrayList<>();
    private ArrayList<CommunitySceneSubjectsBean> cars = new ArrayList<>();
    /**
     * The default window runs from 00:00 to 23:59; init shows it until a loaded or picked time
     * replaces it.
     */
    private EffectiveTimeBean effectiveTime = new EffectiveTimeBean("1111111", 0, "00:00", "23:59");

    public SmartConnectPresenter(Context context, ISmartConnectView view, String sceneUserId) {
        this.view = view;
        this.sceneUserId = sceneUserId;
        business = new SmartSceneBusiness(context);
    }

    public void init(String projectId, String homeId, String roomId, int scenesType) {
        this.projectId = projectId;
        this.sceneType = scenesType;
        view.showEffectiveTime(effectiveTime);
    }

    public void loadSceneDetail() {
        // Replaces the lists and the time with the loaded scene's own, and shows the cars as a
        // list the user may change.
        business.querySceneDetail(sceneUserId, scene -> {
            LoadingDialogUtils.dismiss();
            actions = scene.actions;
            cars = scene.cars;
            effectiveTime = scene.effectiveTime;
            view.showActionList(actions);
            view.showCarConditions(cars, true);
            view.showEffectiveTime(effectiveTime);
            view.setSceneName(scene.name);
        });
    }

    /**
     * The user's cars in the project: a single car is the condition without a choice.
     */
    public void loadCarSceneData() {
        business.queryCars(projectId, result -> {
            LoadingDialogUtils.dismiss();
            // With exactly one car, that car becomes the condition and the view gets false, so no
            // choice is offered. With none or several cars, say 3, the current cars stay and the
            // view gets true.
            if (result.size() == 1) {
                cars = result;
            }
            view.showCarConditions(cars, result.size() != 1);
        });
    }

    public void setCarConditions(ArrayList<CommunitySceneSubjectsBean> cars) {
        // Keeps the picker's list itself rather than a copy.
        this.cars = cars;
        view.showCarConditions(cars, true);
        checkSaveState();
    }

    public void setActions(ArrayList<SmartExperienceSceneBean> actions) {
        this.actions = actions;
        view.showActionList(actions);
        checkSaveState();
    }

    public void setEffectiveTime(EffectiveTimeBean effectiveTime) {
        // Unlike the other setters, this one does not recheck the save state, because the time
        // plays no part in it.
        this.effectiveTime = effectiveTime;
        view.showEffectiveTime(effectiveTime);
    }

    /**
     * Save needs a name and an action, and a car scene a car.
     */
    public void checkSaveState() {
        // A named scene with one action but no car is disabled for a car scene (value 2) and
        // enabled for ENTER_HOUSE.
        view.setSaveEnabled(!TextUtils.isEmpty(view.getSceneName()) && !actions.isEmpty()
                && (sceneType == SceneType.ENTER_HOUSE.getValue() || !cars.isEmpty()));
    }

    public void saveScene() {
        // A null sceneUserId creates a new scene; the id passed back is not kept.
        business.saveScene(projectId, sceneUserId, view.getSceneName(), sceneType, actions, cars, effectiveTime,
                id -> view.onSaveSuccess());
    }

    public void deleteScene() {
        // Deletion reports through onSaveSuccess, the same callback that a save uses.
        business.deleteScene(sceneUserId, deleted -> view.onSaveSuccess());
    }

    public EffectiveTimeBean getEffectiveTime() {
        return effectiveTime;
    }

    public List<SmartExperienceSceneBean> getActions() {
        return actions;
    }

    public List<CommunitySceneSubjectsBean> getCarConditions() {
        return cars;
    }

    public void onDestroy() {
        business.onDestroy();
    }
}
