/*
 * Draws one pill-shaped box, bubbleWidth wide and bubbleHeight tall, centred horizontally on
 * bubbleX, with text centred inside it. The owner writes the public size, position and text fields
 * directly; neither those fields nor the paint setters trigger a redraw or relayout here.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The value bubble that MagicProgress shows in its own window while the thumb is dragged: a
 * rounded box of bubbleWidth x bubbleHeight centred on bubbleX, holding text.
 */
public class BubbleView extends View {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float paddingHorizontal;
    public float paddingVertical;
    public float bubbleWidth;
    public float bubbleHeight;
    public float bubbleX;
    public String text = "";

    public BubbleView(Context context) {
        super(context);
        // The paddings are 8dp and 4dp in pixels, e.g. 16px and 8px at density 2.
        float density = context.getResources().getDisplayMetrics().density;
        paddingHorizontal = 8 * density;
        paddingVertical = 4 * density;
        bubblePaint.setColor(Color.parseColor("#99000000"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public int getBubbleHeight() {
        return (int) bubbleHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always bubbleHeight truncated to an int, whatever the parent offers; width
        // follows the default measuring rules.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) bubbleHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = bubbleX - bubbleWidth / 2;
        RectF rect = new RectF(left, 0, left + bubbleWidth, bubbleHeight);
        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(rect, bubbleHeight / 2, bubbleHeight / 2, bubblePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically. Ascent is negative, so height 40, ascent -20 and descent 6
        // give a baseline of 20 - (-7) = 27.
        float baseline = bubbleHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, bubbleX, baseline, textPaint);
    }
}
