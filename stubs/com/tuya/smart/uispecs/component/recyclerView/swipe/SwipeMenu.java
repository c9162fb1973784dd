// Stand-in for the maker's UI kit: the items of one side's swipe menu.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuItemBuilder;

public class SwipeMenu {
    private final List<SwipeMenuItemBuilder> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItemBuilder item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItemBuilder> getMenuItems() {
        return menuItems;
    }
}
