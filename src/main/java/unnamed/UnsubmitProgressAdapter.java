/*
 * Renders the "unsubmit" row as a pending entry. After the base bind it overrides the defaults
 * with the appending status text, the hint colour and an unfinished tip. It also hides both
 * connector lines and the time.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class  UnsubmitProgressAdapter extends WorkOrderProgressAdapter {

    public UnsubmitProgressAdapter(Context context, FoldListener foldListener, EvaluationListener evaluationListener) {
        super(context, foldListener, evaluationListener);
    }

    @Override
    protected boolean matchesOperation(List<WorkOrderProgressBean> item, int position) {
        return item.get(position).getOperationType().equals("unsubmit");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);

    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(items, position, holder, payloads);
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_category_appending));
        viewHolder.setStatusColor(R.color.work_order_list_hint_text_color2);
        // These calls must come after super.bindItem, because bind would otherwise set the
        // connector visibility and the time again.
        viewHolder.setTipState(false);
        viewHolder.setTopLineVisible(false);
        viewHolder.setBottomLineVisible(false);
        viewHolder.setTime(false, "");
    }
}
