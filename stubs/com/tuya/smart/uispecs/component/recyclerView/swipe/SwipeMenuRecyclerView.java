// Stand-in for the UI kit's swipe-menu list: a RecyclerView with header and footer views around the
// adapter's rows, each row with the right-hand menu its SwipeMenuCreator builds. Swipe gestures are
// not rebuilt: a long press on a row (or smoothOpenMenu) opens its menu.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.OnSwipeMenuOpenListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuBridge;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;
    private static final int HEADER = 100000;
    private static final int FOOTER = 200000;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private OnSwipeMenuOpenListener menuOpenListener;
    private View openMenu;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    public void smoothOpenMenu(int position) {
        smoothCloseMenu();
        ViewHolder holder = findViewHolderForAdapterPosition(position + headers.size());
        if (holder instanceof Row && ((Row) holder).menu.getChildCount() > 0) {
            openMenu = ((Row) holder).menu;
            openMenu.setVisibility(VISIBLE);
            if (menuOpenListener != null) {
                menuOpenListener.onMenuOpen(RIGHT_DIRECTION, position);
            }
        }
    }

    public void smoothCloseMenu() {
        if (openMenu != null) {
            openMenu.setVisibility(GONE);
            openMenu = null;
        }
    }

    private static class Row extends ViewHolder {
        final ViewHolder content;
        final LinearLayout menu;

        Row(View row, ViewHolder content, LinearLayout menu) {
            super(row);
            this.content = content;
            this.menu = menu;
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    smoothCloseMenu();
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - headers.size();
            if (index < 0) {
                return HEADER + position;
            }
            return index < inner.getItemCount() ? inner.getItemViewType(index) : FOOTER + index - inner.getItemCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER) {
                return new ViewHolder(viewType >= FOOTER ? footers.get(viewType - FOOTER) : headers.get(viewType - HEADER)) {
                };
            }
            ViewHolder content = inner.onCreateViewHolder(parent, viewType);
            LinearLayout row = new LinearLayout(getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.addView(content.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            LinearLayout menu = new LinearLayout(getContext());
            menu.setVisibility(GONE);
            row.addView(menu, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            SwipeMenu rightMenu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(new SwipeMenu(), rightMenu, viewType);
            }
            for (int i = 0; i < rightMenu.items.size(); i++) {
                final int index = i;
                View item = rightMenu.items.get(i).build();
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewHolder holder = findContainingViewHolder(v);
                        if (menuItemClickListener != null && holder != null) {
                            menuItemClickListener.onItemClick(new SwipeMenuBridge(SwipeMenuRecyclerView.this,
                                    holder.getAdapterPosition() - headers.size(), index));
                        }
                    }
                });
                menu.addView(item);
            }
            return new Row(row, content, menu);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof Row) {
                final int index = position - headers.size();
                inner.onBindViewHolder(((Row) holder).content, index);
                View itemView = ((Row) holder).content.itemView;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, index);
                        }
                    }
                });
                itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        smoothOpenMenu(index);
                        return true;
                    }
                });
            }
        }
    }
}
