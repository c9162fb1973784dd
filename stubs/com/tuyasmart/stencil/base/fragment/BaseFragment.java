// Stand-in for the maker's UI kit: a fragment with a toolbar. initToolbar finds the Toolbar with
// id toolbar_top_view in the fragment's view; the title and the menu icon are put on it.
package com.tuyasmart.stencil.base.fragment;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

import unnamed.R;

public class BaseFragment extends Fragment {
    protected Toolbar mToolBar;

    protected void initToolbar(View root) {
        mToolBar = root.findViewById(R.id.toolbar_top_view);
    }

    protected void setMenuIcon(int drawableRes, final View.OnClickListener listener) {
        MenuItem item = mToolBar.getMenu().add(0, drawableRes, 0, "");
        item.setIcon(drawableRes);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                listener.onClick(mToolBar.findViewById(menuItem.getItemId()));
                return true;
            }
        });
    }

    protected TextView setupTitle(View.OnClickListener listener) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setOnClickListener(listener);
        mToolBar.addView(title, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        return title;
    }

    protected void setTitleBarClickListener(View.OnClickListener listener) {
        mToolBar.setOnClickListener(listener);
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}
