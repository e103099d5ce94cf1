package com.fentedex.baselib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentedex.baselib.R;
import com.fentedex.baselib.utils.AppInfo;

/**
 * Video progress bar of the play screens: the played time on the left, the total time on the
 * right and a track with a round thumb between them. Dragging the thumb reports the position in
 * milliseconds while it moves and once more when it is let go; while a finger is down, progress
 * pushed by the player is ignored so the thumb stays under the finger.
 */
public class AiBoxVideoSeekBar extends View {

    /**
     * Told about a drag on the bar, with positions in milliseconds.
     */
    public interface OnSeekBarDragListener {
        /**
         * Called on every move of the thumb while it is dragged.
         */
        default void onSeekBarDragStart(long position) {
        }

        /**
         * Called when the thumb is let go, with the position to play from.
         */
        void onSeekBarDragEnd(long position);
    }

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float barHeight;
    public float iconSize;
    public long totalTime;
    public long progress;
    public boolean dragging;
    public OnSeekBarDragListener dragListener;

    public AiBoxVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AiBoxVideoSeekBar);
        textPaint.setTextSize(a.getDimension(R.styleable.AiBoxVideoSeekBar_android_textSize, 12 * density));
        textPaint.setColor(a.getColor(R.styleable.AiBoxVideoSeekBar_android_textColor, 0xFFFFFFFF));
        trackPaint.setColor(a.getColor(R.styleable.AiBoxVideoSeekBar_seekBarBackgroundColor, 0x66FFFFFF));
        progressPaint.setColor(a.getColor(R.styleable.AiBoxVideoSeekBar_seekBarProgressColor, 0xFFFFFFFF));
        iconPaint.setColor(a.getColor(R.styleable.AiBoxVideoSeekBar_seekBarIconColor, 0xFFFFFFFF));
        barHeight = a.getDimension(R.styleable.AiBoxVideoSeekBar_seekBarHeight, 3 * density);
        iconSize = a.getDimension(R.styleable.AiBoxVideoSeekBar_seekBarIconSize, 12 * density);
        int paddingTop = a.getDimensionPixelSize(R.styleable.AiBoxVideoSeekBar_android_paddingTop, getPaddingTop());
        int paddingBottom = a.getDimensionPixelSize(R.styleable.AiBoxVideoSeekBar_android_paddingBottom, getPaddingBottom());
        a.recycle();
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
    }

    public void setOnSeekBarDragClickListener(OnSeekBarDragListener listener) {
        this.dragListener = listener;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        invalidate();
    }

    /**
     * Moves the thumb to the player's position, unless the user is dragging it.
     */
    public void updateProgress(long position) {
        if (dragging) {
            return;
        }
        setProgress(position);
    }

    public void setProgress(long position) {
        this.progress = Math.max(0, totalTime > 0 ? Math.min(position, totalTime) : position);
        invalidate();
    }

    /**
     * The played share of the video, from 0 to 1; 0 while the total time is unknown.
     */
    public float getProgressPercent() {
        return totalTime > 0 ? (float) progress / totalTime : 0f;
    }

    public float trackStart() {
        return getPaddingLeft() + textPaint.measureText(AppInfo.formatDuration(progress)) + iconSize;
    }

    public float trackEnd() {
        return getWidth() - getPaddingRight() - textPaint.measureText(AppInfo.formatDuration(totalTime)) - iconSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int wanted = (int) Math.ceil(Math.max(iconSize, fm.descent - fm.ascent)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textY = centerY - (fm.ascent + fm.descent) / 2f;
        String current = AppInfo.formatDuration(progress);
        String total = AppInfo.formatDuration(totalTime);
        canvas.drawText(current, getPaddingLeft(), textY, textPaint);
        canvas.drawText(total, getWidth() - getPaddingRight() - textPaint.measureText(total), textY, textPaint);
        float start = trackStart();
        float end = trackEnd();
        if (end <= start) {
            return;
        }
        float half = barHeight / 2f;
        canvas.drawRect(start, centerY - half, end, centerY + half, trackPaint);
        float thumbX = start + (end - start) * getProgressPercent();
        canvas.drawRect(start, centerY - half, thumbX, centerY + half, progressPaint);
        canvas.drawCircle(thumbX, centerY, iconSize / 2f, iconPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || totalTime <= 0) {
            return false;
        }
        float start = trackStart();
        float end = trackEnd();
        float share = end > start ? (event.getX() - start) / (end - start) : 0f;
        share = Math.max(0f, Math.min(1f, share));
        long position = (long) (totalTime * share);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through: a tap also moves the thumb
            case MotionEvent.ACTION_MOVE:
                setProgress(position);
                if (dragListener != null) {
                    dragListener.onSeekBarDragStart(position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setProgress(position);
                if (dragListener != null) {
                    dragListener.onSeekBarDragEnd(position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
