package unnamed;

import android.app.Activity;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;
import com.tuya.smart.community.interaction.view.InteractionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one post, newest first and page by page, sending and deleting them, and
 * deleting the post.
 */
public class CommentPresenter {
    private static final int PAGE_SIZE = 10;
    private final InteractionDetailsView detailsView;
    private final InteractionListView listView;
    private final IInteractionUseCase useCase = InteractionUseCaseFactory.create();
    private final List<TuyaCommunityCommentBean> comments = new ArrayList<>();
    private String projectId;
    private String roomId;
    private String postId;
    private int pageNo;

    public CommentPresenter(Activity activity, InteractionDetailsView detailsView, InteractionListView listView) {
        this.detailsView = detailsView;
        this.listView = listView;
    }

    public void init(String projectId, String roomId, String postId) {
        this.projectId = projectId;
        this.roomId = roomId;
        this.postId = postId;
    }

    /** The first page again (after a comment was posted too), or the next one when loadMore. */
    public void loadComments(boolean afterComment, final boolean loadMore) {
        final int page = loadMore ? pageNo + 1 : 1;
        useCase.getCommentList(projectId, roomId, postId, page, PAGE_SIZE, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityCommentBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityCommentBean> result) {
                if (!loadMore) {
                    comments.clear();
                }
                comments.addAll(result);
                pageNo = page;
                detailsView.onCommentsLoaded(comments, loadMore, result.size() == PAGE_SIZE);
                detailsView.onLoadComplete();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                detailsView.onRequestFailed(postId, String.valueOf(errorCode), errorMsg);
            }
        });
    }

    public void deletePost(final String id) {
        useCase.deletePost(projectId, roomId, id, new ITuyaCommunityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                detailsView.onDeleteSuccess(id);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                detailsView.onRequestFailed(id, String.valueOf(errorCode), errorMsg);
            }
        });
    }

    public void sendComment(String text) {
        useCase.addComment(projectId, roomId, postId, text, new ITuyaCommunityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                detailsView.onCommentPosted();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LoadingDialogUtils.dismissLoading();
                detailsView.onIssueFailed(postId, String.valueOf(errorCode), errorMsg);
            }
        });
    }

    public void deleteComment(final int position) {
        useCase.deleteComment(projectId, roomId, postId, comments.get(position).getCommentId(), new ITuyaCommunityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                comments.remove(position);
                detailsView.onCommentRemoved(position);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listView.onCommentFailed(position, String.valueOf(errorCode), errorMsg);
            }
        });
    }
}
