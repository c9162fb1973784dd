/*
 * Shows one neighbor post above its comments and lets the user write a comment. The list presenter
 * loads the post into the top list. The comment presenter pages comments into the lower list,
 * sends comments and deletes the post. Both loads start together on open, on pull-to-refresh and
 * on scrolling to the end. The load callbacks clear the loading dialog and refresh state through
 * stopLoading. A successful delete, or a "NEIGHBOUR_NOT_EXIST" error, broadcasts a delete event
 * and closes the screen. The intent supplies the post, project and room ids and can ask for the
 * keyboard to open at once.
 */
package com.tuya.smart.community.interaction.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.bean.InteractionDeleteItemEventModel;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEventModel;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.community.interaction.view.custom.OnSoftKeyBoardChangeListener;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.CommentAdapter;
import unnamed.CommentPresenter;
import unnamed.InteractionListPresenter;
import unnamed.KeyboardUtils;
import unnamed.LoadMoreListener;
import unnamed.LoadingDialogUtils;
import unnamed.PostAdapter;
import unnamed.R;
import unnamed.SoftKeyBoardHelper;
import unnamed.SpaceItemDecoration;

/**
 * @Description: 社区动态详情
 */
public class InteractionDetailsActivity extends BaseActivity implements TextWatcher, View.OnClickListener, InteractionDetailsView, InteractionListView {

    private RecyclerView commentList;
    private RecyclerView postList;
    private SwipeToLoadLayout refreshLayout;
    private View divider;
    private LoadMoreListener loadMoreListener;
    private CommentPresenter commentPresenter;
    private CommentAdapter commentAdapter;
    private EditText inputEditText;
    private String postId;
    private TextView sendButton;
    /**
     * Used only to remove the input's focusability 300 ms after the keyboard is hidden.
     */
    private Handler handler = new Handler();
    /**
     * Maximum comment length, enforced in afterTextChanged.
     */
    private int maxCommentLength = 300;

