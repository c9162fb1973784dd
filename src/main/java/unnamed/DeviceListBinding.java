package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;

/**
 * A device row (variable bean): icon, name and whether it is chosen.
 */
public class DeviceListBinding extends UrgentHelpBinding {

    public DeviceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.bean);
    }

    @Override
    protected void bind() {
        UrgentHelpDeviceBean bean = (UrgentHelpDeviceBean) variable;
        ((SimpleDraweeView) view(R.id.iv_urgent_help_device)).setImageURI(bean.getDeviceIcon());
        text(R.id.tv_urgent_help_device, bean.getDeviceName());
        ((CheckBox) view(R.id.cb_urgent_help_device)).setChecked(bean.isChosen());
    }
}
