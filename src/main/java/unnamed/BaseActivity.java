/*
 * Base screen that finds a toolbar in the layout and offers setters for its back arrow, a left
 * icon with a title beside it, and left and right text buttons. It also shows or hides a divider
 * line, and shows toasts and a loading dialog. Title changes go either to the toolbar's own title
 * or, once a left icon is shown, to a separate text view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens. Their layouts include {@code R.layout.toolbar_top_view}; {@link
 * #initToolbar()} finds it and the setters below fill it.
 */
public class BaseActivity extends FragmentActivity {
    protected Toolbar mToolBar;
    private TextView leftIconTitle;

    protected void initToolbar() {
        // The setters below use mToolBar without a null check, so they may only be called after
        // initToolbar has found it.
        mToolBar = findViewById(R.id.toolbar_top_view);
        if (mToolBar != null) {
            mToolBar.setTitle(getTitle());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolBar != null) {
            // Passing null clears the toolbar's built-in title, so the title shows only once, in
            // the text view beside the icon.
            mToolBar.setTitle(leftIconTitle == null ? title : null);
        }
        if (leftIconTitle != null) {
            leftIconTitle.setText(title);
        }
    }

    protected void setDisplayHomeAsUpEnabled() {
        // The back arrow behaves like the system back key, including any onBackPressed override in
        // a subclass.
        mToolBar.setNavigationIcon(R.drawable.toolbar_back);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected ImageView setDisplayLeftFirstIcon(View.OnClickListener listener) {
        ImageView icon = mToolBar.findViewById(R.id.iv_left_first);
        icon.setVisibility(View.VISIBLE);
        icon.setOnClickListener(listener);
        // The toolbar's own title stands before its custom views, so after the icon the title is a text.
        leftIconTitle = mToolBar.findViewById(R.id.tv_left_title);
        leftIconTitle.setVisibility(View.VISIBLE);
        // onTitleChanged is called directly so the current title moves into the text view at once,
        // without waiting for the next title change.
        onTitleChanged(getTitle(), 0);
        return icon;
    }

    /**
     * Shares tv_left_title with setDisplayLeftFirstIcon, so both change the same view.
     */
    protected TextView setDisplayLeftTitle(View.OnClickListener listener) {
        return showToolbarText(R.id.tv_left_title, listener);
    }

    /**
     * The red and black variants share tv_right_color, so the last call made sets its listener and
     * colour.
     */
    protected TextView setDisplayRightRedSave(View.OnClickListener listener) {
        TextView text = showToolbarText(R.id.tv_right_color, listener);
        text.setTextColor(getResources().getColor(R.color.toolbar_red_text));
        return text;
    }

    protected TextView setDisplayRightBlackText(View.OnClickListener listener) {
        TextView text = showToolbarText(R.id.tv_right_color, listener);
        text.setTextColor(getResources().getColor(R.color.toolbar_black_text));
        return text;
    }

    private TextView showToolbarText(int id, View.OnClickListener listener) {
        // Makes the view visible and replaces any click listener it had.
        TextView text = mToolBar.findViewById(id);
        text.setVisibility(View.VISIBLE);
        text.setOnClickListener(listener);
        return text;
    }

    protected void hideTitleBarLine() {
        setMenuLine(false);
    }

    protected void setMenuLine(boolean show) {
        // Searches the whole screen, not only the toolbar, and does nothing when the line is
        // absent.
        View line = findViewById(R.id.v_title_bar_line);
        if (line != null) {
            line.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showToast(int resId) {
        ToastUtils.showToast(this, resId);
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    public void showLoading() {
        LoadingDialogUtils.showLoading(this);
    }

    public void hideLoading() {
        // Unlike showLoading, the dismiss call takes no screen.
        LoadingDialogUtils.dismissLoading();
    }

    public void finishActivity() {
        finish();
    }

    protected String getPageName() {
        // The simple class name, so a subclass is named without its package.
        return getClass().getSimpleName();
    }
}
