/*
 * Shows a house's members in a swipe-menu list and forwards each touch it listens for to a
 * presenter: a row tap, a swipe menu opening, a swipe menu action, and the adapter's audit pass
 * and reject buttons. The presenter answers through the view interface methods here, which show
 * the member list, dialogs, loading state, a delayed menu close and navigation to a detail screen.
 * The list status and house come in as fragment arguments; onViewCreated reads them, sets the
 * adapter's audit mode and only then starts the presenter. The stored listStatus is shared by the
 * swipe menu creator and the swipe listeners, so each row's menu label and each forwarded action
 * match the list's mode.
 */
package com.tuya.community.family.management.view.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.community.family.management.view.view.IHouseMemberListView;
import com.tuya.community.family.management.view.view.activity.HouseMemberDetailActivity;
import com.tuya.community.family.management.view.view.activity.HouseMemberListActivity;
import com.tuya.community.family.management.view.view.adapter.HouseMemberListAdapter;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.uispecs.component.recyclerView.OnSwipeMenuOpenListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.R;
import unnamed.HouseMemberViewModel;
import unnamed.HouseMemberListPresenter;
import unnamed.SpaceItemDecoration;
import unnamed.LoadingDialogUtils;
import unnamed.SwipeMenuBridge;
import unnamed.SwipeMenuItemBuilder;
import unnamed.DensityUtils;

public class HouseMemberListFragment extends BaseFragment implements IHouseMemberListView {

    private SwipeMenuRecyclerView memberRecyclerView;
    private LinearLayout emptyView;
    private HouseMemberListAdapter adapter;
    /**
     * List mode taken from the arguments: 1 switches the adapter to audit mode, and 0 gives rows
     * of view type 1 a move-out action; no other value is tested in this class.
     */
    private int listStatus;
    /**
     * Holds only a weak reference to the fragment, so a queued delayed message does not keep the
     * fragment reachable; onDestroy also clears anything still queued.
     */
    private final Handler handler = new WeakFragmentHandler(HouseMemberListFragment.this);
    private HouseMemberListPresenter presenter;

    /**
     * Any message it receives closes the open swipe menu; the message code is not read, and
     * nothing happens once the fragment has been collected.
     */
    static class WeakFragmentHandler extends Handler {
        final WeakReference<HouseMemberListFragment> fragmentRef;

