package app.listeners;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion for views drawn in code.
 */
public final class DensityUtil {
    /** The screen's density factor, rounded down (e.g. 2 for 2.75). */
    public static int density = (int) Resources.getSystem().getDisplayMetrics().density;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
