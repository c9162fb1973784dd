/*
 * Value object handed to a menu tap handler: it carries the row and item indexes and lets the
 * handler close the menu.
 */
package unnamed;

import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

/**
 * The tapped item of an open swipe menu: the row it belongs to (headers not counted) and its index
 * in the menu.
 */
public final class SwipeMenuBridge {
    private final SwipeMenuRecyclerView recyclerView;
    private final int adapterPosition;
    private final int position;

    public SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int adapterPosition, int position) {
        this.recyclerView = recyclerView;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    public int getAdapterPosition() { return adapterPosition; }
    public int getPosition() { return position; }
    /**
     * Smoothly closes the menu that is open in the recycler view the tap came from.
     */
    public void closeMenu() { recyclerView.smoothCloseMenu(); }
}
