/*
 * Binds one device row of the urgent help setting: the device name, and a checkbox showing whether
 * the device is chosen. The bound value must be an UrgentHelpDeviceBean, since bind casts it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;

public class DeviceListBinding extends UrgentHelpBinding {

    public DeviceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.bean);
    }

    @Override
    protected void bind() {
        UrgentHelpDeviceBean bean = (UrgentHelpDeviceBean) variable;
        text(R.id.tv_urgent_help_device, bean.getDeviceName());
        ((CheckBox) view(R.id.cb_urgent_help_device)).setChecked(bean.isChosen());
    }
}
