package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.bean.VisitorRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor record rows (name, time, gate and how the visitor passed) and a load-more footer.
 */
public class VisitorRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RECORD = 0;
    private static final int TYPE_FOOTER = 1;

    private final VisitorRecordPresenter presenter;
    private List<VisitorRecord> records = new ArrayList<>();
    private int state;
    private boolean hasMore;

    public VisitorRecordAdapter(VisitorRecordPresenter presenter) {
        this.presenter = presenter;
    }

    public void setRecords(List<VisitorRecord> records, boolean hasMore) {
        this.records = records;
        this.hasMore = hasMore;
        state = VisitorRecordPresenter.STATE_IDLE;
        notifyDataSetChanged();
    }

    public void setState(int state, boolean hasMore) {
        this.state = state;
        this.hasMore = hasMore;
        notifyItemChanged(records.size());
    }

    @Override
    public int getItemCount() {
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < records.size() ? TYPE_RECORD : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_RECORD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_record, parent, false);
        } else {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            view = footer;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == records.size()) {
            TextView footer = (TextView) view;
            if (state == VisitorRecordPresenter.STATE_LOADING) {
                footer.setText(R.string.visitor_record_loading);
            } else {
                footer.setText(hasMore || records.isEmpty() ? "" : view.getContext().getString(R.string.visitor_record_no_more));
            }
            return;
        }
        final VisitorRecord record = records.get(position);
        ((TextView) view.findViewById(R.id.tv_visitor_record_name)).setText(record.getName());
        ((TextView) view.findViewById(R.id.tv_visitor_record_time)).setText(DateFormatUtils.format(record.getVisitorTime(), "yyyy-MM-dd HH:mm"));
        TextView place = view.findViewById(R.id.tv_visitor_record_place);
        place.setText(record.getDeviceAddress() == null ? "" : record.getDeviceAddress() + " · " + record.getAccessType());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRecordClick(record);
            }
        });
    }
}
