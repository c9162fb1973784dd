/*
 * RecyclerView adapter for the home service grid. setData replaces its own copy of the list and
 * redraws everything, and each bind either fills a cell from a CommHomeServiceListBean or blanks
 * it when the bean is a placeholder. Taps on real cells are recorded with ViewTrackerAgent and
 * then passed, with the bound bean, to the listener from setOnServiceItemClickListener. That
 * listener is looked up at tap time, so it may be set after binding.
 */
package com.tuya.smart.community.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.R;

/**
 * The service grid of the community home: icon, name and "hot" badge; a placeholder is a blank
 * grey cell that does not react to taps.
 */
public class CommunityHomeServiceAdapter extends RecyclerView.Adapter<CommunityHomeServiceAdapter.ServiceViewHolder> {
    private final Context context;
    /**
     * The adapter's own list, filled only by setData; binding positions index straight into it.
     */
    private final List<CommHomeServiceListBean> services = new ArrayList<>();
    private OnServiceItemClickListener listener;

    public interface OnServiceItemClickListener {
        void onItemClick(CommHomeServiceListBean item);
    }

    public CommunityHomeServiceAdapter(Context context) {
        this.context = context;
    }

    public void setOnServiceItemClickListener(OnServiceItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CommHomeServiceListBean> data) {
        services.clear();
        services.addAll(data);
        // No per-item change is reported, so every visible cell rebinds.
        notifyDataSetChanged();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        // Final so the click handler below keeps the bean of this bind even after the holder is
        // reused for another position.
        final CommHomeServiceListBean service = services.get(position);
        // Holders are recycled, so a placeholder must undo everything a real bind sets (text,
        // icon, badge and click handling); otherwise it would keep showing and reacting as the
        // service it last held.
        if (service.isPlaceHolder()) {
            holder.nameView.setText("");
            holder.iconView.setImageURI(Uri.parse(""));
            holder.hotIcon.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            // setOnClickListener(null) leaves the view clickable, so that flag is cleared
            // separately.
            holder.itemView.setClickable(false);
            return;
        }
        holder.nameView.setText(service.getServiceName());
        // Uri.parse rejects null, so a missing icon URL is turned into an empty string first.
        holder.iconView.setImageURI(Uri.parse(service.getServiceIcon() != null ? service.getServiceIcon() : ""));
        // INVISIBLE rather than GONE keeps the badge's space, so cells with and without it lay out
        // alike.
        holder.hotIcon.setVisibility(service.getHot() ? View.VISIBLE : View.INVISIBLE);
        ClickUtils.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(service);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView iconView;
        final ImageView hotIcon;
        final TextView nameView;

        ServiceViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_service_icon);
            hotIcon = itemView.findViewById(R.id.iv_service_hot);
            nameView = itemView.findViewById(R.id.tv_service_name);
        }
    }
}
