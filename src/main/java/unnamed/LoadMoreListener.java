package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Asks for the next page once the list is scrolled to its last item, while not loading and while
 * there is more.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    private final WeakReference<? extends Activity> activity;
    private boolean loading;
    private boolean more = true;

    public LoadMoreListener(WeakReference<? extends Activity> activity) {
        this.activity = activity;
    }

    public abstract void onLoadMore();

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        more = hasMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy > 0 && !loading && more && activity.get() != null
                && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            loading = true;
            onLoadMore();
        }
    }
}
