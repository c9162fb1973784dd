// Stand-in for the maker's UI kit: builds the swipe menus of a row of the given view type.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
