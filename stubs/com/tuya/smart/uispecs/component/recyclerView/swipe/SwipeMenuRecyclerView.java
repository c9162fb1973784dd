// Stand-in for the UI kit's swipe-menu list: a RecyclerView with header and footer views around the
// adapter's rows. Swipe gestures are not rebuilt: a long press on a row (or smoothOpenMenu) shows the
// right-hand menu that the SwipeMenuCreator builds for the row's view type, in a dialog. A row keeps its
// own tap or long-press handler where the list has no item-click listener or no menu creator.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.OnSwipeMenuOpenListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuBridge;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;
    private final Views headers = new Views();
    private final Views footers = new Views();
    private Adapter<?> inner;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private OnSwipeMenuOpenListener menuOpenListener;
    private Dialog openMenu;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (headers.views.contains(view) || footers.views.contains(view)) {
                    return;
                }
                if (itemClickListener != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, getChildAdapterPosition(v) - headers.views.size());
                        }
                    });
                }
                if (menuCreator != null) {
                    view.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            smoothOpenMenu(getChildAdapterPosition(v) - headers.views.size());
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSwipeMenuOpenListener(OnSwipeMenuOpenListener listener) {
        menuOpenListener = listener;
    }

    public void addHeaderView(View view) {
        headers.views.add(view);
    }

    public void addFooterView(View view) {
        footers.views.add(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(new ConcatAdapter(headers, adapter, footers));
    }

    public void smoothOpenMenu(final int position) {
        smoothCloseMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        menuCreator.onCreateMenu(new SwipeMenu(), rightMenu, inner.getItemViewType(position));
        LinearLayout menu = new LinearLayout(getContext());
        for (int i = 0; i < rightMenu.items.size(); i++) {
            final int index = i;
            View item = rightMenu.items.get(i).build();
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(SwipeMenuRecyclerView.this, position, index));
                }
            });
            menu.addView(item);
        }
        openMenu = new Dialog(getContext());
        openMenu.setContentView(menu);
        openMenu.show();
        if (menuOpenListener != null) {
            menuOpenListener.onMenuOpen(RIGHT_DIRECTION, position);
        }
    }

    public void smoothCloseMenu() {
        if (openMenu != null) {
            openMenu.dismiss();
            openMenu = null;
        }
    }

    private static class Views extends Adapter<ViewHolder> {
        final List<View> views = new ArrayList<>();

        @Override
        public int getItemCount() {
            return views.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(views.get(viewType)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }
    }
}
