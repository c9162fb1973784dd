/*
 * Keeps the posts shown by an interaction list or detail screen in one list and changes it from
 * three sides: loadPosts pages through the project's posts, loadPost swaps in a single post, and
 * removePost and updateComments edit one post found by its id. Every change hands the whole list
 * to the view, so the view always renders this presenter's list. init must run before loadPosts
 * and openDetails, since both read projectId and openDetails also reads roomId. All requests share
 * one failure path in Callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.interaction.activity.InteractionDetailsActivity;
import com.tuya.smart.community.interaction.view.InteractionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of a community page by page, or one post in its details.
 */
public class InteractionListPresenter {
    /**
     * A page that comes back with exactly this many posts is taken to mean a further page may
     * exist.
     */
    private static final int PAGE_SIZE = 10;
    private final Activity activity;
    private final InteractionListView view;
    private final boolean isDetail;
    private final List<TuyaCommunityNeighborPostBean> posts = new ArrayList<>();
    private String projectId;
    private String roomId;
    /**
     * Number of the last page that loaded; it starts at 0, so the first non-refresh load asks for
     * page 1, and it only moves on success, so a failed load is retried with the same page number.
     */
    private int pageNo;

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
        // For example, after pages 1 to 3 have loaded, loadPosts(false) asks for page 4 and
        // loadPosts(true) for page 1.
        final int page = refresh ? 1 : pageNo + 1;
        InteractionUseCaseFactory.create().getPostList(projectId, page, PAGE_SIZE, new Callback<ArrayList<TuyaCommunityNeighborPostBean>>(null) {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TuyaCommunityNeighborPostBean> result, String apiName) {
                // A refresh replaces the list only once the first page has arrived, so the old
                // posts stay in place while it loads and when it fails.
                if (refresh) {
                    posts.clear();
                }
                posts.addAll(result);
                pageNo = page;
                view.onLoadFinished();
                // More is reported only for a full page: 7 posts mean the end, while a last page
                // of exactly 10 reports more and the following load then returns none.
                view.onPostLoaded(posts, result.size() == PAGE_SIZE);
            }
        });
    }

    public void loadPost(String postId) {
        // The post id goes to Callback so a failure reports which post could not load; page loads
        // pass null instead.
        InteractionUseCaseFactory.create().getPostDetail(postId, new Callback<TuyaCommunityNeighborPostBean>(postId) {
            @Override
            public void onSuccess(BusinessResponse response, TuyaCommunityNeighborPostBean result, String apiName) {
                // The list becomes just this post, with no further page, and pageNo is left as it
                // was.
                posts.clear();
                posts.add(result);
                view.onPostLoaded(posts, false);
            }
        });
    }

    /**
     * position is an index into posts as last handed to the view; one outside the list makes
     * posts.get throw.
     */
    public void openDetails(int position, boolean openKeyboard) {
        activity.startActivity(new Intent(activity, InteractionDetailsActivity.class)
                .putExtra("post_id", posts.get(position).neighbourPostId)
                .putExtra("project_id", projectId)
                .putExtra("room_id", roomId)
                .putExtra("interaction_open_keyboard", openKeyboard));
    }

    public void removePost(String postId) {
        // An id not in the list leaves both the list and the view untouched.
        int position = indexOf(postId);
        if (position >= 0) {
            posts.remove(position);
            view.onPostsRefreshed(position, posts);
        }
    }

    public void updateComments(String postId, List<TuyaCommunityCommentBean> comments) {
        int position = indexOf(postId);
        if (position >= 0) {
            // The comments are copied into a new list, so later changes to the caller's list do
            // not reach the post.
            posts.get(position).comments = new ArrayList<>(comments);
            // isDetail tells the view which kind of screen it is updating.
            view.onPostsUpdated(isDetail, position, posts);
        }
    }

    /**
     * Linear search for the first post with this id, -1 when none; every post needs a non-null
     * neighbourPostId, since equals is called on it.
     */
    private int indexOf(String postId) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).neighbourPostId.equals(postId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shared failure handling: the view first ends its loading state, then gets -1, the post id
     * (null for page loads) and the response's error code and message.
     */
    private abstract class Callback<T> implements Business.ResultListener<T> {
        private final String postId;

        Callback(String postId) {
            this.postId = postId;
        }

        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            view.onLoadFinished();
            view.onRequestError(-1, postId, response.getErrorCode(), response.getErrorMsg());
        }
    }
}
