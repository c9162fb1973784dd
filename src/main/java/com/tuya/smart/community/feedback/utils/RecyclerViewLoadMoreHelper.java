/*
 * Fires a load-more callback once when a list using a LinearLayoutManager comes to rest showing
 * its last adapter item. setRecyclerView attaches the scroll listener and setOnLoadMoreListener
 * supplies the callback. The loadTriggered flag is shared by the scroll listener and
 * setLoadComplete, and it limits the callback to one call per load cycle.
 */
package com.tuya.smart.community.feedback.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 加载更多帮助类
 */
public class RecyclerViewLoadMoreHelper {

    private RecyclerView    recyclerView;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Reset by setLoadComplete, so the listener fires once for each load.
     */
    private boolean loadTriggered = false; // 标记是否已经触发加载，避免重复调用

    /**
     * 设置recyclerView，已设置adapter时添加滚动监听器
     * @param view 需要监听的RecyclerView
     */
    public void setRecyclerView(RecyclerView view) {
        this.recyclerView = view;
        // The listener is attached only when an adapter is already set, so set the adapter first;
        // setting an adapter later attaches nothing.
        if (this.recyclerView != null && recyclerView.getAdapter() != null) {
            addScrollListener(this.recyclerView); // 添加滚动监听器
        }
    }

    /**
     * 设置监听加载的回调函数
     * @param listener 滑动到最后一项时候的回调
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 加载结束（成功或失败）后调用，允许再次触发加载
     */
    public void setLoadComplete() {
        loadTriggered = false;
    }

    /**
     * 为RecyclerView添加滚动监听器
     *
     * @param recyclerView 需要添加滚动监听器的RecyclerView
     */
    private void addScrollListener(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 仅在静止状态检查是否到达底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        // 确保到达了数据的最后一项，而不仅仅是RecyclerView的底部
                        if (recyclerView.getAdapter() != null && (lastVisibleItemPosition + 1) == recyclerView.getAdapter().getItemCount()) {
                            if (loadMoreListener != null && !loadTriggered) {
                                loadMoreListener.onLoadMore(); // 触发加载更多数据
                                // The flag is set after onLoadMore returns. Call setLoadComplete
                                // after that, not from inside onLoadMore, or the flag is set again
                                // and the helper stays locked.
                                loadTriggered = true; // 防止重复触发
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载更多监听器
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
