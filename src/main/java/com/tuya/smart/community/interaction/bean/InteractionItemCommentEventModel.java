/*
 * Pairs a post id with its comment list so a list screen can refresh that one post;
 * NeighborFragment hands both to its presenter's updateComments.
 */
package com.tuya.smart.community.interaction.bean;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

/**
 * Event: the comments of a post, as its details loaded them.
 */
public class InteractionItemCommentEventModel {
    private final String postId;
    /**
     * Stored as given, not copied, so later changes to the sender's list show through.
     */
    private final List<TuyaCommunityCommentBean> comments;

    public InteractionItemCommentEventModel(String postId, List<TuyaCommunityCommentBean> comments) {
        this.postId = postId;
        this.comments = comments;
    }

    public String getPostId() {
        return postId;
    }

    public List<TuyaCommunityCommentBean> getComments() {
        return comments;
    }
}
