/*
 * Base AdapterDelegate for one row type of a work-order progress timeline. Each subclass uses
 * matchesOperation to claim rows of its operation type. The delegate then inflates a
 * ProgressViewHolder from the shared layout and calls bindItem. The base bind fills the common
 * parts (time, connectors, fold controls, worker, payment, images, click handlers) and resets the
 * score, evaluate button and status colour. Subclasses call super first, then set status, tip and
 * connector images. Fold and evaluate taps go to the listeners passed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.adapter.WorkOrderListImageAdapter;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class  WorkOrderProgressAdapter extends AdapterDelegate {
    /**
     * Told the new collapsed state when the fold or omit control at position 1 is tapped.
     */
    protected FoldListener foldListener;
    /**
     * Used for inflating, resource lookups and starting the dial and preview screens; the inner
     * holder reads it as well.
     */
    protected Context context;
    protected EvaluationListener evaluationListener;

    public WorkOrderProgressAdapter(Context context, FoldListener foldListener,
                                    EvaluationListener evaluationListener) {
        this.context = context;
        this.foldListener = foldListener;
        this.evaluationListener = evaluationListener;
    }

    /**
     * Receives the whole list and a position; every subclass here only compares the operation type
     * of the item at that position.
     */
    protected abstract boolean matchesOperation(List<WorkOrderProgressBean> items, int position);

    @Override
    protected boolean isForViewType(Object items, int position) {
        // The delegate library passes items as Object, and the raw cast assumes it is a List of
        // WorkOrderProgressBean.
        return matchesOperation((List) items, position);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindItem((List) items, position, holder, payloads);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every step type shares item_work_order_progress. It is inflated without being attached,
        // so the RecyclerView can add it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_order_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    /**
     * Subclasses override this and call super first, so bind's defaults are in place before they
     * restyle the row.
     */
    protected void bindItem(List<WorkOrderProgressBean> items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ProgressViewHolder) holder).bind(items, position);
    }

    /**
     * An inner class rather than a static one, so it can use the outer context and listeners. It
     * looks up every child view once in its constructor and exposes setters that subclasses call
     * after bind.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ImageView progressTipIcon;
        private ImageView lineTopIcon;
        private ImageView lineBottomIcon;
        private TextView statusText;
        private TextView descText;
        private TextView evaluationText;
        private TextView servicemanText;
        private TextView payMethodText;
        private RecyclerView imageList;
        private StarLinearLayout scoreView;
        private TextView timeText;
        private WorkOrderListImageAdapter imageAdapter;
        private LinearLayout omitLayout;
        private TextView omitNumText;
        private TextView foldText;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressTipIcon = itemView.findViewById(R.id.iv_progress_tip);
            lineTopIcon = itemView.findViewById(R.id.view_line_top);
            lineBottomIcon = itemView.findViewById(R.id.view_line_bottom);
            statusText = itemView.findViewById(R.id.tv_progress_status);
            evaluationText = itemView.findViewById(R.id.tv_evaluation);
            descText = itemView.findViewById(R.id.tv_desc);
            servicemanText = itemView.findViewById(R.id.tv_serviceman);
            payMethodText = itemView.findViewById(R.id.tv_pay_method);
            imageList = itemView.findViewById(R.id.rv_imgs);
            scoreView = itemView.findViewById(R.id.sl_evaluation);
            timeText = itemView.findViewById(R.id.tv_time);
            omitLayout = itemView.findViewById(R.id.ll_omit);
            omitNumText = itemView.findViewById(R.id.tv_omit_num);
            foldText = itemView.findViewById(R.id.tv_fold_progress);
            // Attachment thumbnails scroll horizontally in a nested list. Each holder keeps one
            // image adapter, and only its data changes on each bind.
            imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            imageAdapter = new WorkOrderListImageAdapter(context, R.layout.item_work_order_detail_image);
            imageList.setAdapter(imageAdapter);
        }

        /**
         * Recycled holders carry over the previous row's look, so this sets connectors, fold
         * controls, worker, payment, images, score, evaluate button and status colour on every
         * bind. Status text, description and tip icon are not set here; each subclass sets those
         * itself.
         */
        public void bind(List<WorkOrderProgressBean> item, int position) {
            final WorkOrderProgressBean bean = item.get(position);
            // The time shows only when the formatted string is not empty.
            setTime(true, TimeFormatter.formatTime(context, bean.getOperationTime()));
            // The first row has no top connector and the last row no bottom one. For example, with
            // 5 items index 0 shows only the bottom line and index 4 only the top line.
            setTopLineVisible(position != 0);
            setBottomLineVisible(position != item.size() - 1);
            // At position 1, setFoldState may set the bottom line image. Subclasses that call
            // setBottomLineImage later replace it, which is why they repeat the dash check.
            setFoldState(position, bean);
            setWorker(bean);
            setPayInfo(bean);
            setScore(false, 0);
            setImages(bean.getAttachments());
            setEvaluationVisible(false);
            setStatusColor(R.color.work_order_list_normal_text_color);
            // Listeners are set again on every bind so that each one captures the bean of the
            // current row. Tapping the omit block expands the steps (status 1) and reports false.
            ClickUtils.setClickListener(omitLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    bean.progressFoldStatus = 1;
                    foldListener.onFoldChanged(false);
                }
            });
            // Tapping the fold text collapses the steps (status 2) and reports true to the fold
            // listener.
            ClickUtils.setClickListener(foldText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    bean.progressFoldStatus = 2;
                    foldListener.onFoldChanged(true);
                }
            });
            ClickUtils.setClickListener(evaluationText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // The evaluate tap passes -1 rather than a row position.
                    evaluationListener.onEvaluationClick(-1);
                }
            });
            ClickUtils.setClickListener(servicemanText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Taps on the worker name do nothing unless isShowPhoneIcon is true, the same
                    // flag that decides whether setWorker shows the phone drawable.
                    if (!bean.isShowPhoneIcon()) {
                        return;
                    }
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getWorkerPhoneNum());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
            imageAdapter.setOnImageClickListener(new WorkOrderListImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int index) {
                    Bundle bundle = new Bundle();
                    // The preview gets the full attachment list and the tapped index, so it opens
                    // on that image. The cast requires getAttachments to return an ArrayList.
                    bundle.putStringArrayList("data_preview_data", (ArrayList<String>) bean.getAttachments());
                    bundle.putBoolean("data_show_page", true);
                    bundle.putInt("data_current_position", index);
                    WebNavigator.open(WebNavigator.build(context, "community_choose_pic_preview", bundle));
                }
            });
        }

        public void setStatus(String operationStatus) {
            statusText.setText(operationStatus);
        }

        public void setStatusColor(int statusColor) {
            statusText.setTextColor(context.getResources().getColor(statusColor));
        }

        public void setDesc(String desc) {
            // A null or empty description removes the view with GONE, so it takes no space.
            if (TextUtils.isEmpty(desc)) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setVisibility(View.VISIBLE);
                descText.setText(desc);
            }
        }

        public void setEvaluationVisible(boolean visible) {
            evaluationText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setWorker(WorkOrderProgressBean bean) {
            if (TextUtils.isEmpty(bean.getWorkerName())) {
                servicemanText.setVisibility(View.GONE);
            } else {
                // The phone drawable appears at the end of the name only when isShowPhoneIcon is
                // true. Passing null clears any drawable left by a recycled row.
                Drawable drawable = bean.isShowPhoneIcon()
                        ? context.getResources().getDrawable(R.drawable.work_order_phone_icon) : null;
                servicemanText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                servicemanText.setVisibility(View.VISIBLE);
                servicemanText.setText(context.getResources().getString(R.string.ty_community_work_order_detail_workname) + " " + bean.getWorkerName());
            }
        }

        public void setPayInfo(WorkOrderProgressBean bean) {
            String payMent = "";
            // Only pay methods 1, 3 and 5 map to a label: the cash, alipay and weixin payment
            // strings. Any other code leaves the label empty, which hides the line.
            if (bean.getPayMethod() == 1) {
                payMent = context.getResources().getString(R.string.ty_community_work_order_payment_cash);
            } else if (bean.getPayMethod() == 3) {
                payMent = context.getResources().getString(R.string.ty_community_work_order_payment_alipay);
            } else if (bean.getPayMethod() == 5) {
                payMent = context.getResources().getString(R.string.ty_community_work_order_payment_weixin);
            }
            if (!TextUtils.isEmpty(payMent)) {
                payMethodText.setVisibility(View.VISIBLE);
                String payMethodPlaceHolder = context.getString(R.string.ty_community_work_order_charge_template);
                // In the charge template, %t is replaced by the payment label and %m by
                // String.valueOf of the amount. For example, pay method 5 fills %t with the weixin
                // string and %m with the amount's text.
                String s = payMethodPlaceHolder.replace("%t", payMent);
                String sMoney = s.replace("%m", String.valueOf(bean.getPayAmount()));
                payMethodText.setText(sMoney);
            } else {
                payMethodText.setVisibility(View.GONE);
            }
        }

        public void setImages(List<String> images) {
            // A null or empty list hides the thumbnail strip and leaves the adapter's old data
            // untouched.
            if (images == null || images.isEmpty()) {
                imageList.setVisibility(View.GONE);
            } else {
                imageAdapter.setData(images, "");
                imageList.setVisibility(View.VISIBLE);
            }
        }

        public void setScore(boolean hasScore, int score) {
            // When hasScore is false the score argument is ignored and the star view is hidden.
            if (hasScore) {
                scoreView.setVisibility(View.VISIBLE);
                scoreView.setScore(score);
            } else {
                scoreView.setVisibility(View.GONE);
            }
        }

        public void setTime(boolean show, String time) {
            if (!show || TextUtils.isEmpty(time)) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(time);
            }
        }

        /**
         * Fold controls appear only at position 1 and only when the fold status is nonzero. Status
         * 1 shows the fold link with a solid blue connector. Any other nonzero value, such as 2,
         * shows the omit block with the hidden-entry count and a dashed connector. Elsewhere the
         * fold text is INVISIBLE, so it keeps its space, while the omit block is GONE.
         */
        private void setFoldState(int position, WorkOrderProgressBean bean) {
            if (position != 1 || bean.getProgressFoldStatus() == 0) {
                foldText.setVisibility(View.INVISIBLE);
                omitLayout.setVisibility(View.GONE);
            } else if (bean.getProgressFoldStatus() == 1) {
                foldText.setVisibility(View.VISIBLE);
                omitLayout.setVisibility(View.GONE);
                setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
            } else {
                foldText.setVisibility(View.INVISIBLE);
                omitLayout.setVisibility(View.VISIBLE);
                setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
                // The count from getFlodNum is inserted into the log-count resource string with
                // String.format.
                omitNumText.setText(String.format(context.getResources().getString(R.string.ty_community_work_order_detail_log_count), bean.getFlodNum()));
            }
        }

        public void setTipState(boolean complete) {
            // true gives the finished icon with the selected background; false gives the
            // unfinished pair.
            progressTipIcon.setImageResource(complete ? R.drawable.work_order_progress_finished :
                    R.drawable.work_order_progress_unfinished);
            progressTipIcon.setBackgroundResource(complete ? R.drawable.bg_work_order_progress_tip_selected :
                    R.drawable.bg_work_order_progress_tip_unselected);
        }

        public void setTopLineVisible(boolean show) {
            lineTopIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public void setBottomLineVisible(boolean show) {
            lineBottomIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        /**
         * This changes only the drawable. setBottomLineVisible decides whether the line shows, so
         * the last row keeps its line hidden whatever image a subclass picks.
         */
        public void setBottomLineImage(int image) {
            lineBottomIcon.setImageResource(image);
        }

    }
}
