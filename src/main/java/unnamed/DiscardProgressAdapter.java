/*
 * Renders the "discard" step of a work-order progress list. After the base bind it shows the
 * invalid reason as the description, which setDesc hides when it is empty. It always marks the
 * step as finished and then chooses the bottom connector.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  DiscardProgressAdapter extends WorkOrderProgressAdapter {


    public DiscardProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }

    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        return item.get(position).getOperationType().equals("discard");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);

    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(items, position, holder, payloads);
        final WorkOrderProgressBean bean = items.get(position);
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_category_discard));
        viewHolder.setDesc(bean.getInvalidReason());
        viewHolder.setTipState(true);
        // Here the collapsed-fold dash at position 1 is checked before the gray case. It therefore
        // wins even when position 1 is also one of the last two rows, for example in a 3-item
        // list.
        if (position == 1 && items.get(position).progressFoldStatus == 2) {
            viewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
        } else if (!items.get(position).isCancled() && !items.get(position).isEvaluated()
                && position >= items.size() - 2) {
            // Gray covers both of the last two rows of an active, unevaluated order. For example,
            // with 5 items those are positions 3 and 4.
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
        } else {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
        }
    }
}
