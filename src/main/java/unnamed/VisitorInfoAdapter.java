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

/**
 * The rows of the visitor form: text rows that open a picker, switches, the plate number field and
 * the submit button. Taps and edits go to the presenter.
 */
public class VisitorInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VisitorInfoPresenter presenter;
    private List<ItemBean> items = new ArrayList<>();

    public VisitorInfoAdapter(Context context, VisitorInfoPresenter presenter) {
        this.presenter = presenter;
    }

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
        if (item instanceof ItemButtonBean) {
            return ItemType.BUTTON.ordinal();
        } else if (item instanceof ItemTextSwitchBean) {
            return ItemType.SWITCH.ordinal();
        } else if (item instanceof ItemTextBean) {
            return ItemType.TEXT.ordinal();
        }
        return ItemType.EDIT_TEXT.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ItemType.BUTTON.ordinal()) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_visitor_button, parent, false)) {
            };
        }
        View row = inflater.inflate(R.layout.item_visitor_info, parent, false);
        row.findViewById(R.id.tv_visitor_item_value).setVisibility(viewType == ItemType.TEXT.ordinal() ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.sw_visitor_item).setVisibility(viewType == ItemType.SWITCH.ordinal() ? View.VISIBLE : View.GONE);
        EditText edit = row.findViewById(R.id.et_visitor_item);
        edit.setVisibility(viewType == ItemType.EDIT_TEXT.ordinal() ? View.VISIBLE : View.GONE);
        edit.setShowSoftInputOnFocus(false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemBean item = items.get(position);
        View row = holder.itemView;
        if (item instanceof ItemButtonBean) {
            ItemButtonBean button = (ItemButtonBean) item;
            ((TextView) row).setText(button.getContent());
            row.setAlpha(button.getEnable() ? 1.0f : 0.5f);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(item);
                }
            });
            return;
        }
        ((TextView) row.findViewById(R.id.tv_visitor_item_title)).setText(item.getTitle());
        TextView subTitle = row.findViewById(R.id.tv_visitor_item_subtitle);
        subTitle.setVisibility(View.GONE);
        row.setOnClickListener(null);
        if (item instanceof ItemTextSwitchBean) {
            final ItemTextSwitchBean switchItem = (ItemTextSwitchBean) item;
            subTitle.setText(switchItem.getSubTitle());
            subTitle.setVisibility(TextUtils.isEmpty(switchItem.getSubTitle()) ? View.GONE : View.VISIBLE);
            Switch checkBox = row.findViewById(R.id.sw_visitor_item);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(switchItem.isWorkable());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onItemClick(item);
                    }
                });
            }
        } else {
            final ItemEditTextBean editItem = (ItemEditTextBean) item;
            EditText edit = row.findViewById(R.id.et_visitor_item);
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
            edit.setTag(watcher);
            presenter.setEditTextWorkable(edit, false);
        }
    }
}
