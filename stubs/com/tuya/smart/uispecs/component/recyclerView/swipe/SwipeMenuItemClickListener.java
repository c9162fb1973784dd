// Stand-in for the maker's UI kit: a tap on a swipe-menu item.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import unnamed.SwipeMenuBridge;

public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge swipeMenuBridge);
}
