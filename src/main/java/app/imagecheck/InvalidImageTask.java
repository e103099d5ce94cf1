/*
 * Switches a history item into its invalid-image state: the photo view is hidden, the placeholder
 * container is shown, a hint text is set and the outer frame is resized to a fixed card size
 * through the owning adapter. It changes views, so it has to run on the main thread.
 */
package app.imagecheck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class InvalidImageTask implements Runnable {
    public final app.imagecheck.DrawHistoryCallback holder;
    public final com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView;
    public final LinearLayoutCompat container;
    public final TextView hint;
    public final FrameLayout frame;

    @Override
    public final void run() {
        app.imagecheck.DrawHistoryCallback holder = this.holder;
        com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView = this.imageView;
        LinearLayoutCompat container = this.container;
        TextView hint = this.hint;
        FrameLayout frame = this.frame;
        holder.getClass();
        // The image is hidden and the placeholder container is shown.
        imageView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        hint.setText("图片已失效");
        // The frame's current layout params object is changed in place; its width and height come
        // from the dp_135 and dp_180 dimension resources, read through the adapter's dimenPx.
        ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
        layoutParams.width = holder.adapter.dimenPx(com.fentedex.baselib.R.dimen.dp_135);
        layoutParams.height = holder.adapter.dimenPx(com.fentedex.baselib.R.dimen.dp_180);
    }

    public InvalidImageTask(app.imagecheck.DrawHistoryCallback holder, com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView, LinearLayoutCompat container, TextView hint, FrameLayout frame) {
        this.holder = holder;
        this.imageView = imageView;
        this.container = container;
        this.hint = hint;
        this.frame = frame;
    }
}
