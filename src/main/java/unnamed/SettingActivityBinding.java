/*
 * Binds the urgent help settings screen to a HelpSettingViewModel held in the base class's
 * variable. The constructor wires the contacts button and the shake and tone switches once. bind
 * then fills the contact rows and device rows from the view model and sets both switches from its
 * config. Tapping a device row flips its chosen flag and asks the view model to notify, and a
 * switch change writes straight into the config.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.HelpSettingViewModel;

public class SettingActivityBinding extends UrgentHelpBinding
        implements UrgentHelpBinding.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final CompoundButton shake;
    private final CompoundButton tone;

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.helpSettingViewModel);
        view(R.id.tv_urgent_help_choose_contacts).setOnClickListener(this);
        shake = view(R.id.sw_urgent_help_shake);
        tone = view(R.id.sw_urgent_help_tone);
        shake.setOnCheckedChangeListener(this);
        tone.setOnCheckedChangeListener(this);
    }

    @Override
    protected void bind() {
        HelpSettingViewModel viewModel = (HelpSettingViewModel) variable;
        // Contact rows get no click listener (null), while device rows send their clicks to
        // onItemClick.
        rows(R.id.ll_urgent_help_contacts, R.layout.community_item_urgent_help_contact, BR.user, viewModel.getConfig().getContactList(), null);
        rows(R.id.ll_urgent_help_devices, R.layout.community_urgent_help_device_list, BR.bean, viewModel.getDevices(), this);
        // setChecked fires onCheckedChanged whenever the state changes, which writes the same
        // value back into the config.
        shake.setChecked(viewModel.getConfig().isShakeable());
        tone.setChecked(viewModel.getConfig().isToneAllow());
    }

    @Override
    public void onItemClick(Object item) {
        ((UrgentHelpDeviceBean) item).setChosen(!((UrgentHelpDeviceBean) item).isChosen());
        ((HelpSettingViewModel) variable).notifyChange();
    }

    @Override
    public void onClick(View v) {
        ((HelpSettingViewModel) variable).chooseContacts();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UrgentHelpConfig config = ((HelpSettingViewModel) variable).getConfig();
        // Any switch other than shake is treated as tone; only these two switches carry this
        // listener.
        if (buttonView == shake) {
            config.setShakeable(isChecked);
        } else {
            config.setToneAllow(isChecked);
        }
    }
}
