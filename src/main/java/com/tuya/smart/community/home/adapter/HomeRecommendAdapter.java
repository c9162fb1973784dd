/*
 * RecyclerView adapter for the recommendation list. setData swaps in a copy of the given beans and
 * redraws all rows, and each bind sets the title, loads the cover and attaches a click handler. A
 * tap is first recorded with ViewTrackerAgent and then reported with the bound RecommendBean to
 * the listener. The listener is read when the tap happens, so registering it later still works.
 */
package com.tuya.smart.community.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.domain.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.R;

/**
 * The recommendations of the community home: cover and title per row.
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.RecommendViewHolder> {
    private final Context context;
    /**
     * Filled only by setData; binding positions index straight into it.
     */
    private final List<RecommendBean> recommends = new ArrayList<>();
    private OnRecommendItemClickListener listener;

    public interface OnRecommendItemClickListener {
        void onItemClick(RecommendBean item);
    }

    public HomeRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setOnRecommendItemClickListener(OnRecommendItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<RecommendBean> data) {
        recommends.clear();
        recommends.addAll(data);
        // Every row rebinds, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        // Captured as final so the click handler reports the bean bound now, even after the holder
        // is reused.
        final RecommendBean recommend = recommends.get(position);
        holder.titleView.setText(recommend.getTitle());
        // A null cover URL is replaced by an empty string, because Uri.parse rejects null.
        holder.coverView.setImageURI(Uri.parse(recommend.getCoverUrl() != null ? recommend.getCoverUrl() : ""));
        ClickUtils.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(recommend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    /**
     * Looks up the cover and title views once per inflated row, so binding does not search the
     * view tree again.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView coverView;
        final TextView titleView;

        RecommendViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_recommend_cover);
            titleView = itemView.findViewById(R.id.tv_recommend_title);
        }
    }
}