        public WeakFragmentHandler(HouseMemberListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef.get() != null) {
                fragmentRef.get().memberRecyclerView.smoothCloseMenu();
            }
        }
    }

    /**
     * Builds exactly one right-side action per row, dp_106 wide and as tall as the row. For
     * example, listStatus 0 with viewType 1 gives "move out", while listStatus 1 gives "delete"
     * for every row type.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_106);

            SwipeMenuItemBuilder menuItem = new SwipeMenuItemBuilder(getActivity())
                    .setBackground(R.drawable.family_management_shape_swipe_menu)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            if (listStatus == 0 && viewType == 1) {
                menuItem.setText(R.string.ty_family_move_out);
            } else {
                menuItem.setText(R.string.ty_delete);
            }
            swipeRightMenu.addMenuItem(menuItem);
        }
    };

    /**
     * Both argument keys must match the ones onViewCreated reads. Arguments are kept when the
     * system re-creates the fragment.
     */
    public static HouseMemberListFragment newInstance(int status, House house) {
        HouseMemberListFragment fragment = new HouseMemberListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param_list_status", status);
        bundle.putParcelable("param_house", house);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.family_management_fragment_house_member_list, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        memberRecyclerView = view.findViewById(R.id.rv_house_member);
        emptyView = view.findViewById(R.id.ll_empty);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        memberRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        memberRecyclerView.setSwipeMenuCreator(menuCreator);

        // An empty 80dp footer after the last row leaves blank space below the list.
        View footerView = new View(getActivity());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(getActivity(), 80.0F)));
        memberRecyclerView.addFooterView(footerView);

        // Passes the tapped row's adapter position together with the current listStatus, so the
        // presenter can tell a move-out from a delete. The menu is closed after the presenter has
        // been called.
        memberRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge) {
                int position = bridge.getAdapterPosition();
                presenter.onSwipeMenuItemClick(position, listStatus);
                bridge.closeMenu();
            }
        });
        memberRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                presenter.onItemClick(position);
            }
        });
        memberRecyclerView.setOnSwipeMenuOpenListener(new OnSwipeMenuOpenListener() {
            @Override
            public void onMenuOpen(int direction, int position) {
                presenter.onSwipeMenuOpen(position, listStatus);
            }
        });
        // The adapter is created without a mode; audit mode is applied later in onViewCreated,
        // once the arguments have been read.
        adapter = new HouseMemberListAdapter(getActivity());
        adapter.setOnAuditOperateClickListener(new HouseMemberListAdapter.OnAuditOperateClickListener() {
            @Override
            public void onPassClick(int position) {
                presenter.onAuditPass(position);
            }

            @Override
            public void onRejectClick(int position) {
                presenter.onAuditReject(position);
            }
        });
        memberRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created after initViews. Listeners set there read this field only when
        // they fire.
        presenter = new HouseMemberListPresenter(HouseMemberListFragment.this);
        Bundle bundle = getArguments();
        // With no arguments, listStatus stays 0 and the presenter is never initialised.
        if (bundle != null) {
            listStatus = bundle.getInt("param_list_status");
            House house = bundle.getParcelable("param_house");
            if (adapter != null) {
                adapter.setAuditMode(listStatus == 1);
            }
            // init runs last, so anything it triggers sees the final listStatus and adapter mode.
            presenter.init(listStatus, house);
        }
    }

    @Override
    public void showMembers(List<HouseMemberViewModel> viewModels) {
        // A null list leaves the screen unchanged. An empty list shows the empty view and hides
        // the list, but keeps whatever data the adapter already holds.
        if (viewModels == null) {
            return;
        }
        if (viewModels.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            memberRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            memberRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(viewModels);
        }
    }

    @Override
    public void updateMember(HouseMember member, boolean offline) {
    }

    /**
     * Does nothing when onViewCreated has not yet created a presenter.
     */
    public void releasePresenter() {
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        showKnownDialog(errorMessage, null);
    }

    @Override
    public void showTipDialog(String title) {
        showKnownDialog(title, null);
    }

    @Override
    public void showTitledDialog(String title, String message) {
        showKnownDialog(title, message);
    }

    @Override
    public void showHint(String msg) {
        showKnownDialog(msg, null);
    }

    /**
     * Confirm hands the row position and member back to presenter.operateMember, and cancel does
     * nothing.
     */
    @Override
    public void showConfirmOperateDialog(String title, String message, final int position, final HouseMember houseMember) {
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(), title, null, message,
                getResources().getString(R.string.ty_cancel), true,
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        presenter.operateMember(position, houseMember);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
        // The confirm button is looked up in the dialog's own layout; if no view has that id, the
        // colour is left as it is.
        TextView confirmBtn = dialog.findViewById(R.id.tv_confirm);
        if (confirmBtn != null) {
            confirmBtn.setTextColor(getResources().getColor(R.color.family_management_operate_house_dialog_confirm));
        }
    }

    private void showKnownDialog(String title, String message) {
        FamilyDialogUtils.showConfirmDialog(getActivity(), title, message, getResources()
                        .getString(R.string.ty_family_i_know),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                    }
                });
    }

    @Override
    public void showRejectDialog(final House house, final HouseMember houseMember) {
        FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(), getResources().
                        getString(R.string.ty_family_alert_reject_title), null,
                getResources().getString(R.string.ty_confirm), getResources().getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        presenter.rejectMember(house, houseMember);
                    }
                });
    }

    @Override
    public void showAuditPassToast() {
        LoadingDialogUtils.showToast(getActivity(), R.string.ty_family_audit_pass);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoading(getActivity());
    }

    /**
     * Hides the shared loading dialog and, when the host is a HouseMemberListActivity, that
     * activity's own loading indicator as well.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtils.hideLoading();
        if (getActivity() instanceof HouseMemberListActivity) {
            ((HouseMemberListActivity) getActivity()).hideLoading();
        }
    }

    /**
     * Schedules the handler to close the open swipe menu after the given delay. It is skipped
     * while the list view does not yet exist.
     */
    @Override
    public void refreshDelayed(int milliseconds) {
        if (memberRecyclerView != null && handler != null) {
            handler.sendEmptyMessageDelayed(1, milliseconds);
        }
    }

    @Override
    public void navigateToDetail(Bundle bundle) {
        Intent intent = new Intent(getActivity(), HouseMemberDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getLogTag() {
        return "HouseMemberListFragment";
    }

    /**
     * Pending handler messages are dropped before the presenter is torn down, so no queued menu
     * close runs on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
    }
}
