// Stand-in for the UI kit's swipe-menu list: told when a row's menu opens.
package com.tuya.smart.uispecs.component.recyclerView;

public interface OnSwipeMenuOpenListener {
    void onMenuOpen(int direction, int position);
}
