/*
 * Binds one contact row, showing either a member to choose or a plain contact. When setVariable
 * has given it an UrgentHelpMemberData under BR.bean, bind shows the checkbox with its chosen
 * state and the member's name, user type and account. Otherwise bind shows the ContactInfo held
 * under BR.user, with its name, role and phone.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;

public class ContactItemBinding extends UrgentHelpBinding {
    private UrgentHelpMemberData bean;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.user);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id, including BR.user, goes to the base binding.
        if (variableId != BR.bean) {
            return super.setVariable(variableId, value);
        }
        bean = (UrgentHelpMemberData) value;
        invalidateAll();
        return true;
    }

    @Override
    protected void bind() {
        ContactInfo user = (ContactInfo) variable;
        if (bean != null) {
            CheckBox chosen = view(R.id.cb_urgent_help_contact);
            chosen.setVisibility(View.VISIBLE);
            chosen.setChecked(bean.isChosen());
        }
        text(R.id.tv_urgent_help_contact_name, bean != null ? bean.getName() : user.getName());
        text(R.id.tv_urgent_help_contact_info, bean != null ? bean.getUserTypeName() + " " + bean.getAccount() : user.getRoleName() + " " + user.getPhone());
    }
}