    InteractionListPresenter listPresenter;
    PostAdapter postAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_interaction_activity_details);
        // initViews runs before initData, so the refresh and load-more listeners exist before any
        // data arrives.
        initToolbar();
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setTitle(getString(R.string.ty_community_neighbor_detail));
    }

    private void initViews() {
        commentList = findViewById(R.id.car_info_list);
        postList = findViewById(R.id.car_info_details);
        divider = findViewById(R.id.top_divide);
        sendButton = findViewById(R.id.tv_send);
        // Half opacity marks the send button as inactive until non-blank text is typed.
        sendButton.setAlpha(0.5f);
        inputEditText = findViewById(R.id.et_input);
        refreshLayout = findViewById(R.id.swipe_layout);
        initRefresh();
        // The listener holds this activity only weakly. Scrolling to the end reloads the post and
        // asks for the next comment page, with the load-more flag set.
        loadMoreListener = new LoadMoreListener(new WeakReference<>(this)) {
            @Override
            public void onLoadMore() {
                listPresenter.loadPost(postId);
                commentPresenter.loadComments(false, true);
            }
        };
        commentList.addOnScrollListener(loadMoreListener);
        ClickUtils.setOnClickListener(inputEditText, this);
        ClickUtils.setOnClickListener(sendButton, this);
        inputEditText.addTextChangedListener(this);

        refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches continue to the refresh layout's own handling.
                return false;
            }
        });
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key hides the keyboard. Returning false lets the key continue to normal
                // back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideKeyboard();
                }
                return false;
            }
        });
        SoftKeyBoardHelper.setListener(this, new OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {

            }
        });

        // Callers pass interaction_open_keyboard as true to start with the comment input focused
        // and the keyboard shown.
        if (getIntent().getBooleanExtra("interaction_open_keyboard", false)) {
            showKeyboard();
        }
    }

    private void initData() {
        // postId is read only here, after initViews. The listeners set up earlier use it only when
        // they fire later.
        postId = getIntent().getStringExtra("post_id");
        commentPresenter = new CommentPresenter(this, this, this);
        // Both presenters get the same project and room ids from the intent, and the comment
        // presenter also gets the post id.
        commentPresenter.init(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("room_id"),
                postId);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, commentPresenter);
        commentList.setAdapter(commentAdapter);
        // Adds 16dp of space between comments.
        commentList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.dpToPx(this, 16), 0, true));

        listPresenter = new InteractionListPresenter(this, this, true);

        listPresenter.init(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("room_id"));
        postAdapter = new PostAdapter(this, listPresenter, true);
        // The top list shows the single loaded post through a post adapter in detail mode.
        postList.setAdapter(postAdapter);
        postList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        postList.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        // The post and the first comment page are requested together. The loading dialog is
        // dismissed by stopLoading when a load callback arrives.
        listPresenter.loadPost(postId);
        commentPresenter.loadComments(false, false);
        LoadingDialogUtils.showLoading(this);
    }

    private void initRefresh() {
        // The refresh indicator stays for 1000 ms after completion.
        refreshLayout.setRefreshCompleteDelayDuration(1000);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing first re-allows paging, then reloads the post and the first comment
                // page.
                loadMoreListener.setHasMore(true);
                listPresenter.loadPost(postId);
                commentPresenter.loadComments(false, false);
            }
        });
    }

    @Override
    public void onCommentsLoaded(List<TuyaCommunityCommentBean> list, boolean isLoadMore, boolean isHasMore) {
        stopLoading();
        // A null or empty result leaves the current comments and divider unchanged, and only ends
        // paging when no more pages are reported.
        if (list != null && list.size() > 0) {
            // The adapter receives the whole returned list, whether it is a first page or a
            // load-more page.
            commentAdapter.setData(list);
            divider.setVisibility(View.VISIBLE);
            if (isHasMore) {
                loadMoreListener.setHasMore(true);
            } else {
                loadMoreListener.setHasMore(false);
            }
            // After a load-more page with at least two comments, the list scrolls to position 1.
            // For example, a page of 5 comments shows the second comment first.
            if (isLoadMore && list.size() > 1) {
                commentList.getLayoutManager().scrollToPosition(1);
            }
            if (isLoadMore) {
                // Load-more results are also broadcast on the SDK event bus as a comment event
                // with this screen's post id and the list.
                TuyaSdk.getEventBus().post(new InteractionItemCommentEventModel(postId, list));
            }
        } else {
            loadMoreListener.setHasMore(isHasMore);
        }
    }

    private void addDeleteAction(List<TuyaCommunityNeighborPostBean> list) {
        // Only the first post is used, so the list must be non-empty, which onPostLoaded checks.
        final TuyaCommunityNeighborPostBean detail = list.get(0);
        // The delete action is added only when the post allows it. Tapping it deletes that post's
        // id through the comment presenter.
        if (detail.getShowDelete()) {
            TextView deleteButton = setDisplayRightBlackText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    commentPresenter.deletePost(detail.getNeighbourPostId());
                }
            });
            deleteButton.setText(R.string.ty_community_neighbor_delete);
            deleteButton.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
            deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostsRefreshed(int position, List<TuyaCommunityNeighborPostBean> list) {

    }


    @Override
    public void onPostLoaded(List<TuyaCommunityNeighborPostBean> list, boolean hasMore) {
        stopLoading();
        // An empty result leaves the current post and toolbar unchanged.
        if (list.size() > 0) {
            postAdapter.setData(list);
            addDeleteAction(list);
        }
    }

    @Override
    public void onPostsUpdated(boolean isSinglePost, int activityId, List<TuyaCommunityNeighborPostBean> posts) {
        // The adapter replaces the data for the given activity id with the new posts.
        postAdapter.updateData(activityId, posts);
    }

    @Override
    public void onDeleteSuccess(String id) {
        showToast(R.string.ty_comment_neighbor_delete_success);
        // After the success toast, the same broadcast-and-close path runs as when the server
        // reports the post missing.
        notifyPostDeleted(id);
    }

    @Override
    public void onCommentRemoved(int position) {
        commentAdapter.removeItem(position);
    }

    @Override
    public void onRequestFailed(String postId, String action, String error) {
        // This failure path dismisses the loading dialog itself before the shared error handling.
        LoadingDialogUtils.dismissLoading();
        handleError(-1, postId, action, error);
    }

    @Override
    public void onRequestError(int activityId, String postId, String action, String error) {
        handleError(activityId, postId, action, error);
    }

    @Override
    public void onLoadFinished() {
        stopLoading();
    }

    @Override
    public void onCommentFailed(int activityId, String action, String error) {
        // Uses this screen's postId, because this callback does not carry one.
        handleError(-1, postId, action, error);
    }

    @Override
    public void onCommentPostFailed(String postId, String action, String error) {
        handleError(-1, postId, action, error);
    }

    private void handleError(int activityId, String postId, String action, String error) {
        // "NEIGHBOUR_NOT_EXIST" broadcasts deletion of the given post id and closes the screen.
        // Every error, including that one, also shows its message as a toast.
        if (action.equals("NEIGHBOUR_NOT_EXIST")) {
            notifyPostDeleted(postId);
        }
        if (action.equals("NEIGHBOUR_DETAIL_NOT_EXIST")) {
        }
        showToast(error);
    }

    private void notifyPostDeleted(String postId) {
        // Broadcasts a delete event with the id, then finishes this screen.
        TuyaSdk.getEventBus().post(new InteractionDeleteItemEventModel(postId));
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void onCommentPosted() {
        // Reloads the post and comments, then hides the keyboard. Clearing the input calls
        // afterTextChanged with empty text, which disables send again.
        listPresenter.loadPost(postId);
        commentPresenter.loadComments(true, false);
        hideKeyboard();
        inputEditText.setText("");
        showToast(getResources().getString(R.string.ty_community_neighbor_issue_success));
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_send) {
            // Empty or whitespace-only input is ignored without feedback. Otherwise a loading
            // dialog shows while the untrimmed text is sent.
            if (TextUtils.isEmpty(inputEditText.getText()) || TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
                return;
            }
            LoadingDialogUtils.showLoading(this);
            commentPresenter.sendComment(inputEditText.getText().toString());
        } else {
            // The only other view registered here is the input, so tapping it restores
            // focusability and shows the keyboard.
            showKeyboard();
        }
    }

    private void showKeyboard() {
        // Focusability must be turned back on first, because hideKeyboard switches it off after a
        // delay.
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputEditText, 0);
        // Puts the cursor after the last character.
        inputEditText.setSelection(inputEditText.getText().toString().length());
    }

    public void hideKeyboard() {
        // Nothing changes when the keyboard is not showing, so the input keeps its current
        // focusability.
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
            // After 300 ms the input stops taking focus until showKeyboard turns focusability back
            // on.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputEditText.setFocusable(false);
                    inputEditText.setFocusableInTouchMode(false);
                }
            }, 300);
        }
    }


    private void stopLoading() {
        LoadingDialogUtils.dismissLoading();
        // When refreshLayout is set, both the pull-to-refresh indicator and the load-more loading
        // flag are cleared.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            loadMoreListener.setLoading(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing past 300 to 301 characters shows a toast, keeps the first 300 and
        // puts the cursor at 300. setText calls this method again with 300 characters, which
        // passes the check.
        if (s.toString().length() > maxCommentLength) {
            showToast(R.string.ty_community_neighbor_comment_not_over_300);
            inputEditText.setText(s.subSequence(0, maxCommentLength));
            inputEditText.setSelection(maxCommentLength);
        }
        // Send is enabled at full opacity only for non-blank text. For example, "  " keeps it
        // disabled at half opacity.
        if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(s.toString().trim())) {
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        } else {
            sendButton.setEnabled(true);
            sendButton.setAlpha(1.0f);
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public String getPageName() {
        return "InteractionDetailsActivity";
    }
}
