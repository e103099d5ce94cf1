package app.soldaro;

import welnotia.adapter.PictureHistoryAdapter;

/**
 * Item actions of the drawing history list, bound to the history page that owns the list. The
 * row click and retry handlers reach the page through fragment.
 */
public abstract class ItemActionsImpl implements PictureHistoryAdapter.ItemActionListener {
    public final WelnoTiaPicHistoryFragment fragment;

    public ItemActionsImpl(WelnoTiaPicHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
