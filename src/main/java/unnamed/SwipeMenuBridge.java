package unnamed;

/**
 * The row whose swipe-menu item was tapped.
 */
public final class SwipeMenuBridge {
    private final int adapterPosition;

    public SwipeMenuBridge(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
