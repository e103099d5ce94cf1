/*
 * Clips a RoundedCornerVideoView to a rounded rectangle whose size comes from the stored view's
 * current width and height, not from the view passed to getOutline, with a fixed corner radius of
 * 16 pixels.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.fentedex.baselib.widgets.RoundedCornerVideoView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final RoundedCornerVideoView view;

    public RoundedOutlineProvider(RoundedCornerVideoView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), 16.0F);
    }
}
