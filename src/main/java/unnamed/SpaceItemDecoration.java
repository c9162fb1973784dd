/*
 * Sets fixed offsets for each child of a RecyclerView from a space, a side margin and an edge
 * flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Blank space around list items: a gap below each item, a margin on both sides, and the same gap
 * above the first item when the edge is included.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int margin;
    private final boolean includeEdge;

    public SpaceItemDecoration(int space, int margin, boolean includeEdge) {
        this.space = space;
        this.margin = margin;
        this.includeEdge = includeEdge;
    }

    /**
     * Converts dp to px through DensityUtils, for callers that need pixel values for space and
     * margin.
     */
    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dip2px(context, dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 10, margin 4 and the edge included, the first item gets left 4, top 10, right
        // 4, bottom 10, and later items get a top of 0. PicSelector passes margin 0 and no edge,
        // so its tiles only get the gap below.
        int top = includeEdge && parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.set(margin, top, margin, space);
    }
}
