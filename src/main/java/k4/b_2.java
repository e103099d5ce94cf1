package k4;

import android.text.TextUtils;
import android.view.View;

import views.ViewFinder;

/**
 * Static helpers merged into one holder: the view lookup of the hand-written bindings and the
 * string checks of the upload setup.
 */
public final class b_2 {

    /**
     * Same lookup as ViewFinder.findChildViewById: id below a direct child of rootView.
     */
    public static View y(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }

    /**
     * True when the text is neither null nor empty.
     */
    public static boolean K(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * True when the text is null or empty.
     */
    public static boolean J(String text) {
        return TextUtils.isEmpty(text);
    }
}
