// Stand-in for the UI kit's swipe-menu list: a tap on an item of an open menu.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import unnamed.SwipeMenuBridge;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
