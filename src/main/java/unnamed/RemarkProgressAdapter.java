/*
 * Renders the "remark" step of a work-order progress list. After the base bind it sets the remark
 * status text, shows the remark content as the description, and picks the bottom connector. The
 * connector rule is the same as in the reassign adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  RemarkProgressAdapter extends WorkOrderProgressAdapter {

    public RemarkProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }

    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        return item.get(position).getOperationType().equals("remark");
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
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_flow_remark));
        // A null or empty remark hides the description view instead of showing a blank line.
        viewHolder.setDesc(bean.getContent());
        // Gray is used only at the second-to-last row of an order that is neither cancelled nor
        // evaluated; with 6 items that is position 4. The dash for a collapsed fold at position 1
        // is checked after it, and blue is the fallback.
        if (!bean.isCancled() && !bean.isEvaluated()
                && position == length - 2) {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
        } else if (bean.progressFoldStatus == 2 && position == 1) {
            viewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
        } else {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
        }
    }
}
