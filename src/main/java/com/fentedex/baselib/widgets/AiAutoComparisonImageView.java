package com.fentedex.baselib.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Before/after comparison picture that moves its dividing line by itself. Its pictures arrive as
 * bitmaps through BitmapLoadTarget.
 */
public class AiAutoComparisonImageView extends View {

    public AiAutoComparisonImageView(Context context) {
        this(context, null);
    }

    public AiAutoComparisonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the before picture, already cut to the dividing line, over the left of the canvas.
     */
    public static void drawComparison(Canvas canvas, Bitmap bitmap, AiAutoComparisonImageView view) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Puts a loaded bitmap into the given image view, then has the comparison view lay out and
     * redraw with it.
     */
    public static final class BitmapLoadTarget extends CustomTarget<Bitmap> {
        public final AiAutoComparisonImageView view;
        public final ImageView imageView;

        public BitmapLoadTarget(AiAutoComparisonImageView view, ImageView imageView) {
            this.view = view;
            this.imageView = imageView;
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            this.imageView.setImageBitmap(resource);
            this.view.requestLayout();
            this.view.postInvalidate();
        }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
            this.imageView.setImageDrawable(placeholder);
        }
    }
}
