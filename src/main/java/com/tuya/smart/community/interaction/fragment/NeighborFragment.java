/*
 * onCreateView sets up the toolbar and the new-post button and builds an InteractionListPresenter
 * for the project and room stored in preferences. It attaches PostAdapter, a paging scroll
 * listener and pull-to-refresh, then subscribes to the event bus and loads the first page. The
 * presenter answers through the InteractionListView callbacks, which push lists into the adapter
 * and end loading. Events from other screens trigger a reload, the removal of one post or an
 * update of a post's comments. The subscription lasts exactly as long as the view, from
 * onCreateView to onDestroyView.
 */
package com.tuya.smart.community.interaction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.activity.AddPostActivity;
import com.tuya.smart.community.interaction.bean.InteractionAddPostEventModel;
import com.tuya.smart.community.interaction.bean.InteractionDeleteItemEventModel;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEventModel;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.InteractionListPresenter;
import unnamed.LoadMoreListener;
import unnamed.PostAdapter;
import unnamed.PreferenceStore;
import unnamed.R;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;

/**
 * The neighbours page: the current community's posts (prefs "communityRoomInfo"), with pull to
 * refresh, paging and a button for a new post.
 */
public class NeighborFragment extends Fragment implements InteractionListView {
    /**
     * Created in onCreateView, so it is null until the view exists; onTabShow checks for that.
     */
    private InteractionListPresenter presenter;
    private PostAdapter adapter;
    private SwipeToLoadLayout refreshLayout;
    /**
     * Kept so the presenter's callbacks can report whether more pages exist and when a load ends.
     */
    private LoadMoreListener loadMoreListener;

    public static NeighborFragment newInstance() {
        return new NeighborFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.interaction_fragment_neighbor, container, false);
        ((Toolbar) view.findViewById(R.id.toolbar_top_view)).setTitle(R.string.ty_community_neighbor);
        TextView post = view.findViewById(R.id.tv_right_color);
        post.setText(R.string.ty_community_neighbor_add);
        post.setVisibility(View.VISIBLE);
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A published post comes back as an InteractionAddPostEventModel, which is handled
                // below by a reload.
                startActivity(new Intent(getActivity(), AddPostActivity.class));
            }
        });
        // Missing keys fall back to empty strings, which are passed to the presenter as they are.
        PreferenceStore store = new PreferenceStore(getActivity(), "communityRoomInfo");
        presenter = new InteractionListPresenter(getActivity(), this, false);
        presenter.init(store.getStringValue("currentProjectId", ""), store.getStringValue("currentRoomId", ""));
        adapter = new PostAdapter(getActivity(), presenter, false);
        RecyclerView list = view.findViewById(R.id.rv_posts);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // 8dp converted for the screen, e.g. 24 px at density 3, as the spacing between posts.
        list.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.dpToPx(getActivity(), 8), 0, true));
        // The activity is held weakly so this scroll listener does not keep it alive.
        loadMoreListener = new LoadMoreListener(new WeakReference<>(getActivity())) {
            @Override
            public void onLoadMore() {
                // Paging passes false, while pull-to-refresh, the first load, showing the tab and
                // a new post all pass true.
                presenter.loadPosts(false);
            }
        };
        list.addOnScrollListener(loadMoreListener);
        refreshLayout = view.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadPosts(true);
            }
        });
        // Registered only once the views and the presenter exist, since the event handlers use
        // both.
        TuyaSdk.getEventBus().register(this);
        presenter.loadPosts(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose views are gone; the next
        // onCreateView registers again.
        TuyaSdk.getEventBus().unregister(this);
        super.onDestroyView();
    }

    /**
     * Called by the host when this tab becomes visible; each time, the feed reloads with true.
     */
    public void onTabShow() {
        if (presenter != null) {
            presenter.loadPosts(true);
        }
    }

    public void onTabHide() {
    }

    public void onEvent(InteractionAddPostEventModel event) {
        presenter.loadPosts(true);
    }

    public void onEvent(InteractionDeleteItemEventModel event) {
        presenter.removePost(event.getPostId());
    }

    public void onEvent(InteractionItemCommentEventModel event) {
        presenter.updateComments(event.getPostId(), event.getComments());
    }

    @Override
    public void onPostsRefreshed(int position, List<TuyaCommunityNeighborPostBean> posts) {
        adapter.setData(posts);
    }

    @Override
    public void onPostLoaded(List<TuyaCommunityNeighborPostBean> posts, boolean hasMore) {
        adapter.setData(posts);
        loadMoreListener.setHasMore(hasMore);
    }

    @Override
    public void onPostsUpdated(boolean isSinglePost, int activityId, List<TuyaCommunityNeighborPostBean> posts) {
        adapter.updateData(activityId, posts);
    }

    @Override
    public void onRequestError(int activityId, String postId, String action, String message) {
        // Shown as a toast of the message text.
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void onCommentFailed(int activityId, String action, String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * Ends both spinners whatever the outcome; without it the pull indicator keeps spinning and
     * loadMoreListener stays marked as loading.
     */
    @Override
    public void onLoadFinished() {
        refreshLayout.setRefreshing(false);
        loadMoreListener.setLoading(false);
    }
}
