/*
 * Binds HouseMemberViewModel rows for a member list: name, description, and either the role text
 * or, in audit mode, the audit status text. setData replaces the whole list and redraws every row.
 * Pass and reject taps are reported by row position to the OnAuditOperateClickListener, which the
 * owning screen must set before a row's buttons are tapped.
 */
package com.tuya.community.family.management.view.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseAuditState;
import unnamed.HouseMemberViewModel;
import unnamed.R;

/**
 * The rows of a member list: name, description, role or audit status. In audit mode a row that
 * needs approval shows pass and reject buttons. A member moved in is view type 1.
 */
public class HouseMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HouseMemberViewModel> members = new ArrayList<>();
    private OnAuditOperateClickListener listener;
    /**
     * Decides the status text and audit buttons for every row; set it before setData, because
     * changing it alone does not trigger a redraw.
     */
    private boolean auditMode;

    public interface OnAuditOperateClickListener {
        void onPassClick(int position);

        void onRejectClick(int position);
    }

    public HouseMemberListAdapter(Context context) {
        this.context = context;
    }

    public void setOnAuditOperateClickListener(OnAuditOperateClickListener listener) {
        this.listener = listener;
    }

    public void setAuditMode(boolean auditMode) {
        this.auditMode = auditMode;
    }

    public void setData(List<HouseMemberViewModel> data) {
        members.clear();
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // don't show until setData is called again.
        members.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Members whose audit state is SUCCESS are type 1 and all others type 0;
        // onCreateViewHolder inflates the same row layout for both.
        return members.get(position).getAuditState() == HouseAuditState.SUCCESS ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.family_item_member, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HouseMemberViewModel member = members.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_member_name)).setText(member.getNickName());
        ((TextView) view.findViewById(R.id.tv_member_desc)).setText(member.getDisplayText());
        ((TextView) view.findViewById(R.id.tv_member_status)).setText(auditMode ? member.getAuditStatusText() : member.getRoleText());
        // The pass and reject block shows only when audit mode is on and the row's view model
        // reports isOwner.
        view.findViewById(R.id.ll_audit).setVisibility(auditMode && member.isOwner() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; setData's full refresh rebinds every
                // row, so it matches the current list after each update.
                listener.onPassClick(position);
            }
        });
        view.findViewById(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRejectClick(position);
            }
        });
    }
}
