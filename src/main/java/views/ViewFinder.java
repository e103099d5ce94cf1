package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the hand-written view bindings.
 */
public final class ViewFinder {

    /**
     * Looks for id below each direct child of rootView, in child order. Returns null when
     * rootView is not a ViewGroup or no child holds the id; rootView itself is not checked.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
