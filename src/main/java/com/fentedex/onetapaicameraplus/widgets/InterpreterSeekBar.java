/*
 * A three-stop slider whose labels mark the left, centre and right positions. During a drag the
 * thumb child follows the finger, clamped to the track. When the finger lifts, the thumb snaps to
 * whichever of three equal zones it is in. onMeasure sets viewWidth, onDraw sets minX and maxX,
 * and touchX, the thumb's centre, is read by the touch handling, onMeasure and onLayout alike.
 * minX and maxX are 0 until the first draw, so a drag that happens earlier clamps against 0.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLayoutUtils;

import java.lang.ref.WeakReference;

/**
 * @类名 InterpreterSeekBar
 * @文件路径 com.fentedex.onetapaicameraplus.widgets
 * **/
public class InterpreterSeekBar extends FrameLayout {

    /**
     * The only child. Its measured width is used everywhere to turn the centre position touchX
     * into left and right edges.
     */
    public InterpreterSeekBarButton thumbButton;

    public Paint linePaint;
    public TextPaint textPaint;
    public int textSize;
    public int textMargin;
    public int strokeWidth;

    // 第一个点 -> minX | 最后一个点 -> maxX
    public float minX;
    public float maxX;

    // 滑块中心的横坐标
    public float touchX;

    public final String [] labels = new String[] { "慢", "中", "快" };

    public final Context context;

    public int viewWidth;

    /**
     * Worked out again on each ACTION_UP.
     */
    public float leftThreshold;

    public InterpreterSeekBar(Context context) {
        this (context, null);
    }

