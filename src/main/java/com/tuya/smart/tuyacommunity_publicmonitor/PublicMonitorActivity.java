/*
 * Fetches the community's camera groups for a project and room and flattens them into one list of
 * title, camera and empty rows. Two parallel lists hold the flat list: types gives each position's
 * view type and rows gives its item, so both must always grow together through add. The adapter is
 * attached only after a successful reply. It picks a holder by view type and lets a camera row
 * open the live view unless its status is 0.
 */
package com.tuya.smart.tuyacommunity_publicmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.visual.activity.DoorBellCameraPanelActivity;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.PublicMonitorListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.MonitorItemViewHolder;
import unnamed.MonitorViewHolder;
import unnamed.PublicMonitorBusiness;
import unnamed.R;
import unnamed.TitleViewHolder;

/**
 * The community's public cameras under their group titles; an online camera opens its live view.
 */
public class PublicMonitorActivity extends BaseActivity {
    /**
     * These are the view types. The value stored in types at a position decides which layout
     * onCreateViewHolder inflates.
     */
    private static final int TITLE = 0, MONITOR = 1, EMPTY = 2;
    private final List<ItemBean> rows = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();
    private PublicMonitorBusiness business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_monitor);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.community_public_monitor_title);
        final RecyclerView list = findViewById(R.id.rv_public_monitor);
        list.setLayoutManager(new LinearLayoutManager(this));
        business = new PublicMonitorBusiness();
        business.fetchPublicMonitorList(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("room_id"),
                new Business.ResultListener<ArrayList<PublicMonitorListBean>>() {
                    @Override
                    public void onFailure(BusinessResponse response, ArrayList<PublicMonitorListBean> groups, String apiName) {
                        showToast(response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, ArrayList<PublicMonitorListBean> groups, String apiName) {
                        for (PublicMonitorListBean group : groups) {
                            // A title row is a bare ItemBean that carries only the group name.
                            ItemBean title = new ItemBean();
                            title.setmName(group.getGroupName());
                            add(TITLE, title);
                            for (ItemBean monitor : group.getMonitors()) {
                                add(MONITOR, monitor);
                            }
                        }
                        // This holds only when no group came back at all. A group with no cameras
                        // still adds its title row, so rows is not empty then.
                        if (rows.isEmpty()) {
                            // The empty row has no item, so onBindViewHolder reads null for it.
                            // Its holder matches neither branch, so nothing is bound.
                            add(EMPTY, null);
                        }
                        // The adapter is set once after all rows exist. On failure no adapter is
                        // attached and the list stays blank.
                        list.setAdapter(new Adapter());
                    }
                });
    }

    private void add(int type, ItemBean row) {
        types.add(type);
        rows.add(row);
    }

    @Override
    protected void onDestroy() {
        business.onDestroy();
        super.onDestroy();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TITLE) {
                return new TitleViewHolder(inflater.inflate(R.layout.community_public_monitor_title, parent, false));
            }
            if (viewType == MONITOR) {
                return new MonitorItemViewHolder(inflater.inflate(R.layout.community_public_monitor_item, parent, false));
            }
            // Anything that is not a title or a camera, which here means EMPTY, gets the empty
            // layout.
            return new MonitorViewHolder(inflater.inflate(R.layout.community_public_monitor_empty, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemBean row = rows.get(position);
            // The holder's own class decides the branch, matching the view type chosen above. A
            // camera row with status 0 gets a null listener, so tapping it does nothing, and any
            // other status opens the live view with its devId. The listener is set on every bind,
            // so a recycled holder never keeps the previous camera's click.
            if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).bind(row);
            } else if (holder instanceof MonitorItemViewHolder) {
                ((MonitorItemViewHolder) holder).bind(row);
                ((MonitorItemViewHolder) holder).setClickListener(row.getmDeviceStatus() == 0 ? null
                        : v -> startActivity(new Intent(PublicMonitorActivity.this, DoorBellCameraPanelActivity.class)
                        .putExtra("devId", row.getDevId())));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
