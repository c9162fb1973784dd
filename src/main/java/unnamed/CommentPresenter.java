/*
 * Loads a post's comments page by page into one growing list and passes it to the details view. It
 * also sends comments and deletes posts through the interaction use case. Failures report back
 * through a shared Callback base along with the id they concern. init must run first, since
 * loading and sending use the post id it stores.
 */
package unnamed;

import android.app.Activity;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;
import com.tuya.smart.community.interaction.view.InteractionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one post, newest first and page by page; sending one, and deleting the post.
 */
public class CommentPresenter {
    /**
     * A page that returns exactly PAGE_SIZE comments is taken to mean more may follow.
     */
    private static final int PAGE_SIZE = 10;
    private final InteractionDetailsView detailsView;
    private final List<TuyaCommunityCommentBean> comments = new ArrayList<>();
    private String postId;
    /**
     * The last page that loaded successfully; 0 until the first load.
     */
    private int pageNo;

    public CommentPresenter(Activity activity, InteractionDetailsView detailsView, InteractionListView listView) {
        this.detailsView = detailsView;
    }

    public void init(String projectId, String roomId, String postId) {
        this.postId = postId;
    }

    /** The first page again (also after a comment was posted), or the next one when loadMore. */
    public void loadComments(boolean afterComment, final boolean loadMore) {
        // For example, after pages 1 and 2 have loaded, loadMore asks for page 3, while a refresh
        // asks for page 1.
        final int page = loadMore ? pageNo + 1 : 1;
        InteractionUseCaseFactory.create().getCommentList(postId, page, PAGE_SIZE, new Callback<ArrayList<TuyaCommunityCommentBean>>(postId) {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TuyaCommunityCommentBean> result, String apiName) {
                // A refresh empties the list only when its reply arrives, so the old comments stay
                // visible while it loads.
                if (!loadMore) {
                    comments.clear();
                }
                comments.addAll(result);
                // pageNo moves only on success, so a failed load-more is retried with the same
                // page.
                pageNo = page;
                // The view gets the shared list itself, not a copy. A reply of 10 means more may
                // exist and 7 means the end; a last page of exactly 10 costs one more request that
                // returns none.
                detailsView.onCommentsLoaded(comments, loadMore, result.size() == PAGE_SIZE);
                detailsView.onLoadComplete();
            }
        });
    }

    public void deletePost(final String id) {
        InteractionUseCaseFactory.create().deletePost(id, new Callback<Boolean>(id) {
            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                detailsView.onDeleteSuccess(id);
            }
        });
    }

    public void sendComment(String text) {
        InteractionUseCaseFactory.create().addComment(postId, text, new Callback<Boolean>(postId) {
            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                detailsView.onCommentPosted();
            }

            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                // Of all the failure paths, only this one dismisses the loading dialog.
                LoadingDialogUtils.dismissLoading();
                // Instead of the shared onFailure, a failed comment reports through
                // onCommentPostFailed.
                detailsView.onCommentPostFailed(postId, response.getErrorCode(), response.getErrorMsg());
            }
        });
    }

    /**
     * An inner class, so each callback reaches its own presenter's detailsView. id is the post a
     * request concerns, and it is passed back on failure.
     */
    private abstract class Callback<T> implements Business.ResultListener<T> {
        private final String id;

        Callback(String id) {
            this.id = id;
        }

        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            // The default failure handling for comment loads and post deletes.
            detailsView.onRequestFailed(id, response.getErrorCode(), response.getErrorMsg());
        }
    }
}
