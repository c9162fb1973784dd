/*
 * Binds the urgent help view model into a bottom dialog. It lists the model's choices as rows and
 * sends help for the row that is tapped.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.UrgentHelpMainViewModel;

public class BottomDialogBinding extends UrgentHelpBinding implements UrgentHelpBinding.OnItemClickListener {

    public BottomDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.viewModel);
    }

    @Override
    protected void bind() {
        // Each choice is inflated from the device list layout into ll_urgent_help_choices, with
        // the item bound to BR.bean and this object as its click listener.
        rows(R.id.ll_urgent_help_choices, R.layout.community_urgent_help_device_list, BR.bean, ((UrgentHelpMainViewModel) variable).getChoices(), this);
    }

    /**
     * The clicked item is cast to UrgentHelpDeviceBean, so the choices must hold that type.
     */
    @Override
    public void onItemClick(Object item) {
        ((UrgentHelpMainViewModel) variable).sendHelp((UrgentHelpDeviceBean) item);
    }
}
