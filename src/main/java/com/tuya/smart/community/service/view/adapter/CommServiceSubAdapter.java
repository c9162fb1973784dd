package com.tuya.smart.community.service.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.service.domain.bean.CommunityServiceListBean;

import java.util.List;

import unnamed.R;
import unnamed.ClickUtils;

/**
 * Fills the inner grid of one service type. setData replaces the service list and refreshes it.
 * Each bound cell shows the service name if present, a hot badge and an icon loaded with Fresco. A
 * click on a cell is reported to the listener with that cell's bean.
 */
public class CommServiceSubAdapter extends RecyclerView.Adapter<CommServiceSubAdapter.ServiceViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero cells.
     */
    private List<CommunityServiceListBean> services;
    private ItermClickListener itemClickListener;

    public CommServiceSubAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CommunityServiceListBean> data) {
        this.services = data;
        notifyDataSetChanged();
    }
    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.community_service_layout_recycletab, viewGroup, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder serviceViewHolder, int position) {
        serviceViewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return services == null?0:services.size();
    }

    public void setItemClickListener(ItermClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Package-private, so only code in this package, such as CommServiceAdapter, can implement it.
     */
    interface ItermClickListener{
        void onItemClick(CommunityServiceListBean serviceListBean);
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView hotIcon;
        public SimpleDraweeView iconView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_tv);
            hotIcon = itemView.findViewById(R.id.iv_item_hot);
            iconView = itemView.findViewById(R.id.item_img);
        }

        public void bind(final int position) {
            // An empty or null name hides the label with GONE, so it takes no space in the cell.
            if (!TextUtils.isEmpty(services.get(position).getServiceName())) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(services.get(position).getServiceName());
            } else {
                nameView.setVisibility(View.GONE);
            }
            // A new listener is set on every bind; it captures this bind's position and reads the
            // list again when clicked.
            ClickUtils.setOnClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click is reported to ViewTrackerAgent before the listener is called.
                    ViewTrackerAgent.onClick(v);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(services.get(position));
                    }
                }
            });
            // INVISIBLE keeps the badge's space, so cells line up whether or not the service is
            // hot.
            hotIcon.setVisibility(services.get(position).getHot()?View.VISIBLE:View.INVISIBLE);
            if (!TextUtils.isEmpty(services.get(position).getServiceIcon())) {
                Uri uri = Uri.parse(services.get(position).getServiceIcon());
                // Fresco loads the icon from the URI; setAutoPlayAnimations(true) starts animated
                // images on their own.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                iconView.setController(controller);
            } else {
                // Setting an empty URI stops a recycled holder from showing the previous service's
                // icon.
                iconView.setImageURI(Uri.parse(""));
            }
        }

    }
}
