package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in px below each item and edge on both sides; with includeEdge also above the first item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;
    private final boolean includeEdge;

    public SpaceItemDecoration(int space, int edge, boolean includeEdge) {
        this.space = space;
        this.edge = edge;
        this.includeEdge = includeEdge;
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dip2px(context, dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(edge, includeEdge && parent.getChildAdapterPosition(view) == 0 ? space : 0, edge, space);
    }
}
