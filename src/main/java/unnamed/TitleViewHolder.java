/*
 * Holder for a header row that shows only an item's name; the title view is looked up once in the
 * constructor and reused on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tv_title);
    }

    public void bind(ItemBean itemBean) {
        titleView.setText(itemBean.getmName());
    }
}
