/*
 * Carries the id of the post to drop from lists; NeighborFragment passes it to its presenter's
 * removePost.
 */
package com.tuya.smart.community.interaction.bean;

/**
 * Event: a post was deleted, or is gone.
 */
public class InteractionDeleteItemEventModel {
    private final String postId;

    public InteractionDeleteItemEventModel(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
