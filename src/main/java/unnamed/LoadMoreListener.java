/*
 * A scroll listener for a RecyclerView with a LinearLayoutManager that asks its subclass for the
 * next page once the last row comes into view. The caller drives both flags: setLoading(false)
 * once a page has arrived, since the listener sets loading itself and never clears it, and
 * setHasMore(false) when the last page is in. The activity is held weakly, and nothing is
 * requested after it has been collected.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Calls onLoadMore once the last row is shown, while more pages may exist (until setHasMore(false))
 * and none is loading.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    private final WeakReference<? extends Activity> activity;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreListener(WeakReference<? extends Activity> activity) {
        this.activity = activity;
    }

    public abstract void onLoadMore();

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any other layout manager makes this cast throw.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (activity.get() != null && !loading && hasMore
                && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            // Set before onLoadMore so further scroll events during the load do not request again.
            loading = true;
            onLoadMore();
        }
    }
}
