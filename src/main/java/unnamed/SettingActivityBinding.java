package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.HelpSettingViewModel;

/**
 * The settings screen (variable helpSettingViewModel): contacts, devices (a tap chooses or drops
 * one) and the shake and tone switches.
 */
public class SettingActivityBinding extends UrgentHelpBinding
        implements UrgentHelpListAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final UrgentHelpListAdapter contacts = new UrgentHelpListAdapter(R.layout.community_item_urgent_help_contact, BR.user, null);
    private final UrgentHelpListAdapter devices = new UrgentHelpListAdapter(R.layout.community_urgent_help_device_list, BR.bean, this);
    private final CompoundButton shake;
    private final CompoundButton tone;

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.helpSettingViewModel);
        ((RecyclerView) view(R.id.rv_urgent_help_contacts)).setAdapter(contacts);
        ((RecyclerView) view(R.id.rv_urgent_help_devices)).setAdapter(devices);
        view(R.id.tv_urgent_help_choose_contacts).setOnClickListener(this);
        shake = view(R.id.sw_urgent_help_shake);
        tone = view(R.id.sw_urgent_help_tone);
        shake.setOnCheckedChangeListener(this);
        tone.setOnCheckedChangeListener(this);
    }

    @Override
    protected void bind() {
        HelpSettingViewModel viewModel = (HelpSettingViewModel) variable;
        contacts.setItems(viewModel.getContacts());
        devices.setItems(viewModel.getDevices());
        shake.setChecked(viewModel.isShakeable());
        tone.setChecked(viewModel.isToneAllow());
    }

    @Override
    public void onItemClick(Object item) {
        ((HelpSettingViewModel) variable).toggleDevice((UrgentHelpDeviceBean) item);
    }

    @Override
    public void onClick(View v) {
        ((HelpSettingViewModel) variable).chooseContacts();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == shake) {
            ((HelpSettingViewModel) variable).setShakeable(isChecked);
        } else {
            ((HelpSettingViewModel) variable).setToneAllow(isChecked);
        }
    }
}
