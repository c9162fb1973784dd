/*
 * Feeds a RecyclerView with menu rows that each show a title and either a subtitle with an
 * optional arrow or a switch. setMenuList copies beans into an owned list, and
 * setAuthenticateStatus stores a status that overrides the subtitle of the row tagged "real_name";
 * both refresh every row. Row creation attaches one shared switch listener, and binding fills the
 * views and a click handler that forwards to the item or detail callback. Switch toggles reach the
 * switch callback with the MenuBean that binding stored in the switch tag.
 */
package com.tuya.smart.personal.estate_delegate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.R;
import unnamed.ViewUtils;

/*******************************************************************************
 * @desc 物业菜单列表Adapter
 ******************************************************************************/
public class EstateMenuListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so all adapter instances share it and each constructor overwrites it with 6dp
     * converted to pixels.
     */
    private static int smallMargin;
    /**
     * Static default subtitle color, used when a menu reports -1 as its subtitle color; every new
     * adapter reloads it.
     */
    private static int grayTextColor;

    private Context context;
    /**
     * Owned by the adapter: setMenuList copies elements in, so later edits to the caller's list
     * show only after another setMenuList.
     */
    private List<MenuBean> menuList;
    private OnItemDetailClickListener itemDetailClickListener;
    private OnItemClickListener itemClickListener;
    private OnSwitchButtonCheckedListener switchCheckedListener;
    /**
     * Null until setAuthenticateStatus; while null, the real_name row shows its ordinary subtitle.
     */
    private AuthenticateStatusBean authenticateStatus;

    public interface OnItemClickListener {
        void onItemClick(IMenuBean item);
    }

    public interface OnItemDetailClickListener {
        void onItemDetailClick(MenuBean item);
    }

    public interface OnSwitchButtonCheckedListener {
        void onSwitchChanged(MenuBean item, boolean isChecked);
    }

    /**
     * The list starts empty, so getItemCount returns 0 until setMenuList is called.
     */
    public EstateMenuListAdapter(Context context) {
        this.context = context;
        smallMargin = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 6.0f);
        grayTextColor = ContextCompat.getColor(this.context, R.color.personal_text_gray);
        menuList = new ArrayList<>();
    }

    /**
     * Passing null makes the real_name row fall back to its plain subtitle on the refresh.
     */
    public void setAuthenticateStatus(AuthenticateStatusBean authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
        notifyDataSetChanged();
    }

    /**
     * Each holder receives the same adapter-wide listener here; bind reattaches it after setting
     * the checked state.
     */
    public MenuViewHolder createMenuViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.estate_menu_item, viewGroup, false);
        MenuViewHolder holder = new MenuViewHolder(v);
        holder.setCheckedListener(checkedChangeListener);
        return holder;
    }

    /**
     * A new click handler is set on every bind, capturing this position's beans, so a recycled row
     * never reports its previous item.
     */
    public void bindItem(MenuViewHolder holder, int position) {
        final MenuBean menuBean = menuList.get(position);
        final IMenuBean item = menuBean.getData();
        holder.bind(menuBean, authenticateStatus);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Only one callback fires: itemClickListener wins whenever it is set, and
                // itemDetailClickListener gets the wrapping MenuBean.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                } else if (itemDetailClickListener != null) {
                    itemDetailClickListener.onItemDetailClick(menuBean);
                }
                // 自动化埋点，读取contentDescription值发送日志
                Logger.debug("EstateMenuListAdapter", "AutoTest：" + holder.itemView.getContentDescription());
            }
        });
    }

    /**
     * Shared by all holders, so it cannot know its row and relies on bind having put the MenuBean
     * in the switch tag; with no switchCheckedListener set, a toggle is only tracked.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ViewTrackerAgent.onCheckedChanged(buttonView, isChecked);
            if (switchCheckedListener != null) {
                switchCheckedListener.onSwitchChanged((MenuBean) buttonView.getTag(), isChecked);
            }
        }
    };

    /**
     * A null argument just empties the list; the full refresh runs in both cases.
     */
    public void setMenuList(List<MenuBean> menuList) {
        this.menuList.clear();
        if (menuList != null) {
            this.menuList.addAll(menuList);
        }
        notifyDataSetChanged();
    }

    /**
     * Uses ArrayList.get, so a position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public MenuBean getMenuBean(int position) {
        return menuList.get(position);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public void setItemDetailClickListener(OnItemDetailClickListener listener) {
        itemDetailClickListener = listener;
    }

    public void setSwitchButtonCheckedListener(OnSwitchButtonCheckedListener listener) {
        switchCheckedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MenuViewHolder) holder, position);
    }

    /**
     * Inner class so bindSubTitle can read the adapter's context and current authenticateStatus.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subTitle;
        private final ImageView arrow;
        private final SwitchButton switchButton;
        private final View itemLayout;

        public MenuViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.fl_item);
            title = view.findViewById(R.id.menu_list_title);
            subTitle = view.findViewById(R.id.menu_list_sub_title);
            arrow = view.findViewById(R.id.iv_right_arrow);
            switchButton = view.findViewById(R.id.sb_subtitle);
        }

        /**
         * Switch mode 0 gives a subtitle row; any other value gives a switch row, checked only for
         * 1, so mode 2 shows an unchecked switch.
         */
        public void bind(MenuBean menuBean, AuthenticateStatusBean authenticateStatus) {
            IMenuBean menu = menuBean.getData();
            title.setText(menu.getTitle());
            // setChecked below runs with the shared listener detached, so binding reports no
            // change; a user's toggle reaches the listener, which reads the tag.
            switchButton.setTag(menuBean);
            if (menuBean.getSwitchMode() == 0) {
                subTitle.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.GONE);
                // The hidden switch keeps no bean, so a stale tag from an earlier switch binding
                // of this recycled view is dropped.
                switchButton.setTag(null);
                bindSubTitle(menu, this);
            } else {
                subTitle.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                // Switch rows never show the arrow; subtitle rows set it from isClick in
                // bindSubTitle.
                arrow.setVisibility(View.GONE);
                switchButton.setTag(menuBean);
                switchButton.setOnCheckedChangeListener(null);
                switchButton.setChecked(menuBean.getSwitchMode() == 1);
                switchButton.setOnCheckedChangeListener(checkedChangeListener);
            }
            // Set on every bind in both modes so recycled views do not keep descriptions of an
            // earlier item.
            itemLayout.setContentDescription(menuBean.getItemContentDesc());
            subTitle.setContentDescription(menuBean.getSubTitleContentDesc());
            switchButton.setContentDescription(menuBean.getSwitchBtnContentDesc());
        }

        public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
            switchButton.setOnCheckedChangeListener(listener);
        }

        /**
         * Non-empty subtitle text is shown in the menu's own color, or gray when that color is -1;
         * empty text hides and clears the view. The real_name override then runs last so it wins.
         */
        private void bindSubTitle(IMenuBean menu, MenuViewHolder holder) {
            TextView subTitleText = holder.subTitle;
            String subTitle = menu.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                ViewUtils.show(subTitleText);
                subTitleText.setText(subTitle);
                if (menu.getSubTitleColor() != -1) {
                    subTitleText.setTextColor(menu.getSubTitleColor());
                } else {
                    subTitleText.setTextColor(grayTextColor);
                }
            } else {
                ViewUtils.hide(subTitleText);
                subTitleText.setText("");
            }
            // Cleared on every bind so no background carries over between recycled rows.
            subTitleText.setBackground(null);
            // For the real_name row with a known status, the view is shown even if the subtitle
            // was empty. Codes 0 to 3 set both text and color, e.g. 1 gives the success text in
            // gray; any other code keeps the earlier text but in white.
            if (menu.getTag().equals("real_name") && authenticateStatus != null) {
                subTitleText.setVisibility(View.VISIBLE);
                subTitleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (authenticateStatus.getRealNameStatus() == 0) {
                    subTitleText.setText(R.string.estate_authentication_status_idle);
                    subTitleText.setTextColor(context.getResources().getColor(R.color.personal_text_error_color));
                } else if (authenticateStatus.getRealNameStatus() == 1) {
                    subTitleText.setText(R.string.estate_authentication_status_success);
                    subTitleText.setTextColor(context.getResources().getColor(R.color.personal_text_gray));
                } else if (authenticateStatus.getRealNameStatus() == 2) {
                    subTitleText.setText(R.string.estate_authentication_status_denied);
                    subTitleText.setTextColor(context.getResources().getColor(R.color.personal_text_error_color));
                } else if (authenticateStatus.getRealNameStatus() == 3) {
                    subTitleText.setText(R.string.estate_authentication_status_checking);
                    subTitleText.setTextColor(context.getResources().getColor(R.color.personal_text_error_color));
                }
            }
            // Arrow visibility follows whether the menu is clickable.
            if (arrow != null) {
                arrow.setVisibility(menu.isClick() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
