/*
 * Lists visitor records; each row shows the name, visit time and place, and a tap hands the record
 * to the presenter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.bean.VisitorRecord;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VisitorRecordPresenter presenter;
    private List<VisitorRecord> records = new ArrayList<>();

    public VisitorRecordAdapter(VisitorRecordPresenter presenter) {
        this.presenter = presenter;
    }

    public void setRecords(List<VisitorRecord> records) {
        this.records = records;
        // The list reference is kept, not copied, and the whole list is redrawn because the new
        // one may share nothing with the old.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VisitorRecord record = records.get(position);
        // The place line is empty when there is no device address. Otherwise it joins the address
        // and the access type with " · ", for example "Gate 1 · Face".
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_visitor_record_name)).setText(record.getName());
        ((TextView) view.findViewById(R.id.tv_visitor_record_time)).setText(DateFormatUtils.format(record.getVisitorTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) view.findViewById(R.id.tv_visitor_record_place)).setText(record.getDeviceAddress() == null ? "" : record.getDeviceAddress() + " · " + record.getAccessType());
        // Each bind sets a new listener, so a recycled row always reports the record it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRecordClick(record);
            }
        });
    }
}
