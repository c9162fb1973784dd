package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one binding layout, each item set as the layout's variable; a tap hands the item to the
 * listener, when there is one.
 */
public class UrgentHelpListAdapter extends RecyclerView.Adapter<UrgentHelpListAdapter.Holder> {
    private final int layoutId;
    private final int variableId;
    private final OnItemClickListener listener;
    private List<?> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public UrgentHelpListAdapter(int layoutId, int variableId, OnItemClickListener listener) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.listener = listener;
    }

    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Object item = items.get(position);
        holder.binding.setVariable(variableId, item);
        holder.binding.executePendingBindings();
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
