/*
 * A VideoView that clips its drawing to a rounded rectangle. The constructor reads a shared corner
 * radius and four per-corner radii from the RoundedVideoView attributes. onDraw rebuilds the clip
 * at the view's current size before VideoView draws.
 */
package com.fentedex.libimgvideo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.fentedex.libimgvideo.R;

import java.lang.ref.WeakReference;

public class RoundedVideoView extends VideoView {
    /**
     * Starts at 0, so the shared radius is applied only when allCornerRadius gives a positive
     * size.
     */
    public int cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public Path clipPath;
    public RectF clipRect;

    public RoundedVideoView(Context context) {
        this(context, null);
    }

    public RoundedVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new WeakReference<>(context).get();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedVideoView);

        cornerRadius = array.getDimensionPixelSize(R.styleable.RoundedVideoView_allCornerRadius, cornerRadius);
        if (cornerRadius > 0) {
            bottomLeftRadius = bottomRightRadius = topLeftRadius = topRightRadius = cornerRadius;
        }
        // Each per-corner attribute defaults to the value just set, so it overrides the shared
        // one; for example, allCornerRadius 12px with topLeftRadius 4px gives corners 4, 12, 12,
        // 12.
        topLeftRadius = array.getDimensionPixelSize(R.styleable.RoundedVideoView_topLeftRadius, (int) topLeftRadius);
        topRightRadius = array.getDimensionPixelSize(R.styleable.RoundedVideoView_topRightRadius, (int) topRightRadius);
        bottomLeftRadius = array.getDimensionPixelSize(R.styleable.RoundedVideoView_bottomLeftRadius, (int) bottomLeftRadius);
        bottomRightRadius = array.getDimensionPixelSize(R.styleable.RoundedVideoView_bottomRightRadius, (int) bottomRightRadius);

        // TypedArray gained close in API 31 (S); older releases release it with recycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            array.close();
        } else {
            array.recycle();
        }

        // Created once so onDraw reuses them instead of allocating on every draw.
        clipPath = new Path();
        clipRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Reset on every draw so the clip follows size changes.
        clipRect.set(0, 0, w, h);

        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so repeating each value gives circular corners.
        float[] radii = new float[]{
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
        };
        // Without reset, the new rounded rect would be added to the previous frame's shape.
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
        // Clipping before super.onDraw keeps what VideoView draws in onDraw inside the rounded
        // shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
