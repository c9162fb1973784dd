/*
 * Binds a list of image URLs to thumbnails in a RecyclerView. The caller picks the item layout,
 * setData swaps the list and redraws, and each tap calls the single OnImageClickListener with the
 * tapped row's position.
 */
package com.tuya.smart.community.workorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * A strip of picture thumbnails, each inflated from the given layout; a tap reports its index.
 */
public class WorkOrderListImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int itemLayoutRes;
    /**
     * Starts empty, so the count is 0 before setData. setData then keeps the caller's list itself
     * rather than a copy.
     */
    private List<String> urls = new ArrayList<>();
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int index);
    }

    public WorkOrderListImageAdapter(Context context, int itemLayoutRes) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
    }

    public void setData(List<String> urls, String tag) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty subclass. The chosen layout must
        // contain iv_work_order_image for onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(itemLayoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((SimpleDraweeView) holder.itemView.findViewById(R.id.iv_work_order_image)).setImageURI(urls.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place. The
                // listener must be set before any tap.
                listener.onImageClick(holder.getAdapterPosition());
            }
        });
    }
}
