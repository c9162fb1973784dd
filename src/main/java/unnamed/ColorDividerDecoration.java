/*
 * Reserves space to the right of and below each item, and paints those strips in one colour
 * beneath the items.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the items of a list or grid: a horizontal gap after each item, a vertical gap
 * below it, both painted in one colour.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalGap;
    private final int verticalGap;
    private final Paint paint = new Paint();

    public ColorDividerDecoration(int horizontalGap, int verticalGap, int color) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, including the last column and row, so a gap also
        // follows the final items. For example, gaps of 8 and 4 add 8 pixels to each item's right
        // and 4 below it.
        outRect.set(0, 0, horizontalGap, verticalGap);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Strips are placed from each child's layout bounds, which include neither margins nor
        // translation.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip spans the item's height. The bottom strip is extended by
            // horizontalGap so the corner where both gaps meet is filled too.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalGap, child.getBottom(), paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + horizontalGap,
                    child.getBottom() + verticalGap, paint);
        }
    }
}
