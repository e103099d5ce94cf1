/*
 * Forwards a Choreographer frame to ZoomImageView.onFrame and ignores the frame time n; each
 * posted frame callback fires only once, so later frames need another postFrameCallback.
 */
package app.ui;

import android.view.Choreographer;

import com.fentedex.baselib.widgets.ZoomImageView;

import he.j_2;

public final class ZoomFrameCallback implements Choreographer.FrameCallback {
    public final ZoomImageView zoomView;

    public ZoomFrameCallback(final ZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public final void doFrame(final long n) {
        final ZoomImageView zoomView = this.zoomView;
        final int defaultMode = ZoomImageView.DEFAULT_MODE;
        j_2.f(zoomView, "this$0");
        zoomView.onFrame();
    }
}
