// Stand-in for the maker's home SDK: told when the user's homes change.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public interface ITuyaHomeChangeListener {
    void onHomeInfoChanged(long homeId);

    void onHomeAdded(long homeId);

    void onHomeRemoved(long homeId);

    void onSharedDeviceList(List<DeviceBean> sharedDeviceList);

    void onSharedGroupList(List<GroupBean> sharedGroupList);

    void onServerConnectSuccess();

    void onHomeInvite(long homeId, String homeName);
}
