/*
 * A one-method callback for a timeline's fold toggle.
 */
package unnamed;

/**
 * Told when the user folds (true) or unfolds (false) a work order's timeline.
 */
public interface FoldListener {
    void onFoldChanged(boolean folded);
}
