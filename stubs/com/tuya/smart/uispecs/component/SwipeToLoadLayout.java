// Stand-in for the maker's UI kit: pull-to-refresh around one scrolling child (id swipe_target),
// handed on to AndroidX's SwipeRefreshLayout; the child-scroll check asks the target view, or the
// listener given with setSwipeChildScroll.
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

    public void setOnRefreshListener(com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    public void setRefreshCompleteDelayDuration(int duration) {
    }

    public void setTargetView(final View target) {
        this.target = target;
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return target.canScrollVertically(-1);
            }
        });
    }

    /** The stand-in has no load-more footer. */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public boolean isRefreshEnable() {
        return isEnabled();
    }

    public void setRefreshFinalDragOffset(int offset) {
        setDistanceToTriggerSync(offset);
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
