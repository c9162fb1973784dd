/*
 * Builds a tab button view from a layout and exposes its icon and title views. Selected and normal
 * looks are held in a StateListDrawable for the icon and a ColorStateList for the title. Because a
 * ViewGroup passes its selected state to its children, both switch by themselves when the content
 * view is selected.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.api.tab.bar.ITabItemUi;

/**
 * A tab button: an icon and a title in a FrameLayout. The host selects it with
 * {@code getContentView().setSelected(true)}; icon and title colour follow that state.
 */
public abstract class BaseTabItemUi implements ITabItemUi {
    private final View contentView;
    private final ImageView iconView;
    private final TextView titleView;

    public BaseTabItemUi(Context context) {
        // The view is inflated with no parent, so the root's layout parameters are dropped and the
        // host that adds it sets them. getLayoutId runs inside this constructor, so a subclass
        // override runs before that subclass's own fields are set.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        iconView = contentView.findViewById(R.id.tab_item_icon);
        titleView = contentView.findViewById(R.id.tab_item_title);
    }

    protected int getLayoutId() {
        return R.layout.ty_tab_item;
    }

    public void setTitleColor(ColorStateList colors) {
        titleView.setTextColor(colors);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    @Override
    public void setIconDrawables(Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        // The selected state must come first, because a StateListDrawable uses the first matching
        // entry. The empty state set matches every state, so putting it first would always show
        // the normal icon.
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{}, normal);
        iconView.setImageDrawable(drawable);
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setTitleColors(int normal, int selected) {
        // The same order rule applies here: the selected colour pairs with state_selected first,
        // and the empty set comes last as the default.
        setTitleColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{selected, normal}));
    }

    @Override
    public View getContentView() {
        return contentView;
    }
}
