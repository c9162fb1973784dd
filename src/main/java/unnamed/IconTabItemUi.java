/*
 * Tab item view that uses the icon layout; TabConfig chooses it when the style is "icon_style".
 */
package unnamed;

import android.content.Context;

public class IconTabItemUi extends BaseTabItemUi {
    public IconTabItemUi(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ty_tab_item_icon;
    }
}
