/*
 * Renders the "create" step of a work-order progress list. After the shared base bind it sets the
 * create status text, the tip state and the bottom connector colour.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  CreateProgressAdapter extends WorkOrderProgressAdapter {

    public CreateProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }

    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        return item.get(position).getOperationType().equals("create");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);

    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(items, position, holder, payloads);
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_flow_create));
        // The step shows as finished unless it is the last row, which happens when the list holds
        // only this item.
        viewHolder.setTipState(position != items.size() - 1);
        // The connector is blue once the list has more than two items or the order is cancelled.
        // With exactly two items on an active order it stays gray.
        viewHolder.setBottomLineImage((items.size() > 2 || items.get(position).isCancled())
                ? R.drawable.shape_line_work_order_progress_blue
                : R.drawable.shape_line_work_order_progress_gray);
    }
}
