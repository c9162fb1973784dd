// Stand-in for the maker's UI kit: the pull-to-refresh callback (AndroidX's, under the kit's name).
package com.tuya.smart.uispecs.component.swipetoloadlayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {

    void onRefresh();
}
