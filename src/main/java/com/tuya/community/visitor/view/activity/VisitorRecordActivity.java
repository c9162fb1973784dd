/*
 * Shows visitor records in two tabs, invited and visited, with a presenter doing the loading and
 * an adapter drawing the rows. A tab click records the active status, dims the other tab and asks
 * for the first page; reaching the end of the list asks for more while hasMore allows. Results are
 * dropped unless their status matches the current tab, so a late page from the previous tab cannot
 * replace the list.
 */
package com.tuya.community.visitor.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.view.IVisitorRecordView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.R;
import unnamed.VisitorRecordAdapter;
import unnamed.VisitorRecordPresenter;

public class VisitorRecordActivity extends BaseActivity implements IVisitorRecordView, View.OnClickListener {
    private VisitorRecordPresenter presenter;
    private VisitorRecordAdapter adapter;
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
        RecyclerView list = findViewById(R.id.rv_visitor_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom; hasMore is cleared first so
                // further scroll events do not request again.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false;
                    // Posting defers the load until after the scroll callback returns.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadMore();
                        }
                    });
                }
            }
        });
        findViewById(R.id.tv_visitor_tab_invited).setOnClickListener(this);
        findViewById(R.id.tv_visitor_tab_visited).setOnClickListener(this);
        // Selects the invited tab at start, which also loads its first page.
        onClick(findViewById(R.id.tv_visitor_tab_invited));
    }

    @Override
    public void onClick(View tab) {
        status = tab.getId() == R.id.tv_visitor_tab_invited ? VisitorRecordPresenter.STATUS_INVITED : VisitorRecordPresenter.STATUS_VISITED;
        findViewById(R.id.tv_visitor_tab_invited).setAlpha(tab.getId() == R.id.tv_visitor_tab_invited ? 1 : 0.4f);
        findViewById(R.id.tv_visitor_tab_visited).setAlpha(tab.getId() == R.id.tv_visitor_tab_visited ? 1 : 0.4f);
        presenter.loadFirstPage(status);
    }

    @Override
    public void showRecords(int status, List<VisitorRecord> records, boolean hasMore) {
        if (status == this.status) {
            this.hasMore = hasMore;
            adapter.setRecords(records);
            // The empty view follows the size of the list just shown.
            findViewById(R.id.tv_visitor_record_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoadMoreState(int loadState, boolean hasMore) {
        // While a load is running, loading more stays blocked even if more records exist.
        this.hasMore = hasMore && loadState != VisitorRecordPresenter.STATE_LOADING;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
