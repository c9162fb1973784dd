package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.activity.InteractionDetailsActivity;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.view.InteractionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of a community, page by page (or one post in its details), and what is done to them
 * from the list.
 */
public class InteractionListPresenter {
    private static final int PAGE_SIZE = 10;
    private final Activity activity;
    private final InteractionListView view;
    private final boolean isDetail;
    private final IInteractionUseCase useCase = InteractionUseCaseFactory.create();
    private final List<TuyaCommunityNeighborPostBean> posts = new ArrayList<>();
    private String projectId;
    private String roomId;
    private int pageNo;
    private boolean hasMore;

    public InteractionListPresenter(Activity activity, InteractionListView view, boolean isDetail) {
        this.activity = activity;
        this.view = view;
        this.isDetail = isDetail;
    }

    public void init(String projectId, String roomId) {
        this.projectId = projectId;
        this.roomId = roomId;
    }

    /** The first page again, or the next one. */
    public void loadPosts(final boolean refresh) {
        final int page = refresh ? 1 : pageNo + 1;
        useCase.getPostList(projectId, roomId, page, PAGE_SIZE, new Callback<ArrayList<TuyaCommunityNeighborPostBean>>(null) {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityNeighborPostBean> result) {
                if (refresh) {
                    posts.clear();
                }
                posts.addAll(result);
                pageNo = page;
                hasMore = result.size() == PAGE_SIZE;
                view.onLoadFinished();
                view.onPostLoaded(posts, hasMore);
            }
        });
    }

    public void loadPost(String postId) {
        useCase.getPostDetail(projectId, roomId, postId, new Callback<TuyaCommunityNeighborPostBean>(postId) {
            @Override
            public void onSuccess(TuyaCommunityNeighborPostBean result) {
                posts.clear();
                posts.add(result);
                view.onPostLoaded(posts, false);
            }
        });
    }

    public void like(final int position) {
        TuyaCommunityNeighborPostBean post = posts.get(position);
        useCase.likePost(projectId, roomId, post.getNeighbourPostId(), !post.isLiked(), new Callback<TuyaCommunityNeighborPostBean>(post.getNeighbourPostId()) {
            @Override
            public void onSuccess(TuyaCommunityNeighborPostBean result) {
                posts.set(position, result);
                view.onPostsUpdated(isDetail, position, posts);
            }
        });
    }

    public void openDetails(int position, boolean openKeyboard) {
        activity.startActivity(new Intent(activity, InteractionDetailsActivity.class)
                .putExtra("post_id", posts.get(position).getNeighbourPostId())
                .putExtra("project_id", projectId)
                .putExtra("room_id", roomId)
                .putExtra("interaction_open_keyboard", openKeyboard));
    }

    public void removePost(String postId) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getNeighbourPostId().equals(postId)) {
                posts.remove(i);
                view.onPostsRefreshed(i, posts);
                return;
            }
        }
    }

    public void updateComments(String postId, List<TuyaCommunityCommentBean> comments) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getNeighbourPostId().equals(postId)) {
                posts.get(i).setComments(new ArrayList<>(comments));
                view.onPostsUpdated(isDetail, i, posts);
            }
        }
    }

    private abstract class Callback<T> implements ITuyaCommunityResultCallback<T> {
        private final String postId;

        Callback(String postId) {
            this.postId = postId;
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            view.onLoadFinished();
            view.onRequestError(-1, postId, String.valueOf(errorCode), errorMsg);
        }
    }
}
