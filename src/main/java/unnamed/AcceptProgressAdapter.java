/*
 * Renders a work-order progress row whose operation type is "accept", on top of the shared row
 * binding in WorkOrderProgressAdapter. The base bind runs first and sets the row's defaults. This
 * class then sets the accept status text, always marks the step as finished, and picks the colour
 * of the bottom connector.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  AcceptProgressAdapter extends WorkOrderProgressAdapter {

    public AcceptProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }

    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        // The match is an exact, case-sensitive comparison of the operation type at this position
        // with "accept".
        return item.get(position).getOperationType().equals("accept");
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
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_flow_accept));
        viewHolder.setTipState(true);
        // The gray connector applies only to the second-to-last row of an order that is not
        // cancelled; with 4 items, position 2 is gray. Otherwise a collapsed fold (status 2) at
        // position 1 gets the dashed line, and everything else is blue.
        if (bean.isCancled() || position != length - 2) {
            if (bean.progressFoldStatus == 2 && position == 1) {
                viewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
            } else {
                viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
            }
        } else {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
        }
    }
}
