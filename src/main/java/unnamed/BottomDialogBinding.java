package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.UrgentHelpMainViewModel;

/**
 * The bottom dialog of the help button (variable viewModel): whom to ask help for; a tap sends it.
 */
public class BottomDialogBinding extends UrgentHelpBinding implements UrgentHelpListAdapter.OnItemClickListener {
    private final UrgentHelpListAdapter adapter = new UrgentHelpListAdapter(R.layout.community_urgent_help_device_list, BR.bean, this);

    public BottomDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.viewModel);
        ((RecyclerView) view(R.id.rv_urgent_help_choices)).setAdapter(adapter);
    }

    @Override
    protected void bind() {
        adapter.setItems(((UrgentHelpMainViewModel) variable).getChoices());
    }

    @Override
    public void onItemClick(Object item) {
        ((UrgentHelpMainViewModel) variable).sendHelp((UrgentHelpDeviceBean) item);
    }
}
