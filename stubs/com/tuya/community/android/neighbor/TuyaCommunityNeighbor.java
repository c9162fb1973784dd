// Stand-in for the maker's community SDK: the neighbour calls (posts, comments, likes, pictures),
// sent to the cloud stand-in through the network SDK.
package com.tuya.community.android.neighbor;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class TuyaCommunityNeighbor extends Business {

    public void getPostList(String projectId, String roomId, int pageNo, int pageSize, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborPostBean>> callback) {
        asyncArrayList(params("list", projectId, roomId, "pageNo", pageNo, "pageSize", pageSize), TuyaCommunityNeighborPostBean.class, listener(callback));
    }

    public void getPostDetail(String projectId, String roomId, String postId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        asyncRequest(params("detail", projectId, roomId, "neighbourPostId", postId), TuyaCommunityNeighborPostBean.class, listener(callback));
    }

    public void publishPost(String projectId, String roomId, String content, int type, List<String> pics, ITuyaCommunityResultCallback<String> callback) {
        asyncRequest(params("publish", projectId, roomId, "content", content, "type", type, "pics", pics), String.class, listener(callback));
    }

    public void deletePost(String projectId, String roomId, String postId, ITuyaCommunityResultCallback<Boolean> callback) {
        asyncRequest(params("delete", projectId, roomId, "neighbourPostId", postId), Boolean.class, listener(callback));
    }

    public void getCommentList(String projectId, String roomId, String postId, int pageNo, int pageSize, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityCommentBean>> callback) {
        asyncArrayList(params("comment.list", projectId, roomId, "neighbourPostId", postId, "pageNo", pageNo, "pageSize", pageSize), TuyaCommunityCommentBean.class, listener(callback));
    }

    public void addComment(String projectId, String roomId, String postId, String content, ITuyaCommunityResultCallback<Boolean> callback) {
        asyncRequest(params("comment.add", projectId, roomId, "neighbourPostId", postId, "content", content), Boolean.class, listener(callback));
    }

    public void deleteComment(String projectId, String roomId, String postId, String commentId, ITuyaCommunityResultCallback<Boolean> callback) {
        asyncRequest(params("comment.delete", projectId, roomId, "neighbourPostId", postId, "commentId", commentId), Boolean.class, listener(callback));
    }

    public void likePost(String projectId, String roomId, String postId, boolean like, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        asyncRequest(params("like", projectId, roomId, "neighbourPostId", postId, "like", like), TuyaCommunityNeighborPostBean.class, listener(callback));
    }

    public void uploadPic(String path, ITuyaCommunityResultCallback<String> callback) {
        asyncRequest(params("pic.upload", null, null, "path", path), String.class, listener(callback));
    }

    private static ApiParams params(String api, String projectId, String roomId, Object... keysAndValues) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.neighbour." + api, "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.putPostData((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private static <T> ResultListener<T> listener(final ITuyaCommunityResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }
}
