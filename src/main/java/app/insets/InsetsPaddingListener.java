/*
 * Pads a view by the system window insets on top of its initial padding. The bottom inset goes to
 * bottom padding, and the left and right insets go to start and end, swapped in right-to-left
 * layouts. The insets are returned unchanged so later handlers still see them.
 */
package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class InsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        boolean isLayoutRtl = ViewCompat.getLayoutDirection(v) == View.LAYOUT_DIRECTION_RTL;
        int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        // With right-to-left layout, a left inset of 10 and a right inset of 20 give start += 20
        // and end += 10.
        initialPadding.start += isLayoutRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        initialPadding.end += isLayoutRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        ViewCompat.setPaddingRelative(v, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }
}
