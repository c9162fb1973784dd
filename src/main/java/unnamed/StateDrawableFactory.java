/*
 * Builds a two-state drawable whose image switches between normal and selected.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

public class StateDrawableFactory {

    /**
     * create stateList drawable
     *
     * @return state list drawable
     */
    public static StateListDrawable createSelector(Context context, int normal, int selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ResUtils.getDrawable(context, selected));
        // A StateListDrawable uses the first entry that matches, so the empty state set, which
        // matches everything, must come after the selected one.
        drawable.addState(new int[]{}, ResUtils.getDrawable(context, normal));
        return drawable;
    }
}
