package androidx.activity;

import java.util.Collection;

/**
 * Merged holder: the base of the delete-action callbacks of the history tool popups, and a
 * collection check.
 */
public abstract class DeleteCallbackAndCollectionCheck {

    /**
     * Runs the delete action the popup offers.
     */
    public abstract void onDelete();

    /**
     * True when the collection is null or holds nothing.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
