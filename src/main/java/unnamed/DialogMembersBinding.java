/*
 * Binds the urgent help member picker dialog to a HelpSettingViewModel. bind lays out one contact
 * row per member, each bound under BR.bean. A row click flips that member's chosen flag and calls
 * notifyChange, and the OK button calls confirmMembers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.community.urgenthelp.view.HelpSettingViewModel;

public class DialogMembersBinding extends UrgentHelpBinding implements UrgentHelpBinding.OnItemClickListener, View.OnClickListener {

    public DialogMembersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.viewModel);
        view(R.id.tv_urgent_help_members_ok).setOnClickListener(this);
    }

    @Override
    protected void bind() {
        rows(R.id.ll_urgent_help_members, R.layout.community_item_urgent_help_contact, BR.bean, ((HelpSettingViewModel) variable).getMembers(), this);
    }

    /**
     * The click toggles the flag, so a chosen member becomes unchosen and the other way round.
     */
    @Override
    public void onItemClick(Object item) {
        ((UrgentHelpMemberData) item).setChosen(!((UrgentHelpMemberData) item).isChosen());
        ((HelpSettingViewModel) variable).notifyChange();
    }

    @Override
    public void onClick(View v) {
        ((HelpSettingViewModel) variable).confirmMembers();
    }
}
