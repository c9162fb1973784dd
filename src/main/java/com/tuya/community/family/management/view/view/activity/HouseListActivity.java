/*
 * Shows the user's houses in a swipeable list, with a pull-to-refresh container, a count header
 * and an add button, and forwards every user action to a HouseListPresenter. The presenter calls
 * back through the IHouseListView methods: showHouses to fill the list or show the empty state,
 * show*Dialog to confirm actions, show*Result for toasts, and showLoading or hideLoading around
 * requests. onCreate builds the views, then the swipe layout, before creating the presenter,
 * because loadData may call showHouses, which touches the swipe layout and the list container. A
 * refresh starts from a pull gesture or from an OK result for request code 256.
 */
package com.tuya.community.family.management.view.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.view.IHouseListView;
import com.tuya.community.management.domain.House;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.ClickUtils;
import unnamed.BaseActivity;
import unnamed.HouseViewModel;
import unnamed.DensityUtils;
import unnamed.R;
import unnamed.HouseListAdapter;
import unnamed.HouseListPresenter;
import unnamed.LoadingDialogUtils;
import unnamed.SpaceItemDecoration;
import unnamed.SwipeMenuBridge;
import unnamed.SwipeMenuItemBuilder;

public class HouseListActivity extends BaseActivity implements IHouseListView {

    private TextView houseCountText;
    private SwipeMenuRecyclerView houseRecycler;
    private HouseListAdapter houseAdapter;
    private TextView addButton;
    private LinearLayout emptyLayout;
    private SwipeToLoadLayout swipeLayout;
    private LinearLayout houseListContainer;
    private HouseListPresenter presenter;

