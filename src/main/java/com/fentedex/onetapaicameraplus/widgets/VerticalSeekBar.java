/*
 * Holds an int progress clamped to 0..maxProgress and maps it linearly to the thumb centre, which
 * travels between thumbRadius and height minus thumbRadius. onDraw and getLocationY use the same
 * mapping, and moveTo inverts it for touches. Every setProgress call fires onProgressChanged, even
 * when the value is unchanged, whether it comes from a touch, from setMaxProgress or from the
 * owner. A thumb bitmap, when set, fixes the radius; without one the radius is half the view
 * width.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical slider of the camera options dialog (zoom and exposure). Progress 0 is at the bottom
 * and maxProgress at the top; the track below the thumb is drawn in the select colour, the part
 * above in the unselect colour. Drags report onStart, every progress change, then onStop.
 */
public class VerticalSeekBar extends View {
    /**
     * onProgressChanged also fires for calls from code. Only the onStart/onStop bracket marks a
     * drag.
     */
    public interface OnSeekChangeListener {
        void onStart();

        void onStop();

        void onProgressChanged(VerticalSeekBar seekBar, int progress);
    }

    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;
    private Bitmap thumb;
    /**
     * Kept so that setup can decode the thumb again when no bitmap is held.
     */
    private int thumbRes;
    private int maxProgress = 100;
    private int progress;
    private float innerProgressWidth;
    private float thumbCenterY;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default track width of 3dp; a later call can change it.
        setmInnerProgressWidthDp(3);
    }

    public void setThumb(int resId) {
        thumbRes = resId;
        thumb = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /** Makes the paints stroke the track with the set width and reloads the thumb. */
    public void setup() {
        selectPaint.setStrokeWidth(innerProgressWidth);
        selectPaint.setStrokeCap(Paint.Cap.ROUND);
        unSelectPaint.setStrokeWidth(innerProgressWidth);
        unSelectPaint.setStrokeCap(Paint.Cap.ROUND);
        // Decodes only when a resource id is set but no bitmap is held.
        if (thumbRes != 0 && thumb == null) {
            setThumb(thumbRes);
        }
        invalidate();
    }

    public void setmInnerProgressWidthDp(int dp) {
        // Converts dp to pixels, e.g. 3dp at density 2.75 is 8.25px.
        innerProgressWidth = dp * getResources().getDisplayMetrics().density;
        selectPaint.setStrokeWidth(innerProgressWidth);
        unSelectPaint.setStrokeWidth(innerProgressWidth);
        invalidate();
    }

    public void setSelectColor(int color) {
        selectPaint.setColor(color);
        invalidate();
    }

    public void setUnSelectColor(int color) {
        unSelectPaint.setColor(color);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Re-clamps the current value into the new range and notifies the listener, e.g. progress
        // 80 with a new max of 50 becomes 50.
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, e.g. -5 becomes 0, and 150 with max 100 becomes 100.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress);
        }
    }

    public void setOnSlideChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** The thumb centre, in the parent's coordinates. */
    public int getLocationY() {
        // getY includes the view's translation; thumbY is measured from the view's own top.
        return (int) (getY() + thumbY());
    }

    private float thumbRadius() {
        return thumb != null ? thumb.getHeight() / 2f : getWidth() / 2f;
    }

    private float thumbY() {
        float top = thumbRadius();
        float length = getHeight() - 2 * top;
        // Progress counts up from the bottom. With height 200, radius 20 and max 100, progress 25
        // gives 20 + 160 * 75 / 100 = 140. A max of 0 or less puts the thumb at the bottom.
        return top + (maxProgress <= 0 ? length : length * (maxProgress - progress) / maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float radius = thumbRadius();
        thumbCenterY = thumbY();
        canvas.drawLine(centerX, radius, centerX, thumbCenterY, unSelectPaint);
        canvas.drawLine(centerX, thumbCenterY, centerX, getHeight() - radius, selectPaint);
        // The bitmap is drawn after both segments, so it covers the point where they meet.
        if (thumb != null) {
            canvas.drawBitmap(thumb, centerX - thumb.getWidth() / 2f, thumbCenterY - thumb.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass through while the bar is disabled.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStart();
                }
                // Jumps straight to the touch point, so a tap anywhere on the track sets the
                // progress.
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift point is applied before onStop, so the listener sees the final value
                // first.
                moveTo(event.getY());
                if (listener != null) {
                    listener.onStop();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float y) {
        float top = thumbRadius();
        float length = getHeight() - 2 * top;
        // Avoids dividing by zero before layout, or when the view is no taller than the thumb.
        if (length <= 0) {
            return;
        }
        // Inverts thumbY: y at top gives 1 and y at top + length gives 0. Points beyond either end
        // go past 1 or below 0, and setProgress clamps them. E.g. radius 20, length 160 and y 100
        // give 0.5, which is progress 50 of 100.
        float fraction = 1f - (y - top) / length;
        setProgress(Math.round(fraction * maxProgress));
    }
}
