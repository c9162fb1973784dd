/*
 * Binds work-order beans to list rows and adds one trailing loader row while loadingMore is set.
 * Taps and star ratings go back to the presenter, which owns all loading. setItems and
 * setLoadingMore only store state, so the caller must notify the adapter before the list redraws.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Work-order rows (title, status, description, time; stars once the order is done, which rate it
 * while it is not evaluated) and a "loading more" row at the end while a page loads.
 */
public class WorkOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final WorkOrderListPresenter presenter;
    /**
     * This is never null, because setItems swaps a null list for an empty one. It holds the
     * caller's list by reference; nothing here copies it.
     */
    private List<WorkOrderBean> items = new ArrayList<>();
    private boolean loadingMore;

    public WorkOrderListAdapter(Context context, WorkOrderListPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setItems(List<WorkOrderBean> items) {
        this.items = items == null ? new ArrayList<WorkOrderBean>() : items;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public int getItemCount() {
        // The count is the number of orders plus the loader row. For example, 3 orders with
        // loadingMore set give 4 rows.
        return items.size() + (loadingMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an order row and type 1 is the loader. With 3 orders and loadingMore set,
        // positions 0 to 2 are type 0 and position 3 is type 1.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_work_order_list, parent, false);
        } else {
            TextView loading = new TextView(context);
            loading.setText(R.string.work_order_loading_more);
            loading.setGravity(Gravity.CENTER);
            // This padding is in raw pixels, not dp.
            loading.setPadding(0, 24, 0, 24);
            view = loading;
        }
        // An empty anonymous holder is enough, because binding looks its views up on itemView
        // every time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The loader row has no bean, so there is nothing to bind.
        if (position >= items.size()) {
            return;
        }
        final WorkOrderBean bean = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_work_order_title)).setText(bean.getTitle());
        // Looks up a string resource named work_order_status_ plus the status. A result of 0 means
        // no such resource exists, and the next line then shows the raw status text.
        int status = context.getResources().getIdentifier("work_order_status_" + bean.getStatus(), "string", context.getPackageName());
        ((TextView) view.findViewById(R.id.tv_work_order_status)).setText(status == 0 ? bean.getStatus() : context.getString(status));
        ((TextView) view.findViewById(R.id.tv_work_order_content)).setText(bean.getContent());
        ((TextView) view.findViewById(R.id.tv_work_order_time)).setText(TimeFormatter.formatTime(context, bean.getCreateTime()));
        StarLinearLayout stars = view.findViewById(R.id.sl_work_order_score);
        // Stars show only for Completed or Closed orders. Visibility and score are set on every
        // bind, because holders are reused for other rows.
        boolean done = "Completed".equals(bean.getStatus()) || "Closed".equals(bean.getStatus());
        stars.setVisibility(done ? View.VISIBLE : View.GONE);
        stars.setScore(bean.getStars());
        // Rating works only while the order is done and not yet evaluated. Otherwise the listener
        // is null, so a reused row does not keep an earlier row's listener.
        stars.setChangeListener(done && !bean.isEvaluated() ? new StarLinearLayout.ChangeListener() {
            @Override
            public void onScoreChanged(int score) {
                presenter.onScoreChanged(position, bean, score);
            }
        } : null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onItemClick(bean);
            }
        });
    }
}
