/*
 * The drawn picture uses baseMatrix, which fits it to the view, followed by zoomMatrix, which
 * holds the pinch and drag in view coordinates; applyMatrix joins the two and sets the result on
 * the view. Every touch event goes to a scale detector and a gesture detector. A new picture or a
 * new view size recomputes baseMatrix. A double tap resets zoomMatrix to give back the fitted
 * size.
 */
package com.fentedex.baselib.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture view of the detail pages: the picture fits the view, can be pinched between 1x and 4x
 * and dragged while zoomed; a double tap goes back to the fitted size. Single taps on the picture
 * and outside it, and long presses, go to the tap listener.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Told about taps on the view. Only onTap must be handled.
     */
    public interface OnTapListener {
        void onTap();

        default void onTapOutside() {
        }

        default void onLongTap() {
        }
    }

    /**
     * The limit applies to zoomMatrix alone, so it is measured against the fitted size.
     */
    public static final float MAX_SCALE = 4f;

    public final Matrix baseMatrix = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public OnTapListener tapListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only the zoom part is read, so 1 means fitted whatever size baseMatrix gives.
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Keeps the total scale between 1x (fitted) and MAX_SCALE.
                if (scale * factor < 1f) {
                    // For example, with scale 1.5 and factor 0.5 the product is 0.75, so factor
                    // becomes 1/1.5 and the total lands on exactly 1.
                    factor = 1f / scale;
                } else if (scale * factor > MAX_SCALE) {
                    // For example, with scale 3 and factor 2 the product is 6, so factor becomes
                    // 4/3 and the total stops at 4.
                    factor = MAX_SCALE / scale;
                }
                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    // The distances are the previous position minus the current one, so negating
                    // them moves the picture with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomMatrix.reset();
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    RectF picture = pictureRect();
                    // A tap with no picture goes to onTapOutside.
                    if (picture != null && picture.contains(e.getX(), e.getY())) {
                        tapListener.onTap();
                    } else {
                        tapListener.onTapOutside();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onLongTap();
                }
            }
        });
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called from the superclass constructor; onSizeChanged fits the picture later.
            return;
        }
        // A new picture drops the old zoom and shows fitted.
        zoomMatrix.reset();
        fitPicture();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the fit changes here; any zoom and drag stay as they were.
        fitPicture();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true makes this view take every gesture, so it keeps getting the moves and ups
        // the detectors need.
        return true;
    }

    /**
     * Centres the picture and scales it to fit inside the view.
     */
    public void fitPicture() {
        Drawable drawable = getDrawable();
        // Without a picture or a laid-out size, baseMatrix stays the identity.
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // For example, a 1000x500 picture in a 400x400 view scales by 0.4 to 400x200 and
            // shifts down by 100.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    public float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix only ever gets scales and translations, so this entry is its zoom factor.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the picture is drawn in view coordinates, or null without a picture.
     */
    public RectF pictureRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The full image matrix is used, so the rectangle follows the current zoom and drag.
        getImageMatrix().mapRect(rect);
        return rect;
    }

    public void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        // Post-concatenating applies the zoom after the fit, so the pinch focus and drag distances
        // act in view coordinates.
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
