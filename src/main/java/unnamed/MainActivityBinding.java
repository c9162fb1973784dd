/*
 * Binds the urgent help main screen to its UrgentHelpMainViewModel: the history rows come from the
 * model's records, the help button calls onHelpClick, and reaching the bottom of the scroll view
 * calls loadMore. The model arrives through the base class as variable, under the variable id
 * passed to super.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingComponent;

import com.tuya.community.urgenthelp.view.UrgentHelpMainViewModel;

public class MainActivityBinding extends UrgentHelpBinding implements View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.urgentHelpMainViewModel);
        // Only this view gets the click listener, so every onClick comes from the help button.
        view(R.id.tv_urgent_help).setOnClickListener(this);
        root.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void bind() {
        rows(R.id.ll_urgent_help_history, R.layout.community_urgent_help_history_item, BR.bean, ((UrgentHelpMainViewModel) variable).getRecords(), null);
    }

    @Override
    public void onClick(View v) {
        ((UrgentHelpMainViewModel) variable).onHelpClick();
    }

    @Override
    public void onScrollChanged() {
        // canScrollVertically(1) is false once no further downward scroll is possible; this runs
        // on every scroll change in the tree, so loadMore can be called several times while the
        // bottom is shown.
        if (!view(R.id.sv_urgent_help).canScrollVertically(1)) {
            ((UrgentHelpMainViewModel) variable).loadMore();
        }
    }
}
