// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served here: only the
// members the app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Keeps the zoom of one ImageView: the scale is applied to the view around the given focus point,
 * within the maximum scale.
 */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private OnScaleChangedListener onScaleChangeListener;
    private float scale = 1.0f;
    private float maxScale = 3.0f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        this.onScaleChangeListener = listener;
    }

    public void setMaximumScale(float maximumScale) {
        this.maxScale = maximumScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        float newScale = Math.min(scale, maxScale);
        float factor = newScale / this.scale;
        this.scale = newScale;
        imageView.setPivotX(focalX);
        imageView.setPivotY(focalY);
        imageView.setScaleX(newScale);
        imageView.setScaleY(newScale);
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(factor, focalX, focalY);
        }
    }
}
