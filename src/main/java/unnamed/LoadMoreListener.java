package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Calls {@link #onLoadMore()} once the list is scrolled down to its last row, and not again until
 * {@link #setLoading(boolean)} clears the loading flag.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    private final WeakReference<? extends Activity> activityReference;
    private boolean loading;

    public LoadMoreListener(WeakReference<? extends Activity> activityReference) {
        this.activityReference = activityReference;
    }

    public abstract void onLoadMore();

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy > 0 && !loading && activityReference.get() != null
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            loading = true;
            onLoadMore();
        }
    }
}
