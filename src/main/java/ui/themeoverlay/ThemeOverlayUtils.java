/*
 * Wraps a context in a ThemeOverlayContext when the styled attributes name a materialThemeOverlay.
 * It then applies any theme given through android:theme or the app theme attribute on top of it.
 * The original context comes back unchanged when no overlay is set or the context already carries
 * the same one.
 */
package ui.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import themes.ThemeOverlayContext;

public final class ThemeOverlayUtils {

    /**
     * The order matters: android:theme at index 0 wins over the app theme attribute at index 1
     * when both are set.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            com.google.android.material.R.attr.theme
    };

    public static final int[] overlayAttrs = { R.attr.materialThemeOverlay };

    public static Context wrapWithThemeOverlay(Context originalContext, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = originalContext.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        // Recycled right after reading, because TypedArray instances are pooled.
        overlayArray.recycle();
        // The context is already wrapped with this very overlay
        boolean isAlreadyThemed = (originalContext instanceof ThemeOverlayContext) && ((ThemeOverlayContext) originalContext).themeResId == resourceId;
        if (resourceId == 0 || isAlreadyThemed) {
            return originalContext;
        }
        Context themeOverlayContext = new ThemeOverlayContext(originalContext, resourceId);
        // Read from the original context with no default style, not from the new overlay context.
        TypedArray themeArray = originalContext.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
        if (themeId != 0) {
            // force=true lets the view's own theme override values the overlay set.
            themeOverlayContext.getTheme().applyStyle(themeId, true);
        }
        return themeOverlayContext;
    }
}
