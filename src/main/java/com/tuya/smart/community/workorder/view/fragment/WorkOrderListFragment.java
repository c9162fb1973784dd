/*
 * Shows one status tab of work orders in a list, with refresh and paging handed to a presenter and
 * rows drawn by an adapter. onCreate reads the arguments set by newInstance, turns the status into
 * a filter string and passes it to the presenter before any view exists. onViewCreated then starts
 * the first load. Swipe-to-refresh and bus events call loadWorkOrders(false), and the scroll
 * load-more listener calls loadWorkOrders(true). showWorkOrders clears both loading flags and
 * switches the empty layout. Ratings go to a separate evaluation object, which answers through
 * onEvaluateSuccess and showConfirmDialog.
 */
package com.tuya.smart.community.workorder.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.event.IWorkOrderStateChangeEvent;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.WorkOrderListAdapter;
import unnamed.WorkOrderListPresenter;
import unnamed.WorkOrderRefreshEvent;
import unnamed.EvaluationListener;
import unnamed.LoadMoreListener;
import unnamed.R;
import unnamed.ToastUtils;

public class WorkOrderListFragment extends BaseFragment implements View.OnClickListener,
        IWorkOrderStateChangeEvent, IWorkOrderEvaluateView, IWorkOrderListView {

    RecyclerView recyclerView;
    TextView     emptyText;
    View         emptyLayout;

    /**
     * Tab index from the arguments; resolveStatusFilter maps values 0 to 4 onto statusFilter.
     */
    int    status;
    /**
     * Comma-separated status names for the presenter. It is empty for tab 0 and stays null on a
     * fresh instance whose status has no case.
     */
    String statusFilter;

    private WorkOrderListAdapter   adapter;
    private SwipeRefreshLayout     refreshLayout;
    private LoadMoreListener       loadMoreListener;
    private WorkOrderListPresenter presenter;
    private EvaluationListener     evaluatePresenter;
    private String                 projectId;

    /**
     * The keys written here must match the ones onCreate reads back. Passing values through
     * arguments keeps them when the system recreates the fragment.
     */
    public static WorkOrderListFragment newInstance(int status, String projectId, String roomId) {
        WorkOrderListFragment workOrderListFragment = new WorkOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("project_id", projectId);
        bundle.putString("room_id", roomId);
        workOrderListFragment.setArguments(bundle);
        return workOrderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built even without arguments, but init and setStatusFilter are then
        // skipped, so later loads run with whatever state the presenter has by default.
        presenter = new WorkOrderListPresenter(getContext(), this);
        evaluatePresenter = new EvaluationListener(getContext(), this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            projectId = bundle.getString("project_id");
            String roomId = bundle.getString("room_id");
            // Must run after status is read and before setStatusFilter, or the presenter would get
            // a stale or null filter.
            resolveStatusFilter();
            presenter.init(projectId, roomId);
            presenter.setStatusFilter(statusFilter);
        }
        presenter.setView(this);
    }

    /**
     * Example: status 3 gives "Completed,Closed". Status 7 hits default and leaves statusFilter
     * unchanged.
     */
    private void resolveStatusFilter() {
        switch (status) {
            case 0:
                statusFilter = "";
                break;
            case 1:
                statusFilter = "WaitingForDistribute,Pending";
                break;
            case 2:
                statusFilter = "Processing";
                break;
            case 3:
                statusFilter = "Completed,Closed";
                break;
            case 4:
                statusFilter = "Cancelled,Discarded";
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroyView, so a view rebuilt from the
        // back stack registers again.
        TuyaSdk.getEventBus().register(this);
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_work_order_list, null);
        recyclerView = view.findViewById(R.id.rv_record_list);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout = view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refresh_message);
        refreshLayout.setEnabled(true);
        // Needs the views found above and the presenter built in onCreate.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until the view exists, because showWorkOrders touches
        // refreshLayout, the adapter and the load-more listener.
        presenter.loadWorkOrders(false);
    }

    private void setupRecyclerView() {
        String content = getResources().getString(R.string.ty_community_work_order_list_empty);
        emptyText.setText(content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyLayout.setVisibility(View.GONE);
        adapter = new WorkOrderListAdapter(getActivity(), presenter);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadWorkOrders(false);
            }
        });
        // Every scroll state change clears the adapter's loading-more flag. This listener calls no
        // notifyDataSetChanged, so the change shows on the next rebind.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                adapter.setLoadingMore(false);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The activity is passed weakly. onLoadMore still checks presenter for null before asking
        // for the next page.
        loadMoreListener = new LoadMoreListener(new WeakReference<>(getActivity())) {
            @Override
            public void onLoadMore() {
                if (null == presenter)
                    return;
                presenter.loadWorkOrders(true);
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
        adapter.setLoadingMore(false);
    }

    @Override
    public void showWorkOrders(List<WorkOrderBean> workOrderBeans, boolean hasMore) {
        // Both loading flags are cleared first so that the next swipe or page request can fire.
        // hasMore then decides whether load-more may trigger again.
        refreshLayout.setRefreshing(false);
        loadMoreListener.setLoading(false);
        loadMoreListener.setHasMore(hasMore);
        // A null or empty result shows the empty layout, yet the list is still handed to the
        // adapter so old rows are replaced.
        if (workOrderBeans == null || workOrderBeans.size() == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        adapter.setItems(workOrderBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter while a page loads. The full notify rebinds every row so the footer
     * state updates.
     */
    @Override
    public void setLoadingMore(boolean loadingMore) {
        adapter.setLoadingMore(loadingMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEvaluate(int position, WorkOrderBean bean, int score) {
        evaluatePresenter.setScore(score);
        evaluatePresenter.evaluate(projectId, bean.getServiceOrderId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the fragment itself ends, which is later than
        // the view teardown.
        presenter.onDestroy();
    }

    private void setEmptyVisible(boolean emptyVisible) {
        // Guards calls that arrive before onCreateView has found the views.
        if (emptyLayout == null)
            return;
        emptyLayout.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to the tracking agent and takes no other action.
        ViewTrackerAgent.onClick(v);
    }

    @Override
    public void onEvaluateSuccess() {
        if (getContext() != null) {
            ToastUtils.showToast(getContext(),
                    getContext()
                            .getResources()
                            .getString(R.string.ty_community_work_order_comment_success));
        }
    }

    @Override
    public void showConfirmDialog(String title, String content) {
        if (getContext() != null) {
            FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), content, "",
                    getContext().getResources().getString(R.string.got_it),
                    "", new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {
                            return true;
                        }
                    });
        }
    }

    @Override
    public String getStatusText() {
        // Always null.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events once the view is gone, so onEvent never posts onto a detached
        // emptyText.
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(WorkOrderRefreshEvent event) {
        // Reload waits 1000 ms via emptyText's handler. The event only arrives while the view is
        // alive, since the bus is unregistered with the view, and the reload is skipped if the
        // view has gone by then.
        if (presenter != null && emptyText != null) {
            emptyText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        presenter.loadWorkOrders(false);
                    }
                }
            }, 1000);
        }
    }

}
