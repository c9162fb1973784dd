/*
 * Loads one work order and lists its progress steps in a RecyclerView, where one delegate per step
 * type draws the rows. The load result fills steps, which is the whole timeline. onFoldChanged
 * then copies it into rows, the list the adapter shows, dropping the middle steps while the second
 * step is marked folded. Rating goes through a star dialog, then the shared EvaluationListener
 * sends the score. A success callback reloads the order so the timeline shows the new state.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.model.WorkOrderBusiness;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailInfoView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AcceptProgressAdapter;
import unnamed.BaseActivity;
import unnamed.CompleteProgressAdapter;
import unnamed.CreateProgressAdapter;
import unnamed.DiscardProgressAdapter;
import unnamed.EvaluationListener;
import unnamed.FoldListener;
import unnamed.R;
import unnamed.ReassignProgressAdapter;
import unnamed.RemarkProgressAdapter;
import unnamed.RevisitProgressAdapter;
import unnamed.ToastUtils;
import unnamed.UnsubmitProgressAdapter;

/**
 * One work order (extras project_id, service_order_id) and its progress timeline. More than four
 * steps start folded to the first two and the last two. The Evaluate button asks for a score and
 * evaluates the order.
 */
public class WorkOrderDetailActivity extends BaseActivity implements IWorkOrderDetailInfoView, IWorkOrderEvaluateView, FoldListener {
    private final WorkOrderBusiness business = new WorkOrderBusiness();
    /**
     * This is the list the adapter holds. It is cleared and refilled in place and never replaced,
     * so the adapter keeps the same reference.
     */
    private final List<WorkOrderProgressBean> rows = new ArrayList<>();
    /**
     * Each load replaces it with the order's progress list, and rows is derived from it.
     */
    private List<WorkOrderProgressBean> steps = new ArrayList<>();
    private ListDelegationAdapter<List<WorkOrderProgressBean>> adapter;
    private EvaluationListener evaluationListener;
    private String projectId;
    private String serviceOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.work_order_detail_title);
        projectId = getIntent().getStringExtra("project_id");
        serviceOrderId = getIntent().getStringExtra("service_order_id");
        // One listener is shared by every row delegate, so an evaluation click from any row opens
        // the same score dialog.
        evaluationListener = new EvaluationListener(this, this) {
            @Override
            public void onEvaluationClick(int position) {
                askScore();
            }
        };
        AdapterDelegatesManager<List<WorkOrderProgressBean>> delegates = new AdapterDelegatesManager<>();
        // The manager asks each delegate in turn whether it handles a row, so a step type needs a
        // delegate here or its row gets no view.
        delegates.addDelegate(new CreateProgressAdapter(this, this, evaluationListener))
                .addDelegate(new AcceptProgressAdapter(this, this, evaluationListener))
                .addDelegate(new ReassignProgressAdapter(this, this, evaluationListener))
                .addDelegate(new RemarkProgressAdapter(this, this, evaluationListener))
                .addDelegate(new CompleteProgressAdapter(this, this, evaluationListener))
                .addDelegate(new RevisitProgressAdapter(this, this, evaluationListener))
                .addDelegate(new DiscardProgressAdapter(this, this, evaluationListener))
                .addDelegate(new UnsubmitProgressAdapter(this, this, evaluationListener));
        adapter = new ListDelegationAdapter<>(delegates);
        // The items are set once, and later changes go into rows followed by notifyDataSetChanged.
        adapter.setItems(rows);
        RecyclerView list = findViewById(R.id.rv_work_order_progress);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        load();
    }

    private void load() {
        business.queryWorkOrder(projectId, serviceOrderId, new Business.ResultListener<WorkOrderBean>() {
            @Override
            public void onFailure(BusinessResponse response, WorkOrderBean result, String apiName) {
                // On failure the error message appears in the got-it dialog, and the list keeps
                // what it showed before.
                showConfirmDialog("", response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, WorkOrderBean result, String apiName) {
                showWorkOrder(result);
            }
        });
    }

    private void askScore() {
        StarLinearLayout stars = new StarLinearLayout(this);
        // The dialog closes on the first score change, so one tap both picks the score and sends
        // the evaluation.
        final Dialog dialog = new AlertDialog.Builder(this).setTitle(R.string.work_order_rate_title).setView(stars).show();
        stars.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void onScoreChanged(int score) {
                dialog.dismiss();
                // The score is handed over before evaluate is called with the order's ids.
                evaluationListener.setScore(score);
                evaluationListener.evaluate(projectId, serviceOrderId);
            }
        });
    }

    @Override
    public void showWorkOrder(WorkOrderBean workOrderBean) {
        ((TextView) findViewById(R.id.tv_work_order_title)).setText(workOrderBean.getTitle());
        // Both statuses count as cancelled, and any other status, or null, gives false.
        boolean cancelled = "Cancelled".equals(workOrderBean.getStatus()) || "Discarded".equals(workOrderBean.getStatus());
        steps = workOrderBean.getProgressList();
        for (WorkOrderProgressBean step : steps) {
            step.setCancled(cancelled);
            step.setEvaluated(workOrderBean.isEvaluated());
        }
        // Long timelines start folded. With 7 steps the second step gets status 2 and flodNum 3,
        // so rows shows steps 0, 1, 5 and 6. Timelines of four or fewer keep status 0 and show in
        // full.
        if (steps.size() > 4) {
            steps.get(1).progressFoldStatus = 2;
            steps.get(1).setFlodNum(steps.size() - 4);
        }
        onFoldChanged(true);
    }

    @Override
    public void onFoldChanged(boolean folded) {
        rows.clear();
        for (int i = 0; i < steps.size(); i++) {
            // A step is kept if it is among the first two or the last two, or if step 1 is not
            // folded. Because of short-circuiting, steps.get(1) is read only for a middle index,
            // which needs at least five steps, so shorter lists never index past their end.
            if (i <= 1 || i >= steps.size() - 2 || steps.get(1).progressFoldStatus != 2) {
                rows.add(steps.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEvaluateSuccess() {
        ToastUtils.showToast(this, R.string.ty_community_work_order_comment_success);
        // Reloading rebuilds steps from the new reply, so the evaluated flags update and a long
        // timeline is folded again.
        load();
    }

    @Override
    public void showConfirmDialog(String title, String content) {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, content, "", getString(R.string.got_it), "",
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }
}
