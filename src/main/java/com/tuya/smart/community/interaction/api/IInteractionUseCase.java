package com.tuya.smart.community.interaction.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The neighbour cloud calls: a community's posts, one post, publishing and deleting, comments,
 * likes and picture upload.
 */
public interface IInteractionUseCase {

    void getPostList(String projectId, String roomId, int pageNo, int pageSize, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborPostBean>> callback);

    void getPostDetail(String projectId, String roomId, String postId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback);

    void publishPost(String projectId, String roomId, String content, int type, List<String> pics, ITuyaCommunityResultCallback<String> callback);

    void deletePost(String projectId, String roomId, String postId, ITuyaCommunityResultCallback<Boolean> callback);

    void getCommentList(String projectId, String roomId, String postId, int pageNo, int pageSize, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityCommentBean>> callback);

    void addComment(String projectId, String roomId, String postId, String content, ITuyaCommunityResultCallback<Boolean> callback);

    void deleteComment(String projectId, String roomId, String postId, String commentId, ITuyaCommunityResultCallback<Boolean> callback);

    void likePost(String projectId, String roomId, String postId, boolean like, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback);

    void uploadPic(String path, ITuyaCommunityResultCallback<String> callback);
}
