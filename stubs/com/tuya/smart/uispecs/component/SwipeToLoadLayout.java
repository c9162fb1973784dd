// Stand-in for the maker's UI kit: pull-to-refresh around one scrolling child (id swipe_target),
// handed on to AndroidX's SwipeRefreshLayout.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setRefreshCompleteDelayDuration(int duration) {
    }

    public void setRefreshFinalDragOffset(int offset) {
        setDistanceToTriggerSync(offset);
    }
}
