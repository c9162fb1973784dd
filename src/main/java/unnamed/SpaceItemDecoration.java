package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * space px between rows; with includeEdge, edge px above the first row and below the last.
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
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position == 0 ? (includeEdge ? edge : 0) : space;
        if (includeEdge && position == state.getItemCount() - 1) {
            outRect.bottom = edge;
        }
    }
}
