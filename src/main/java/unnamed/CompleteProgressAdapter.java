/*
 * Renders the "complete" step of a work-order progress list. After the shared base bind it sets
 * the status text, then styles the row as finished or pending. A cancelled order always shows this
 * step as finished with its content. An active order treats the last row as the pending current
 * step. The bottom connector follows a gray, dash or blue choice like the other step adapters.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  CompleteProgressAdapter extends WorkOrderProgressAdapter {

    public CompleteProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }

    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        return item.get(position).getOperationType().equals("complete");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);

    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(items, position, holder, payloads);
        final WorkOrderProgressBean bean = items.get(position);
        int length = items.size();
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_processing_completed));
        // For a cancelled order the step reads as done wherever it sits in the list.
        if (bean.isCancled()) {
            viewHolder.setTipState(true);
            viewHolder.setStatusColor(R.color.work_order_list_normal_text_color);
            viewHolder.setDesc(bean.getContent());
        } else {
            // On an active order the last row is still in progress: it gets an unfinished tip, the
            // hint colour and an empty description, which setDesc hides. With 3 items, only index
            // 2 gets this look.
            viewHolder.setTipState(position != length - 1);
            viewHolder.setStatusColor(position == length - 1
                    ? R.color.work_order_list_hint_text_color2
                    : R.color.work_order_list_normal_text_color);
            viewHolder.setDesc(position == length - 1 ? "" : bean.getContent());
        }
        // position >= length - 2 covers the last two rows. For example, with 5 items that means
        // positions 3 and 4, and gray applies there only while the order is neither evaluated nor
        // cancelled.
        if (position >= length - 2 && !bean.isEvaluated() && !bean.isCancled()) {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
        } else if (bean.progressFoldStatus == 2 && position == 1) {
            viewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
        } else {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
        }
    }
}
