// Stand-in for the UI kit's swipe-menu list: a tap on a row (headers not counted in the position).
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
