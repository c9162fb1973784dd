/*
 * Declares the repository calls behind urgent help. Each method returns void and answers only
 * through its callback, so callers must do their work in onSuccess or onError, and one screen may
 * have several calls outstanding at once.
 */
package com.tuya.community.urgenthelp.domain.repository;

import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;

import java.util.ArrayList;
import java.util.List;

public interface IUrgentHelpRepository {

    void loadConfig(String communityId, String roomId, ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback);

    /**
     * Contacts and devices are sent as id lists; the settings screen passes only the ids of chosen
     * devices.
     */
    void saveSettings(String communityId, String roomId, List<String> contactIds, List<String> deviceIds, boolean shakeable, boolean toneAllow, ICommunityUrgentHelpCallback callback);

    /**
     * cursor is null for the first page; the main screen otherwise passes the last record's id,
     * with a page size of 20.
     */
    void loadRecords(String communityId, String roomId, String cursor, int pageSize, ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback);

    void loadDevices(String communityId, String roomId, long homeId, ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback);

    void submitUrgentHelp(String communityId, String roomId, String deviceId, String latitude, String longitude, ICommunityUrgentHelpCallback callback);

    void loadMembers(String communityId, long homeId, ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>> callback);
}
