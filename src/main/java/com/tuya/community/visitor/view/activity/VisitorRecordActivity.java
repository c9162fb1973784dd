package com.tuya.community.visitor.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.view.IVisitorRecordView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.R;
import unnamed.VisitorRecordAdapter;
import unnamed.VisitorRecordPresenter;

/**
 * The visitor records of a room (extras key_community_id and key_room_id), in an invited and a
 * visited tab; scrolling to the end loads the next page, and a record opens its pass.
 */
public class VisitorRecordActivity extends BaseActivity implements IVisitorRecordView {
    private VisitorRecordPresenter presenter;
    private VisitorRecordAdapter adapter;
    private TextView invitedTab;
    private TextView visitedTab;
    private TextView emptyView;
    private int status;
    private boolean hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_record);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        presenter = new VisitorRecordPresenter(this, this, getIntent().getStringExtra("key_community_id"),
                getIntent().getStringExtra("key_room_id"));
        adapter = new VisitorRecordAdapter(presenter);
        emptyView = findViewById(R.id.tv_visitor_record_empty);
        RecyclerView list = findViewById(R.id.rv_visitor_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && !presenter.isLoading() && !recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }
            }
        });
        invitedTab = findViewById(R.id.tv_visitor_tab_invited);
        visitedTab = findViewById(R.id.tv_visitor_tab_visited);
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(v == invitedTab ? VisitorRecordPresenter.STATUS_INVITED : VisitorRecordPresenter.STATUS_VISITED);
            }
        };
        invitedTab.setOnClickListener(tabListener);
        visitedTab.setOnClickListener(tabListener);
        selectTab(VisitorRecordPresenter.STATUS_INVITED);
    }

    private void selectTab(int status) {
        this.status = status;
        hasMore = false;
        invitedTab.setSelected(status == VisitorRecordPresenter.STATUS_INVITED);
        visitedTab.setSelected(status == VisitorRecordPresenter.STATUS_VISITED);
        presenter.loadFirstPage(status);
    }

    @Override
    public void showRecords(int PAGE_FILTER_TYPE, List<VisitorRecord> records, boolean hasMore) {
        if (PAGE_FILTER_TYPE != status) {
            return;
        }
        this.hasMore = hasMore;
        adapter.setRecords(records, hasMore);
        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadMoreState(int stateLoading, boolean hasMore) {
        adapter.setState(stateLoading, hasMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
