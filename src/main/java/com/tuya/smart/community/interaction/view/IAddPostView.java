/*
 * Lets the post-adding screen be told that a post was published.
 */
package com.tuya.smart.community.interaction.view;

public interface IAddPostView {

    void onPublishSuccess();
}
