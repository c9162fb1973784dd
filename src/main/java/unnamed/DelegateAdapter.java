package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

/**
 * One row type of a delegating RecyclerView adapter (AdapterDelegatesManager picks it per row).
 */
public abstract class DelegateAdapter<T> extends AdapterDelegate<T> {
}
