/*
 * Implements every callback of the SDK's home change listener interface with an empty body, so a
 * subclass can override only the events it needs and ignore the rest.
 */
package unnamed;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class HomeChangeListenerAdapter implements ITuyaHomeChangeListener {
    @Override
    public void onHomeInfoChanged(long homeId) {

    }

    @Override
    public void onHomeAdded(long homeId) {

    }

    @Override
    public void onHomeRemoved(long homeId) {

    }

    @Override
    public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {

    }

    @Override
    public void onSharedGroupList(List<GroupBean> sharedGroupList) {

    }

    @Override
    public void onServerConnectSuccess() {

    }

    @Override
    public void onHomeInvite(long homeId, String homeName) {

    }
}
