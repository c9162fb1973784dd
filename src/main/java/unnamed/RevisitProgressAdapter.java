/*
 * Renders the revisit (rating) step of a work-order progress list. After the base bind it uses the
 * evaluated flag and the row's position to decide whether the step reads as done. It then decides
 * whether the evaluate button and the star score show, sets the evaluation text as the
 * description, and picks the bottom connector. The base bind has already hidden the button and
 * score, so these calls only need to turn them on.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  RevisitProgressAdapter extends WorkOrderProgressAdapter {

    public RevisitProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }


    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        return item.get(position).getOperationType().equals("revisit");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);

    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(items, position, holder, payloads);
        final WorkOrderProgressBean bean = items.get(position);
        int length = items.size();
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        // The step looks finished when it is already evaluated or is not the last row. Only an
        // unevaluated last row gets the unfinished tip and the hint colour.
        viewHolder.setTipState(bean.isEvaluated() || position != length - 1);
        viewHolder.setStatusColor(bean.isEvaluated() || position != length - 1 ? R.color.work_order_list_normal_text_color
                : R.color.work_order_list_hint_text_color2);
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_complete_comment));
        // The evaluate button appears only on an unevaluated last row. Its click reaches
        // EvaluationListener through the handler set in the base bind.
        viewHolder.setEvaluationVisible(!bean.isEvaluated() && position == length - 1);
        viewHolder.setDesc(bean.getEvaluation());
        // At the second-to-last row of an order that is not cancelled, the connector to the next
        // row is blue once evaluated and gray before that. For example, with 4 items this applies
        // to position 2.
        if (!bean.isCancled() && position == length - 2) {
            if (bean.isEvaluated()) {
                viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
            } else {
                viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
            }
        } else if (items.get(position).progressFoldStatus == 2
                && position == 1) {
            viewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
        } else {
            viewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
        }
        //当状态处于“已评价”或者不是最后一项时就显示评分，否则不显示
        viewHolder.setScore(bean.isEvaluated() || position != length - 1, bean.getStars());

    }
}
