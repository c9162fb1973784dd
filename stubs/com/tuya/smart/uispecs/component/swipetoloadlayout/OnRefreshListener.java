// Stand-in for the maker's UI kit: the pull-to-refresh callback.
package com.tuya.smart.uispecs.component.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
