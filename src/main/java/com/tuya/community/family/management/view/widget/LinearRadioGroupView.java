/*
 * A single-choice list of RadioItem rows under an optional title. Each row gets a check icon that
 * shows the choice through setSelected. The stored items, the check icons and each row's tag share
 * one index, and checkedPos is either -1 or one of those indexes. Disabled rows get no click
 * listener, so tapping them does nothing. Every call to setChecked notifies the listener,
 * including the initial pick in setDataAndCheck and a tap on the row that is already checked.
 */
package com.tuya.community.family.management.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

public class LinearRadioGroupView<T> extends LinearLayout implements View.OnClickListener {

    /**
     * Index-aligned with checkIcons and with the rows in checkGroup; it is rebuilt together with
     * them in setDataAndCheck.
     */
    private final List<RadioItem<T>> items = new ArrayList<>();
    private List<ImageView> checkIcons = new ArrayList<>();
    private int checkedPos = -1;
    private OnCheckedChangeListener<T> listener;

    private View container;
    private TextView titleView;
    private LinearLayout checkGroup;

    public LinearRadioGroupView(Context context) {
        this(context, null);
    }

    public LinearRadioGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearRadioGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The view is inflated without attaching and then added, so the container becomes this
        // view's single child.
        container = LayoutInflater.from(getContext()).inflate(R.layout.family_community_view_linear_radio_group, this, false);
        titleView = container.findViewById(R.id.tv_group_title);
        checkGroup = container.findViewById(R.id.ll_check_group);
        addView(container);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setData(String title, List<RadioItem<T>> items) {
        // Tries to check the first row, which stays unchecked if that row is disabled.
        setDataAndCheck(title, items, 0);
    }

    /**
     * For a list of 3 items with checkIndex 1 and item 1 enabled, row 1 becomes checked. With
     * checkIndex 3, or when item 1 is disabled, nothing is checked and the listener gets
     * onNothingChecked.
     */
    public void setDataAndCheck(String title, List<RadioItem<T>> items, int checkIndex) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }

        // A null or empty list hides the whole group. The title is still updated, but the stored
        // items and rows are left as they were. A later non-empty list shows the group again.
        if (items == null || items.isEmpty()) {
            LinearRadioGroupView.this.setVisibility(GONE);
            return;
        }
        LinearRadioGroupView.this.setVisibility(VISIBLE);

        if (checkIndex < 0 || checkIndex >= items.size()) {
            checkedPos = -1;
        } else {
            if (items.get(checkIndex).isEnabled()) {
                checkedPos = checkIndex;
            } else {
                checkedPos = -1;
            }
        }

        // Only references to the caller's items are copied, so later changes to the caller's list
        // do not change this group's rows. The RadioItem objects themselves are shared.
        this.items.clear();
        this.items.addAll(items);
        checkIcons.clear();
        checkGroup.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Inflated with this view as parent only to get layout params; the row is then added
            // to checkGroup.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.family_community_item_linear_radio_group, this, false);
            RadioItem<T> data = this.items.get(i);

            ImageView icon = itemView.findViewById(R.id.iv_check_icon);
            checkIcons.add(icon);
            icon.setEnabled(data.isEnabled());

            TextView titleView = itemView.findViewById(R.id.tv_title);
            titleView.setEnabled(data.isEnabled());
            titleView.setText(data.getTitle());

            TextView contentView = itemView.findViewById(R.id.tv_content);
            contentView.setEnabled(data.isEnabled());
            // Rows are freshly inflated every time, so a row with content needs no reset to
            // VISIBLE.
            if (TextUtils.isEmpty(data.getContent())) {
                contentView.setVisibility(GONE);
            } else {
                contentView.setText(data.getContent());
            }

            if (data.isEnabled()) {
                itemView.setOnClickListener(this);
            }

            // The tag stores the row index, which onClick unboxes to find the row that was tapped.
            itemView.setTag(i);
            checkGroup.addView(itemView);
        }
        // The listener is told about the initial selection here, before any tap.
        setChecked(checkedPos);
    }

    public int getCheckedPos() {
        return checkedPos;
    }

    /**
     * Returns null while nothing is checked.
     */
    public RadioItem<T> getCheckedItem() {
        if (checkedPos < 0 || checkedPos >= items.size()) {
            return null;
        }
        return items.get(checkedPos);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int pos = (int) v.getTag();
        setChecked(pos);
    }

    /**
     * Clears the old icon, selects the new one, stores pos and then notifies the listener. pos
     * must be -1 or a valid row index, and tapping the row that is already checked reports the
     * same item again.
     */
    private void setChecked(int pos) {
        if (checkedPos != -1) {
            checkIcons.get(checkedPos).setSelected(false);
        }

        if (pos != -1) {
            checkIcons.get(pos).setSelected(true);
        }
        checkedPos = pos;

        if (listener != null) {
            if (pos == -1) {
                listener.onNothingChecked();
            } else {
                listener.onItemChecked(items.get(pos), pos);
            }
        }
    }

    public interface OnCheckedChangeListener<T> {
        void onItemChecked(RadioItem<T> item, int pos);

        void onNothingChecked();
    }

    /**
     * The no-argument constructor leaves enabled false, while the three-argument one sets it to
     * true.
     */
    public static class RadioItem<T> {
        private String title;
        private T data;
        private String content;
        private boolean enabled;

        public RadioItem() {
        }

        public RadioItem(String title, T data, String content) {
            this(title, data, content, true);
        }

        public RadioItem(String title, T data, String content, boolean enabled) {
            this.title = title;
            this.data = data;
            this.content = content;
            this.enabled = enabled;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
