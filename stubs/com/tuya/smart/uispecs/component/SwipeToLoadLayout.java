// Stand-in for the maker's UI kit: pull-to-refresh around one scrolling child (id swipe_target),
// handed on to AndroidX's SwipeRefreshLayout; the child-scroll check gets the target view.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private View target;

    public interface SwipeChildScrollUpListener {
        boolean canChildScrollUp(ViewGroup target);
    }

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

    public void setTargetView(View target) {
        this.target = target;
    }

    public void setSwipeChildScroll(final SwipeChildScrollUpListener listener) {
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return listener.canChildScrollUp(target instanceof ViewGroup ? (ViewGroup) target : null);
            }
        });
    }
}
