/*
 * Implements the neighbour use case by turning each request into a session-bound cloud call whose
 * api name is the neighbour prefix plus a short name. List calls go through asyncArrayList with
 * the element class, so the listener gets a typed ArrayList. Single answers go through
 * asyncRequest with the answer's class. Every call about one post posts its id under
 * neighbourPostId.
 */
package unnamed;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * The neighbour cloud calls.
 */
public class InteractionBusiness extends Business implements IInteractionUseCase {

    @Override
    public void getPostList(String projectId, int pageNo, int pageSize, ResultListener<ArrayList<TuyaCommunityNeighborPostBean>> listener) {
        // pageNo and pageSize are posted as given; nothing here checks their range.
        asyncArrayList(params("list", "projectId", projectId, "pageNo", pageNo, "pageSize", pageSize), TuyaCommunityNeighborPostBean.class, listener);
    }

    @Override
    public void getPostDetail(String postId, ResultListener<TuyaCommunityNeighborPostBean> listener) {
        asyncRequest(params("detail", "neighbourPostId", postId), TuyaCommunityNeighborPostBean.class, listener);
    }

    @Override
    public void publishPost(String projectId, String content, int type, List<String> pics, ResultListener<String> listener) {
        // The pictures list is posted as one value under pics.
        asyncRequest(params("publish", "projectId", projectId, "content", content, "type", type, "pics", pics), String.class, listener);
    }

    @Override
    public void deletePost(String postId, ResultListener<Boolean> listener) {
        asyncRequest(params("delete", "neighbourPostId", postId), Boolean.class, listener);
    }

    @Override
    public void getCommentList(String postId, int pageNo, int pageSize, ResultListener<ArrayList<TuyaCommunityCommentBean>> listener) {
        asyncArrayList(params("comment.list", "neighbourPostId", postId, "pageNo", pageNo, "pageSize", pageSize), TuyaCommunityCommentBean.class, listener);
    }

    @Override
    public void addComment(String postId, String content, ResultListener<Boolean> listener) {
        asyncRequest(params("comment.add", "neighbourPostId", postId, "content", content), Boolean.class, listener);
    }

    /**
     * Keys and values alternate: even positions are String keys and odd positions their values,
     * and an odd count throws at keysAndValues[i + 1].
     */
    private static ApiParams params(String api, Object... keysAndValues) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.neighbour." + api, "1.0");
        // Every neighbour call requires a signed-in session.
        params.setSessionRequire(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.putPostData((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
