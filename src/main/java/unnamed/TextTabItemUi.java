/*
 * Text tab item whose title colors are read from TabConfig once, at construction.
 */
package unnamed;

import android.content.Context;

public class TextTabItemUi extends BaseTabItemUi {
    public TextTabItemUi(Context context) {
        super(context);
        setTitleColor(TabConfig.getInstance().getTextColorStateList(context));
    }
}