    public InterpreterSeekBar(Context context, @Nullable AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public InterpreterSeekBar(Context context, @Nullable AttributeSet attrs,  int interpreterSeekbarStyle) {
        super (context, attrs, interpreterSeekbarStyle);

        this.context = new WeakReference<>(context).get();

        // The thumb is built with the same attributes and style as the bar.
        thumbButton = new InterpreterSeekBarButton (this.context, attrs, interpreterSeekbarStyle);

        // 滑块与底部文字之间的间距
        textMargin = ImageLayoutUtils.dpToPx (10);

        strokeWidth = ImageLayoutUtils.dpToPx (3);

        textSize = ImageLayoutUtils.dpToPx (13);

        linePaint = new Paint (Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint (Paint.ANTI_ALIAS_FLAG);

        linePaint.setStrokeWidth (strokeWidth);

        linePaint.setStrokeCap (Paint.Cap.ROUND);

        linePaint.setColor (this.context.getColor (2131100046));

        textPaint.setColor (this.context.getColor (2131100003));

        textPaint.setTextSize (textSize);

        addView (thumbButton);

        // ViewGroups skip onDraw by default. Without this line the track and labels would never be
        // drawn.
        setWillNotDraw (false);

    }

    /**
     * <p> event move -> 滑块跟随手指移动 </>
     * <p> event up -> 判断当前手指处于（左、中、右）区域</>
     * */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction ();
        if(action == MotionEvent.ACTION_DOWN) {
            // These values are read and then thrown away, so a tap without a move snaps using the
            // touchX left over from earlier.
            ev.getX ();
            ev.getY ();
        } else if(action == MotionEvent.ACTION_MOVE) {
            AppLog.log ("interImgSeekbarBtn 开始滑动 moveX -> " + touchX);
            touchX = ev.getX ();

            // The left edge that puts the thumb's centre under the finger.
            float left = touchX - thumbButton.getMeasuredWidth () / 2F;

            // Only the layout position is clamped. touchX keeps the raw finger position, and the
            // snapping on ACTION_UP uses that raw value.
            if(touchX < minX) {
                left = minX - thumbButton.getMeasuredWidth () / 2F;
            }

            if(touchX > maxX) {
                left = maxX - thumbButton.getMeasuredWidth () / 2F;
            }

            float right = left + thumbButton.getMeasuredWidth ();
            thumbButton.layout ((int) left, 0, (int) right, thumbButton.getMeasuredHeight ());

            // Redraws so that onDraw can extend the highlighted part of the track to the thumb's
            // new x.
            postInvalidate ();
        } else if(action == MotionEvent.ACTION_UP) {
            // 计算分割点x位置
            leftThreshold = minX + (viewWidth - thumbButton.getMeasuredWidth ()) / 3F;
            // 左边分割点再加三分之一轨道长度即为右边分割点x
            float rightThreshold = leftThreshold + (viewWidth - thumbButton.getMeasuredWidth ()) / 3F;
            // 判断当前移动处在哪个区间
            if(touchX < leftThreshold) {
                // Half the thumb width is the same as minX, so the thumb's centre sits on the left
                // end of the track.
                touchX = thumbButton.getMeasuredWidth () / 2F;
            } else if(touchX < rightThreshold) {
                // Worked example: view 300 px and thumb 66 px give leftThreshold 111 and
                // rightThreshold 189. A lift at 120 snaps to 150. The zones are measured from
                // minX.
                touchX = viewWidth / 2F;
            } else {
                // The same as maxX, which is the right end of the track.
                touchX = (viewWidth - thumbButton.getMeasuredWidth () / 2F);
            }

            int left = (int) (touchX - thumbButton.getMeasuredWidth () / 2F);
            int right = left + thumbButton.getMeasuredWidth ();
            thumbButton.layout (left, 0, right, thumbButton.getMeasuredHeight ());
            // 触发重绘
            postInvalidate ();
        }
        // The thumb always consumes the down, so a gesture that starts on the thumb keeps sending
        // its moves and lift through here.
        return super.dispatchTouchEvent (ev);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure (widthMeasureSpec, heightMeasureSpec);
        // The size is taken from the spec whatever its mode, so the width should be exact.
        viewWidth = MeasureSpec.getSize (widthMeasureSpec);
        final float textHeight = textPaint.getTextSize ();
        final int thumbHeight = thumbButton.getMeasuredHeight ();
        // The thumb row, one text height for the labels, and the gap between them.
        int resultHeight = thumbHeight + (int) textHeight + textMargin;

        // The first measure pass centres the thumb on the middle label; later ones keep the
        // position the user picked.
        if (touchX == 0) {
            touchX = viewWidth / 2F;
        }
        // footer
        setMeasuredDimension (viewWidth, resultHeight);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int childCount = getChildCount ();

        for(int i = 0; i < childCount; i ++) {
            View child = getChildAt (i);

            if(child instanceof ImageView) {

                // The thumb is centred on touchX at the top of the view.
                int l = (int) (touchX - thumbButton.getMeasuredWidth () / 2F);
                int r = l + thumbButton.getMeasuredWidth ();

                thumbButton.layout (l, 0, r, thumbButton.getMeasuredHeight ());
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw (canvas);

        //                          |-----------------------------------------------|
        //                          〇                                               〇
        //                          minX                                            maxX
        //
        // 1、首先计算出最小点和最大点的坐标
        final float midY = thumbButton.getMeasuredHeight () / 2F;

        // The track is inset by half the thumb width, so the thumb's centre can reach either end
        // without being clipped.
        minX = thumbButton.getMeasuredWidth () / 2F;
        maxX = viewWidth - minX;


        linePaint.setColor (context.getColor (2131100046));
        canvas.drawLine (minX, midY, maxX, midY, linePaint);

        // 2、计算text
        final int textCenterX = textSize / 2;
        // The label baseline sits below the thumb row and the margin. textSize / 2 uses integer
        // division.
        final float textY = textCenterX + thumbButton.getMeasuredHeight () + textMargin;

        canvas.drawText (labels[0], minX, textY, textPaint);

        // Moves left by half the text size so a single character sits roughly centred.
        canvas.drawText (labels[1], viewWidth / 2F - textSize / 2F, textY, textPaint);

        canvas.drawText (labels[2], viewWidth - minX - minX, textY, textPaint);

        canvas.save ();

        // 3、计算拖拽选中的线段部分
        linePaint.setColor (context.getColor (2131099694));

        // getX is the thumb's left edge, so the highlight stops there and not at the thumb's
        // centre.
        float x = thumbButton.getX ();
        AppLog.log ("img x -> " + x);
        if(x < minX) {
            // At the left end x is 0, and the highlight becomes a line of zero length from minX to
            // minX.
            x = thumbButton.getMeasuredWidth () / 2F;
        }
        canvas.drawLine (minX, midY, x, midY, linePaint);

        canvas.restore ();

    }
}
