/*
 * Keeps its own copy of the house view models and binds each one into a single house row layout.
 * setData replaces the copy and redraws everything. getItemViewType marks moved-in houses so a
 * swipe menu can tell them apart, though both types inflate the same layout here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the house list: house, community, status and member count. A house moved in to is
 * view type 1 (its swipe item moves out).
 */
public class HouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * A copy, so later changes to the caller's list do not reach the adapter until setData is
     * called again.
     */
    private final List<HouseViewModel> houses = new ArrayList<>();

    public HouseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HouseViewModel> data) {
        houses.clear();
        houses.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return houses.get(position).getHouseStatus() == HouseStatus.MOVE_IN ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.family_item_house, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseViewModel house = houses.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_house_name)).setText(house.getHouseName());
        ((TextView) view.findViewById(R.id.tv_house_address)).setText(house.getCommunityName() + " " + house.getAddress());
        // A null count drops the suffix, so only the status shows; otherwise a space and the count
        // follow the status.
        String count = house.getMemberCountText();
        ((TextView) view.findViewById(R.id.tv_house_status)).setText(house.getStatusText() + (count == null ? "" : " " + count));
    }
}
