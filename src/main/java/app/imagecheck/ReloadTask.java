/*
 * Shows a history image from a resolved URL on the main thread, after UrlResolvedCallback posts it
 * with the item's views.
 */
package app.imagecheck;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReloadTask implements Runnable {
    public final app.imagecheck.UrlResolvedCallback listener;
    public final FrameLayout frame;
    public final String url;
    public final ConstraintLayout layout;
    public final com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView;

    @Override
    public final void run() {
        app.imagecheck.UrlResolvedCallback listener = this.listener;
        FrameLayout frame = this.frame;
        String url = this.url;
        ConstraintLayout layout = this.layout;
        com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView = this.imageView;
        // The outer frame and then the inner constraint layout are each passed with the same url
        // to the adapter's adjustLayoutSize before the image load starts, so both containers are
        // sized before the picture arrives.
        listener.holder.adapter.adjustLayoutSize(frame, url);
        listener.holder.adapter.adjustLayoutSize(layout, url);
        // setImageGlide starts the load of url into the clipped-corner image view.
        imageView.setImageGlide(url);
    }

    public ReloadTask(app.imagecheck.UrlResolvedCallback listener, FrameLayout frame, String url, ConstraintLayout layout, com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView) {
        this.listener = listener;
        this.frame = frame;
        this.url = url;
        this.layout = layout;
        this.imageView = imageView;
    }
}
