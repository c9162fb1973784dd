package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.urgenthelp.view.UrgentHelpMainViewModel;

/**
 * The main screen (variable urgentHelpMainViewModel): the help button and the history, which loads
 * its next page when scrolled to the end.
 */
public class MainActivityBinding extends UrgentHelpBinding implements View.OnClickListener {
    private final UrgentHelpListAdapter adapter = new UrgentHelpListAdapter(R.layout.community_urgent_help_history_item, BR.bean, null);

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.urgentHelpMainViewModel);
        view(R.id.tv_urgent_help).setOnClickListener(this);
        RecyclerView history = view(R.id.rv_urgent_help_history);
        history.setAdapter(adapter);
        history.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    ((UrgentHelpMainViewModel) variable).loadMore();
                }
            }
        });
    }

    @Override
    protected void bind() {
        adapter.setItems(((UrgentHelpMainViewModel) variable).getRecords());
        view(R.id.tv_urgent_help_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        ((UrgentHelpMainViewModel) variable).onHelpClick();
    }
}
