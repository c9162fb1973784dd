/*
 * Callbacks a post list screen receives: pages of posts, refreshed or updated posts, request and
 * comment failures, and the end of a load.
 */
package com.tuya.smart.community.interaction.view;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.List;

/**
 * A list of posts; activity ids are positions in it, -1 none. action is the cloud's error code.
 */
public interface InteractionListView {

    /** The post at the position left the list. */
    void onPostsRefreshed(int position, List<TuyaCommunityNeighborPostBean> posts);

    /**
     * hasMore says whether another page of posts can follow this one.
     */
    void onPostLoaded(List<TuyaCommunityNeighborPostBean> posts, boolean hasMore);

    void onPostsUpdated(boolean isSinglePost, int activityId, List<TuyaCommunityNeighborPostBean> posts);

    void onRequestError(int activityId, String postId, String action, String message);

    void onCommentFailed(int activityId, String action, String message);

    void onLoadFinished();
}