    /**
     * Builds one right-side swipe action per row, chosen by the row's view type. Type 1 rows get a
     * move-out action and every other type gets a delete action; both open a dialog through the
     * presenter. Each item is 106dp wide and fills the row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_106);
            SwipeMenuItemBuilder item = new SwipeMenuItemBuilder(HouseListActivity.this)
                    .setBackground(R.drawable.family_management_shape_swipe_menu)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            if (viewType == 1) {
                item.setText(R.string.ty_family_move_out);
            } else {
                item.setText(R.string.ty_delete);
            }

            rightMenu.addMenuItem(item);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_management_activity_house_list);
        setupToolbar();
        initViews();
        initSwipeLayout();
        initPresenter();
        bindListeners();
    }

    protected void setupToolbar() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_community_my_family);
    }

    protected void initViews() {
        houseListContainer = findViewById(R.id.ll_house_list);
        emptyLayout = findViewById(R.id.ll_empty);
        houseRecycler = findViewById(R.id.rv_house_list);
        addButton = findViewById(R.id.btn_house_add);

        houseRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseRecycler.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        // The menu creator must be set before the adapter is attached so that rows are built with
        // their swipe menus.
        houseRecycler.setSwipeMenuCreator(swipeMenuCreator);
        // add header
        View headerView = LayoutInflater.from(this).inflate(R.layout.family_community_item_title, null);
        // The count label sits inside the header row, so showHouses updates it through this field
        // rather than through the adapter.
        houseCountText = headerView.findViewById(R.id.tv_house_count);
        houseRecycler.addHeaderView(headerView);
        // add footer
        View footView = new View(this);
        // The blank footer adds 80dp of empty space below the last row, converted to pixels for
        // this screen's density.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 80.0f)));
        houseRecycler.addFooterView(footView);

        houseRecycler.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The presenter receives the adapter position and resolves which house it is. The
                // menu is then closed so the row does not stay open while the confirm dialog is
                // showing.
                presenter.onMenuItemClick(menuBridge.getAdapterPosition());
                menuBridge.closeMenu();
            }
        });
        houseRecycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.onItemClick(position);
            }
        });

        houseAdapter = new HouseListAdapter(this);
        houseRecycler.setAdapter(houseAdapter);
    }

    protected void initPresenter() {
        // Created after initViews and initSwipeLayout, because loadData may report back before
        // onCreate finishes.
        presenter = new HouseListPresenter(this);
        presenter.loadData();
    }

    private void initSwipeLayout() {
        //下拉刷新
        swipeLayout = findViewById(R.id.swipe_layout_container);
        // 以整个列表容器作为下拉刷新的目标
        swipeLayout.setTargetView(houseListContainer);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        // Returning true blocks the pull-to-refresh gesture. For example, a list scrolled down by
        // one row returns true from canScrollVertically(-1), so the gesture scrolls the list
        // instead of refreshing. Any other layout returns false and lets the refresh start.
        swipeLayout.setSwipeChildScroll(new SwipeToLoadLayout.SwipeChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp(ViewGroup viewGroup) {
                // 第二个子 View 是 RecyclerView 时，由它判断能否继续向上滚动
                if (viewGroup != null && viewGroup.getChildCount() >= 2) {
                    View v = viewGroup.getChildAt(1);
                    if (v instanceof RecyclerView) {
                        return v.canScrollVertically(-1);
                    }
                }
                return false;
            }
        });
    }

    protected void bindListeners() {
        ClickUtils.setOnClickListener(addButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The activity is passed so the presenter can start the add flow from it.
                presenter.addHouse(HouseListActivity.this);
            }
        });
    }

    @Override
    public void showHouses(List<HouseViewModel> houses) {
        // A null list leaves the screen as it is, including any earlier list.
        if (houses == null) {
            return;
        }

        // The empty state also covers a list holding a single owned house. For example, one house
        // with isOwned() true shows the empty layout, while two houses show the list with a header
        // count of 2.
        if (houses.isEmpty() || (houses.size() == 1 && houses.get(0).isOwned())) {
            emptyLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            houseListContainer.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            houseListContainer.setVisibility(View.VISIBLE);
            houseAdapter.setData(houses);
            // The count comes from the full list, so it matches the rows the adapter now holds.
            houseCountText.setText(String.format(getString(R.string.ty_my_family_header), houses.size()));
        }
    }

    @Override
    public void navigateToMembers(Bundle bundle) {
        Intent intent = new Intent(this, HouseMemberListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void navigateToAuditStatus(Bundle bundle) {
        Intent intent = new Intent(this, HouseAuditStatusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showDeleteDialog(final House house) {
        // Only the confirm button triggers a request; cancel just closes the dialog.
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(this, getResources().getString(R.string.ty_family_house_delete_confirm), null,
                getResources().getString(R.string.ty_delete), getResources().getString(R.string.ty_cancel), true, new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        presenter.deleteHouse(house);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });

        // The confirm button is recoloured after the dialog is built, looked up by id. The null
        // check skips recolouring if the dialog layout has no such view.
        TextView confirmTextView = dialog.findViewById(R.id.tv_confirm);
        if (confirmTextView != null) {
            confirmTextView.setTextColor(getResources().getColor(R.color.family_management_operate_house_dialog_confirm));
        }
    }

    @Override
    public void showMoveOutDialog(final House house) {
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(this, getResources().getString(R.string.ty_family_house_move_out_confirm), null,
                getResources().getString(R.string.ty_family_move_out), getResources().getString(R.string.ty_cancel), true,
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        presenter.moveOutHouse(house);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });

        TextView confirmTextView = dialog.findViewById(R.id.tv_confirm);
        if (confirmTextView != null) {
            confirmTextView.setTextColor(getResources().getColor(R.color.family_management_operate_house_dialog_confirm));
        }
    }

    @Override
    public void showMoveOutAlert() {
        // Both buttons are empty, so this dialog only informs the user and changes nothing.
        FamilyDialogUtils.showConfirmDialog(this, getResources().getString(R.string.ty_family_house_move_out_alert_title),
                getResources().getString(R.string.ty_family_house_move_out_alert_content),
                getResources().getString(R.string.ty_family_i_know), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                    }
                });
    }

    @Override
    public void showMoveOutResult(boolean result, String errorMsg) {
        // On failure the presenter's error message is shown as is; on success a fixed success
        // string is shown.
        showToast(result ? getResources().getString(R.string.ty_family_house_move_out_success) : errorMsg);
    }

    @Override
    public void showDeleteResult(boolean result, String errorMsg) {
        showToast(result ? getResources().getString(R.string.ty_family_house_delete_success) : errorMsg);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoading();
        // hideLoading also ends a pull-to-refresh, so one presenter call stops both the loading
        // dialog and the refresh spinner.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 256 reloads the list; every other result is ignored
        // here.
        if (resultCode == RESULT_OK && requestCode == 256) {
            presenter.refresh();
        }
    }

    @Override
    public String getPageName() {
        return "HouseListActivity";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told to stop after the activity's own teardown, so it can release
        // pending work tied to this view.
        presenter.onDestroy();
    }
}
