/*
 * Prepares one comparison frame for AiAutoComparisonImageView: run crops the source bitmap, resets
 * the view's source and destination rectangles to the full view bounds, then posts the drawing
 * step to the view's handler.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fentedex.baselib.mgr.ActionRunnable;
import com.fentedex.baselib.widgets.AiAutoComparisonImageView;

import he.j_2;
import he.p_2;

/**
 * Crops the source bitmap up to the comparison line and hands it to the view's drawing queue.
 */
public final class ComparisonDrawTask implements Runnable {
    public final Bitmap bitmap;
    public final p_2 lineValue;
    public final AiAutoComparisonImageView view;
    public final Canvas canvas;

    public ComparisonDrawTask(final Bitmap bitmap, final p_2 lineValue, final AiAutoComparisonImageView view, final Canvas canvas) {
        this.bitmap = bitmap;
        this.lineValue = lineValue;
        this.view = view;
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        final Bitmap bitmap = this.bitmap;
        final p_2 lineValue = this.lineValue;
        final AiAutoComparisonImageView view = this.view;
        final Canvas canvas = this.canvas;
        final int default_COMPARE_MODE = AiAutoComparisonImageView.DEFAULT_COMPARE_MODE;
        j_2.f(lineValue, "$lineValue");
        j_2.f(view, "this$0");
        j_2.f(canvas, "$canvas");
        // The crop keeps the left strip from x 0 up to lineValue.a, at the view's full height;
        // with a equal to 300 and a view 800 tall, it is a 300 by 800 region. createBitmap throws
        // if that strip is wider or taller than the source bitmap or has zero width.
        final Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, lineValue.a, view.getHeight());
        j_2.e(bitmap2, "createBitmap(...)");
        view.srcRect.left = 0;
        view.srcRect.top = 0;
        view.srcRect.right = view.getWidth();
        view.srcRect.bottom = view.getHeight();
        view.dstRect.left = 0.0f;
        view.dstRect.top = 0.0f;
        view.dstRect.right = view.getWidth();
        view.dstRect.bottom = view.getHeight();
        view.handler.post(new ActionRunnable(canvas, bitmap2, view, 1));
    }
}
