/*
 * Callbacks a post's details screen receives: pages of comments, a deleted post, a removed
 * comment, a posted comment, failures and the end of a load.
 */
package com.tuya.smart.community.interaction.view;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

/**
 * A post's details and its comments. action is the cloud's error code.
 */
public interface InteractionDetailsView {

    /**
     * isLoadMore tells an appended page from a first page, and hasMore says whether another page
     * can follow.
     */
    void onCommentsLoaded(List<TuyaCommunityCommentBean> comments, boolean isLoadMore, boolean hasMore);

    void onDeleteSuccess(String postId);

    void onCommentRemoved(int position);

    void onRequestFailed(String postId, String action, String message);

    void onCommentPostFailed(String postId, String action, String message);

    void onCommentPosted();

    void onLoadComplete();
}
