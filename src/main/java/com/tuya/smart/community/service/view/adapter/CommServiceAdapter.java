package com.tuya.smart.community.service.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.service.domain.bean.CommunityServiceListBean;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;

import java.util.List;

import unnamed.R;
import unnamed.ColorDividerDecoration;
import unnamed.DensityUtils;

/**
 * Shows community service types as a vertical list, with each type row holding a four-column grid
 * of its services. Each row's holder builds its own CommServiceSubAdapter once and rebinds it with
 * that type's services. Clicks on grid items go from the sub-adapter through the holder to this
 * adapter's ServiceItemClickListener.
 */
public class CommServiceAdapter extends RecyclerView.Adapter<CommServiceAdapter.ServiceTypeViewHolder> {
    private Context context;
    /**
     * Held by reference as passed to setData; may be null, which getItemCount treats as empty.
     */
    private List<CommunityServiceTypeBean> serviceTypes;
    private ServiceItemClickListener itemClickListener;

    public CommServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ServiceTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_comm_service_list, viewGroup, false);
        return new ServiceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceTypeViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    public void setData(List<CommunityServiceTypeBean> data) {
        this.serviceTypes = data;
        // The whole list is rebound on every data change.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return serviceTypes == null?0:serviceTypes.size();
    }

    public void setItemClickListener(ServiceItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Receives the service bean of the clicked grid item from any row.
     */
    public interface ServiceItemClickListener{
        void onItemClick(CommunityServiceListBean serviceListBean);
    }

    /**
     * Each holder owns one inner RecyclerView and sub-adapter, created with the holder and reused
     * for every type bound into it.
     */
    class ServiceTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView subList;
        private CommServiceSubAdapter subAdapter;


        public ServiceTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_service_type_name);

            subList = itemView.findViewById(R.id.rv_comm_service_sub_list);
            // Four services per grid row.
            subList.setLayoutManager(new GridLayoutManager(context,4));

            subAdapter = new CommServiceSubAdapter(context);
            subList.setAdapter(subAdapter);
            // Adds a 10dp divider in the b6 theme color between grid items; the first constructor
            // argument is passed as 0.
            subList.addItemDecoration(new ColorDividerDecoration(0, DensityUtils.dpToPx(context,10.0F), context.getResources().getColor(R.color.ty_theme_color_b6)));
            subAdapter.setItemClickListener(new CommServiceSubAdapter.ItermClickListener() {
                @Override
                public void onItemClick(CommunityServiceListBean serviceListBean) {
                    // The outer listener is read when the click happens, so a listener set after
                    // the holders are created still receives clicks.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(serviceListBean);
                    }
                }
            });

        }

        public void bind(int position) {
            // Loads the type at this position and swaps its services into the reused sub-adapter,
            // which refreshes its grid.
            CommunityServiceTypeBean serviceTypeBean = serviceTypes.get(position);
            titleView.setText(serviceTypeBean.getServiceTypeName());
            subAdapter.setData(serviceTypeBean.getCommunityServiceList());
        }
    }
}
