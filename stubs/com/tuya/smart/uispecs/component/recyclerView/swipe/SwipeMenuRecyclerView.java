// Stand-in for the maker's UI kit: a RecyclerView whose rows have swipe menus. Gestures are not
// rebuilt: openRightMenu(position) builds a row's right menu as a left swipe would, and
// clickMenuItem() taps the open menu's item.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SwipeMenuBridge;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private int openPosition = NO_POSITION;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public SwipeMenu openRightMenu(int position) {
        SwipeMenu rightMenu = new SwipeMenu();
        menuCreator.onCreateMenu(new SwipeMenu(), rightMenu, getAdapter().getItemViewType(position));
        openPosition = rightMenu.getMenuItems().isEmpty() ? NO_POSITION : position;
        return rightMenu;
    }

    public void clickMenuItem() {
        menuItemClickListener.onItemClick(new SwipeMenuBridge(openPosition));
    }

    public void smoothCloseMenu() {
        openPosition = NO_POSITION;
    }
}
