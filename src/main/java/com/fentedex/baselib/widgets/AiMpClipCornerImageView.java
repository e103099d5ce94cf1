/*
 * Turns the corner attributes into the eight-value array that Path.addRoundRect expects, once in
 * the constructor. On each draw it rebuilds a rounded path from the view's current size and clips
 * the canvas to it before the image view draws its picture. The clip covers the whole view,
 * padding included. setImageGlide hands loading to ImageLoadUtils.
 */
package com.fentedex.baselib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.utils.ImageLoadUtils;

/**
 * Image view with rounded corners. Each corner takes its own radius, or allCornerRadius for all
 * four; isClipImage false draws the picture unclipped.
 */
public class AiMpClipCornerImageView extends AppCompatImageView {
    /**
     * One x and one y radius per corner, in the order top-left, top-right, bottom-right,
     * bottom-left, going clockwise as addRoundRect reads them.
     */
    public final float[] radii = new float[8];
    public final boolean clipImage;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public AiMpClipCornerImageView(Context context) {
        this(context, null);
    }

    public AiMpClipCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AiMpClipCornerImageView);
        float all = a.getDimension(R.styleable.AiMpClipCornerImageView_allCornerRadius, 0f);
        // A corner without its own attribute falls back to the shared radius: allCornerRadius 8 dp
        // with topLeftRadius 0 gives a square top-left corner and 8 dp on the other three.
        float topLeft = a.getDimension(R.styleable.AiMpClipCornerImageView_topLeftRadius, all);
        float topRight = a.getDimension(R.styleable.AiMpClipCornerImageView_topRightRadius, all);
        float bottomRight = a.getDimension(R.styleable.AiMpClipCornerImageView_bottomRightRadius, all);
        float bottomLeft = a.getDimension(R.styleable.AiMpClipCornerImageView_bottomLeftRadius, all);
        clipImage = a.getBoolean(R.styleable.AiMpClipCornerImageView_isClipImage, true);
        a.recycle();
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        // Each corner gets equal x and y radii, so its arc is circular; a top-right radius of 12
        // fills radii[2] and radii[3] with 12.
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = corners[i];
            radii[i * 2 + 1] = corners[i];
        }
    }

    /**
     * Loads the picture at url (a local path or a web address) into this view.
     */
    public void setImageGlide(String url) {
        ImageLoadUtils.loadImageIfAlive(getContext(), this, url);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With clipping off, no path is built at all.
        if (!clipImage) {
            super.onDraw(canvas);
            return;
        }
        // Bounds and path are rebuilt on every draw, so a change in size is picked up without
        // onSizeChanged.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from reaching anything drawn after this
        // method.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
