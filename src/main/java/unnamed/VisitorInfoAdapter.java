/*
 * Shows the visitor form as a list of item beans, with one view type per bean kind: buttons, text
 * values, switches and edit texts. Rows are created with only the widget for their type visible
 * and are filled on bind, where each kind wires its own listener back to the presenter. Edits and
 * switch changes are written into the bean first and then reported, so the beans always hold the
 * form's current values. Listeners are reset on every bind, since a recycled row would otherwise
 * keep reporting for the item it showed before.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemButtonBean;
import com.tuya.community.visitor.bean.ItemEditTextBean;
import com.tuya.community.visitor.bean.ItemTextBean;
import com.tuya.community.visitor.bean.ItemTextSwitchBean;
import com.tuya.community.visitor.bean.ItemType;

import java.util.ArrayList;
import java.util.List;

public class VisitorInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VisitorInfoPresenter presenter;
    private List<ItemBean> items = new ArrayList<>();
    /** The plate row last bound; the switch makes a new one each time it is turned on. */
    private ItemBean plateItem;

    public VisitorInfoAdapter(Context context, VisitorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does not notify; the caller must refresh the adapter after replacing the list.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemBean item = items.get(position);
        // The switch check comes before the text check, so a bean matching both is shown as a
        // switch. Any bean matching none is treated as an edit text and is cast that way on bind.
        if (item instanceof ItemButtonBean) {
            return ItemType.BUTTON.ordinal();
        } else if (item instanceof ItemTextSwitchBean) {
            return ItemType.SWITCH.ordinal();
        }
        return item instanceof ItemTextBean ? ItemType.TEXT.ordinal() : ItemType.EDIT_TEXT.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Button rows use their own layout, whose root is the TextView itself; every other type
        // shares the info layout.
        View row = LayoutInflater.from(parent.getContext()).inflate(viewType == ItemType.BUTTON.ordinal()
                ? R.layout.item_visitor_button : R.layout.item_visitor_info, parent, false);
        // In info rows the soft keyboard does not open on focus alone; opening it is left to the
        // presenter.
        if (viewType != ItemType.BUTTON.ordinal()) {
            show(row, R.id.tv_visitor_item_value, viewType == ItemType.TEXT.ordinal());
            show(row, R.id.sw_visitor_item, viewType == ItemType.SWITCH.ordinal());
            show(row, R.id.et_visitor_item, viewType == ItemType.EDIT_TEXT.ordinal());
            // The subtitle starts hidden; on bind only switch rows with a non-empty subtitle show
            // it.
            show(row, R.id.tv_visitor_item_subtitle, false);
            ((EditText) row.findViewById(R.id.et_visitor_item)).setShowSoftInputOnFocus(false);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    private static void show(View row, int id, boolean visible) {
        row.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemBean item = items.get(position);
        View row = holder.itemView;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onItemClick(item);
            }
        };
        if (item instanceof ItemButtonBean) {
            ((TextView) row).setText(((ItemButtonBean) item).getContent());
            // A disabled button is only drawn at half opacity; its tap still reaches the
            // presenter.
            row.setAlpha(((ItemButtonBean) item).getEnable() ? 1.0f : 0.5f);
            row.setOnClickListener(click);
            return;
        }
        ((TextView) row.findViewById(R.id.tv_visitor_item_title)).setText(item.getTitle());
        if (item instanceof ItemTextSwitchBean) {
            final ItemTextSwitchBean switchItem = (ItemTextSwitchBean) item;
            ((TextView) row.findViewById(R.id.tv_visitor_item_subtitle)).setText(switchItem.getSubTitle());
            show(row, R.id.tv_visitor_item_subtitle, !TextUtils.isEmpty(switchItem.getSubTitle()));
            Switch checkBox = row.findViewById(R.id.sw_visitor_item);
            // The old listener is detached before setChecked, or setting the state of a recycled
            // row would report a change for the item it held before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(switchItem.isWorkable());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The bean is updated before the presenter hears of the change, so the
                    // presenter reads the new state.
                    switchItem.setWorkable(isChecked);
                    switchItem.setData(isChecked);
                    presenter.onSwitchChanged(item);
                }
            });
        } else if (item instanceof ItemTextBean) {
            TextView value = row.findViewById(R.id.tv_visitor_item_value);
            value.setText(((ItemTextBean) item).getContent());
            value.setHint(((ItemTextBean) item).getHint());
            if (((ItemTextBean) item).isClickable()) {
                row.setOnClickListener(click);
            }
        } else {
            final ItemEditTextBean editItem = (ItemEditTextBean) item;
            EditText edit = row.findViewById(R.id.et_visitor_item);
            // The watcher kept in the view tag is removed before setText, so filling a recycled
            // row does not write this text into the previous item's bean.
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
            edit.setHint(editItem.getHint());
            edit.setText(editItem.getContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    editItem.setContent(s.toString());
                    presenter.onTextChanged(item, s.toString());
                }
            };
            edit.addTextChangedListener(watcher);
            // Kept in the tag so the next bind of this view can remove it.
            edit.setTag(watcher);
            // Compared by reference, so a new bean with the same contents still counts as a new
            // row.
            if (item != plateItem) {
                // A new plate row was just switched on: its keyboard shows. A redraw leaves the keyboard as it is.
                presenter.setEditTextWorkable(edit, true);
                plateItem = item;
            }
        }
    }
}
