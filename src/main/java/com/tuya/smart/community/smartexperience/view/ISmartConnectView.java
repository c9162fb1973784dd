/*
 * Screen side of a scene's edit page. Callers push in the name, the car conditions, the actions
 * and the effective time, and read the typed name back. They use the toast, save-success and
 * save-enabled calls to report progress.
 */
package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

import java.util.List;

public interface ISmartConnectView {
    void setSceneName(String name);

    void showCarConditions(List<CommunitySceneSubjectsBean> list, boolean userChooses);

    void showActionList(List<SmartExperienceSceneBean> list);

    void showEffectiveTime(EffectiveTimeBean effectiveTimeBean);

    String getSceneName();

    void showToast(int resId);

    void onSaveSuccess();

    void setSaveEnabled(boolean enabled);
}
