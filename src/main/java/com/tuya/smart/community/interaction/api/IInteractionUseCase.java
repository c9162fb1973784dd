/*
 * Each call takes its inputs plus a ResultListener typed to its result: a list for the paged
 * reads, one post for details, a String from publishing, and a Boolean from deleting and
 * commenting.
 */
package com.tuya.smart.community.interaction.api;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.android.network.Business.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The neighbour cloud calls: a community's posts, one post, publishing and deleting, comments.
 */
public interface IInteractionUseCase {

    /**
     * pageNo and pageSize page through a project's posts; getCommentList pages a post's comments
     * the same way.
     */
    void getPostList(String projectId, int pageNo, int pageSize, ResultListener<ArrayList<TuyaCommunityNeighborPostBean>> listener);

    void getPostDetail(String postId, ResultListener<TuyaCommunityNeighborPostBean> listener);

    void publishPost(String projectId, String content, int type, List<String> pics, ResultListener<String> listener);

    void deletePost(String postId, ResultListener<Boolean> listener);

    void getCommentList(String postId, int pageNo, int pageSize, ResultListener<ArrayList<TuyaCommunityCommentBean>> listener);

    void addComment(String postId, String content, ResultListener<Boolean> listener);
}
