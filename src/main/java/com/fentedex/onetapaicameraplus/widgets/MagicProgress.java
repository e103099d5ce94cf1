/*
 * Draws a horizontal slider on the canvas: a track line, an optional break-point dot, a progress
 * line, a round thumb and a numeric label. The constructor reads colors, sizes, the range and the
 * starting value from XML attributes and builds one paint per part. onSizeChanged derives centerY
 * and trackLength, and onDraw turns progress into x positions from them, storing the thumb
 * position in thumbX. onTouchEvent starts a drag only when ACTION_DOWN lands near that stored
 * thumbX, moves progress and notifies the listener while dragging, and ends the drag on ACTION_UP
 * or ACTION_CANCEL. In "bubble" text mode the label is shown in a separate window while dragging;
 * otherwise it is drawn above the thumb and can fade out after release.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.activity.listeners.BeautyIntensityListener;
import app.listeners.DensityUtil;
import app.ui.home.ChatTypeSelectFragment;

import com.fentedex.onetapaicameraplus.R;

public class MagicProgress extends View {
    public Paint trackPaint;
    public int backgroundColor;
    public Paint thumbPaint;
    public int thumbColor;
    public Paint progressPaint;
    public int progressColor;

    public int strokeWidth;

    /**
     * Thumb radius, read from the thumbRadios attribute; it also insets the track from each side
     * and sets the size of the square touch area around the thumb.
     */
    public int padding;
    public int max;
    public int min;
    /**
     * The constructor and dragging keep progress within min..max, but setProgress stores any value
     * it is given.
     */
    public int progress;
    public ProgressListener progressListener;
    public int viewWidth;
    public int viewHeight;
    /**
     * Drawable track width, set in onSizeChanged as the view width minus both marginX and both
     * padding insets.
     */
    public float trackLength;
    public float centerY;



    /**
     * Called from setProgress and from each drag step that changes the value; drag steps that
     * round to the same value are not reported.
     */
    public abstract static class ProgressListener {
        public abstract void onProgressChanged(int progress);
    }

    public MagicProgress(Context context) {
        this(context, null);
    }

    public MagicProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 最大值
     */
    public int getMax() {
        return max;
    }


    public int getProgress() {
        return progress;
    }

    /**
     * Reads the styled attributes, clamps the starting progress, turns the break dot off when it
     * falls outside the range, then builds the paints; in bubble mode it also prepares the
     * floating label window.
     */
    public MagicProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MagicProgress);
        // 背景
        backgroundColor = ta.getColor(R.styleable.MagicProgress_backgroundColor,
                Color.parseColor("#80ffffff"));
        strokeWidth = ta.getDimensionPixelSize(R.styleable.MagicProgress_strokeWidth,
                DensityUtil.dip2px(context, 2.0f));
        // 进度
        progressColor = ta
                .getColor(R.styleable.MagicProgress_progressForwardGround, Color.parseColor("#ffffffff"));
        // 小球
        thumbColor = ta.getColor(R.styleable.MagicProgress_thumbColor,
                Color.parseColor("#ffffffff"));

        dotColor = ta.getColor(R.styleable.MagicProgress_pointColor,
                Color.parseColor("#ffffffff"));

        // 内边距
        padding = ta.getDimensionPixelSize(R.styleable.MagicProgress_thumbRadios,
                DensityUtil.dip2px(context, 8.0f));

        pointRadius = ta.getDimensionPixelSize(R.styleable.MagicProgress_pointRadios,
                DensityUtil.dip2px(context, 4.0f));

        // 最大值最小值
        max = ta.getInteger(R.styleable.MagicProgress_max, 100);
        min = ta.getInteger(R.styleable.MagicProgress_min, 0);
        // 进度
        progress = ta.getInteger(R.styleable.MagicProgress_progress, 50);

        // 分界点
        pointProgress = ta.getInteger(R.styleable.MagicProgress_breakPoint, 80);

        // 点击范围
        touchRatio = ta.getInteger(R.styleable.MagicProgress_touchRatio, (int) touchRatio);
        // The default text size is in raw pixels, not scaled by density, unlike the dp-based
        // defaults around it.
        textSize = ta.getDimension(R.styleable.MagicProgress_textSize, 22F);

        textColor = ta.getColor(R.styleable.MagicProgress_textColor,
                Color.parseColor("#ffffff"));
        // textOffsetY and marginX are fixed at 5 dp and cannot be set from XML.
        textOffsetY = DensityUtil.dip2px(context, 5.0f);

        marginX = DensityUtil.dip2px(context, 5.0f);

        shadowColor = ta.getColor(R.styleable.MagicProgress_shadowColor,
                Color.parseColor("#aaaaaa"));

        shadowEnable = ta.getBoolean(R.styleable.MagicProgress_shadowEnable, false);

        solidText = ta.getBoolean(R.styleable.MagicProgress_solidText, true);

        // Null when the attribute is absent; TextUtils.equals then never matches "bubble", so the
        // label is drawn on the canvas instead.
        textMode = ta.getString(R.styleable.MagicProgress_textMode);

        // Clamp the starting value, e.g. progress 120 with max 100 becomes 100.
        if (progress < min) {
            progress = min;
        }
        if (progress > max) {
            progress = max;
        }
        // A break point outside min..max only turns the dot off; pointProgress keeps its value.
        if (pointProgress < min) {
            pointEnable = false;
        }
        if (pointProgress > max) {
            pointEnable = false;
        }
        ta.recycle();
        // 底色
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(backgroundColor);
        trackPaint.setStrokeWidth(strokeWidth);
        if (shadowEnable) {
            trackPaint.setShadowLayer(20f, 0, 0, shadowColor);
        }
        // 中止点
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setShadowLayer(2f, 0, 0, shadowColor);
        // 进度
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        // 小球
        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);
        // Hardware acceleration on older Android releases does not draw shadow layers on shapes,
        // so the view renders in software for the dot and thumb shadows.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        thumbPaint.setShadowLayer(2f, 0, 0, shadowColor);
        // 文字
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(2f);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setShadowLayer(2f, 0, 0, shadowColor);

        if (TextUtils.equals(textMode, "bubble")) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            this.bubbleView = new BubbleView(this.getContext());
            // 按三位数预留气泡尺寸
            this.bubbleView.bubbleWidth = this.bubbleView.textPaint.measureText("100") + this.bubbleView.paddingHorizontal * 2;
            this.bubbleView.bubbleHeight = textSize + this.bubbleView.paddingVertical * 2;
            this.bubbleView.setTextSize(textSize);
            this.bubbleView.setTextColor(textColor);

            bubbleParams = new WindowManager.LayoutParams();
            bubbleParams.type = 1000;
            // Clears two flags and adds flags that keep the bubble from taking focus or touches,
            // so the drag keeps reaching this view underneath.
            bubbleParams.flags = bubbleParams.flags
                    & ~(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不能抢占聚焦点
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;//允许超出屏幕范围
            bubbleParams.gravity = Gravity.CENTER;
            bubbleParams.format = PixelFormat.TRANSLUCENT;
            bubbleParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            bubbleParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // At construction the view usually has no window yet, so this token may be null;
            // ACTION_DOWN reads it again before adding the window.
            bubbleParams.token = this.getWindowToken();
        }

    }

    /**
     * Unlike the constructor and the drag path, this does not clamp to min..max; it always
     * notifies the listener, even when the value is unchanged.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressListener != null) {
            // 将改变的进度回调,便于实时监控
            progressListener.onProgressChanged(this.progress);
        }
        invalidate();
    }

    /**
     * 最大值
     */
    public void setMax(int max) {
        // Does not redraw and does not re-clamp progress or the break point; the new range shows
        // on the next draw.
        this.max = max;
    }

    /**
     * 最小值
     */
    public void setMin(int min) {
        this.min = min;
    }

    public void setOnProgressChangeListener(ProgressListener progressChangeListener) {
        this.progressListener = progressChangeListener;
    }

    /**
     * 处理不准备交给系统处理的事件
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view keeps receiving the whole gesture, including taps that
        // miss the thumb.
        switch (event.getAction()) {
            // 点击
            case MotionEvent.ACTION_DOWN: {
                // 设置正在拖动状态
                float x = event.getX();
                float y = event.getY();
                // 检查点是否落在圆点上
                boolean inThumbX = Math.abs(thumbX - x) <= padding * touchRatio;
                boolean inThumbY = Math.abs(centerY - y) <= padding * touchRatio;
                // thumbX comes from the last onDraw, and the hit area is a square of half-size
                // padding * touchRatio; with padding 16 px and touchRatio 2, touches up to 32 px
                // from the thumb center on each axis count.
                if (inThumbX && inThumbY) {
                    touching = true;
                    invalidate();
                    // bubbleShowing guards against adding the same bubble view to the window
                    // twice.
                    if (TextUtils.equals(textMode, "bubble") && this.bubbleView != null && bubbleParams != null && !bubbleShowing) {
                        bubbleShowing = true;
                        //气泡类型的使用
                        this.getLocationOnScreen(this.screenLocation);
                        bubbleParams.x = 0;
                        // Places the bubble above the thumb: the view's screen top plus half its
                        // height reaches the track center, then the thumb radius, an 8 dp gap and
                        // the bubble height are subtracted.
                        bubbleParams.y = this.screenLocation[1] - bubbleView.getBubbleHeight() + this.viewHeight / 2 - padding - getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
                        bubbleParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // x stays 0 in a full-width window; the bubble's horizontal position comes
                        // from bubbleX, which onDraw sets.
                        bubbleParams.gravity = Gravity.TOP | Gravity.START;
                        bubbleParams.token = this.getWindowToken();
                        windowManager.addView(bubbleView, bubbleParams);
                    }
                    if (this.progressListener != null) {
                        // Any listener set on this view must be a BeautyIntensityListener, or this
                        // cast throws; the fragment's selectable flag stays off for the length of
                        // the drag.
                        Fragment sticker = (((BeautyIntensityListener) progressListener).activity).getSupportFragmentManager().findFragmentByTag("fragment_filter_tag");
                        if (sticker instanceof ChatTypeSelectFragment) {
                            ((ChatTypeSelectFragment) sticker).selectable = false;
                        }
                    }
                } else {
                    touching = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only drags that began on the thumb move it; the parent is then asked not to
                // intercept, so a scrolling container cannot take over the gesture.
                if (touching) {
                    // 从listView中得到焦点
                    this.getParent().requestDisallowInterceptTouchEvent(true);

                    float x = event.getX();
                    // Maps x across the width inside the two padding insets onto 0..max-min and
                    // rounds by adding 0.5 before truncating; with width 200, padding 10, range
                    // 0..100 and x 100, 90/180*100 = 50, then 50.5, then 50. The result is not
                    // offset by min, so the clamp below lifts low values to min.
                    int newProgress = (int) (0.5f
                            + (x - padding) / (viewWidth - padding * 2)
                            * (max - min));
                    if (newProgress < min) {
                        newProgress = min;
                    }
                    if (newProgress > max) {
                        newProgress = max;
                    }
                    // The listener and the redraw fire only when the rounded value actually
                    // changes.
                    if (newProgress != progress) {
                        progress = newProgress;
                        if (progressListener != null) {
                            // 将改变的进度回调,便于实时监控
                            progressListener.onProgressChanged(progress);
                        }
                        invalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    // 释放listView获取的焦点
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    // The fade starts only for non-solid text and only if none is already running;
                    // onDraw then lowers the alpha frame by frame.
                    if (!solidText && !fading) {
                        textAlpha = 255;
                        fading = true;
                        postInvalidateDelayed(10);
                    }
                    if (TextUtils.equals(textMode, "bubble")) {
                        if (windowManager != null && bubbleView != null) {
                            // bubbleShowing is reset here so that the next ACTION_DOWN can add the
                            // bubble again.
                            bubbleShowing = false;
                            windowManager.removeViewImmediate(bubbleView);
                        }
                    }
                    // Restores the fragment's selectable flag that ACTION_DOWN cleared.
                    if (this.progressListener != null) {
                        Fragment sticker = (((BeautyIntensityListener) progressListener).activity).getSupportFragmentManager().findFragmentByTag("fragment_filter_tag");
                        if (sticker instanceof ChatTypeSelectFragment) {
                            ((ChatTypeSelectFragment) sticker).selectable = true;
                        }
                    }
                }
                // 修改状态不可见
                touching = false;
                break;
        }
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored and the previous geometry is kept; for example, width 200,
        // marginX 5 and padding 10 give trackLength 170, running from x 15 to x 185.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
            centerY = (float) viewHeight / 2;
            trackLength = viewWidth - marginX * 2 - padding * 2;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景横线
        canvas.drawLine(padding + marginX, centerY, padding + marginX + trackLength, centerY,
                trackPaint);
        if (pointEnable && showBreak) {
            // The dot is drawn only when pointProgress < max - min, and with max 100 a break point
            // of 0 is also skipped; min 0, max 100 and pointProgress 80 put it at 80% of the
            // track.
            if (pointProgress < max - min) {
                // 绘制中止点
                if (max != 100 || pointProgress > 0) {
                    // 只在100的时候才处理，其它不需要处理

                    canvas.drawCircle(padding + marginX + (trackLength * pointProgress / (max - min)), centerY, pointRadius,
                            dotPaint);
                }
            }
        }
        // 绘制进度横线
        canvas.drawLine(padding + marginX, centerY, padding + marginX + (trackLength * progress / (max - min)), centerY,
                progressPaint);
        // 绘制小圆点
        thumbX = padding + marginX + (trackLength * progress / (max - min));

        // The thumbX stored just above is what ACTION_DOWN tests against; with trackLength 170,
        // progress 50 and range 100 it is 85 + 10 + 5 = 100.
        canvas.drawCircle(thumbX, centerY, padding, thumbPaint);
        // 绘制文字
        if (TextUtils.equals(textMode, "bubble")) {
            // Only text and position are updated here; the bubble view redraws itself in its own
            // window.
            if (bubbleShowing && touching) {
                // The label is floor((progress - breakProgress) / baseProgress); with progress 50,
                // breakProgress 20 and baseProgress 2 it shows 15.
                String progressText = String.valueOf((int) Math.floor((progress - breakProgress) / baseProgress));
                this.bubbleView.text = progressText;
                this.bubbleView.bubbleX = this.thumbX + this.screenLocation[0];
                this.bubbleView.invalidate();
            }
        } else if (showText) {
            String progressText = String.valueOf((int) Math.floor((progress - breakProgress) / baseProgress));
            float width = textPaint.measureText(progressText);
            Rect rect = new Rect();

            // While dragging, any fade is cancelled and the text is fully opaque with a glow.
            if (touching) {
                fading = false;
                textAlpha = 255;
                glowRadius = 2;
            }

            // Each frame lowers alpha by 5 and schedules another frame in 5 ms, so a fade from 255
            // takes 51 frames; at 0 fading stops, which ends the redraw loop.
            if (fading) {
                textAlpha -= 5;
                glowRadius = 0;
                if (textAlpha <= 0) {
                    textAlpha = 0;
                    glowRadius = 0;
                    fading = false;
                }
                postInvalidateDelayed(5);
            }

            textPaint.setShadowLayer(glowRadius, 0, 0, shadowColor);
            // Solid text ignores textAlpha and stays opaque.
            textPaint.setAlpha(solidText ? 255 : textAlpha);
            textPaint.getTextBounds(progressText, 0, progressText.length(), rect);
            // The text height taken from its bounds; subtracting it and textOffsetY from centerY
            // puts the baseline above the thumb.
            float textLength = (rect.bottom - rect.top);
            // Centers the label on the thumb by subtracting half the measured text width.
            canvas.drawText(
                    progressText,
                    (trackLength * progress / (max - min)) + marginX + padding - width / 2,
                    centerY - textOffsetY - textLength,
                    textPaint
            );
        }
    }

    public Paint textPaint;
    public int textColor;
    public float textSize;

    public float textOffsetY;
    public int dotColor;
    public Paint dotPaint;
    public float marginX;
    public int shadowColor;
    public boolean shadowEnable = false;

    public int pointProgress;
    public int pointRadius;
    public boolean pointEnable = true;
    /**
     * With the defaults 100 and 1, progress 50 is labelled -50.
     */
    public int breakProgress = 100; //整减少数字
    public float baseProgress = 1;//倍数

    public boolean touching = false;
    public boolean showText = true;

    public boolean fading = false; //文字是否需要渐隐
    public int textAlpha = 0;
    public float glowRadius;
    public boolean solidText = true; //是否常亮
    /**
     * Multiplier on padding for the thumb's touch area; the constructor reads it as an integer
     * attribute, so XML values are whole numbers and default to this 2.
     */
    public float touchRatio = 2f;
    public boolean showBreak = true;

    public float thumbX;

    public void setTouchRatio(float touchRatio) {
        this.touchRatio = touchRatio;
    }

    /**
     * Rescales the break point in proportion and divides by the current max, so call it before
     * setMax; pointProgress 80, max 100 and newMax 200 give 160.
     */
    public void setPointProgressByNewMax(int newMax) {
        this.pointProgress = (int) (1f * this.pointProgress / this.max * newMax);
    }

    public void setPointProgress(int pointProgress) {
        this.pointProgress = pointProgress;
    }

    public void setBaseProgress(float magnification) {
        this.baseProgress = magnification;
    }

    public void setBreakProgress(int breakProgress) {
        this.breakProgress = breakProgress;
    }

    public void setShowBreak(boolean showBreak) {
        this.showBreak = showBreak;
    }

    public void setPointEnable(boolean pointEnable) {
        this.pointEnable = pointEnable;
        setAuto(pointEnable);
    }

    public void setShowTextEnable(boolean enable) {
        this.showText = enable;
    }

    public void setAuto(boolean auto) {
    }

    /**
     * The constructor overwrites this with the textMode attribute, which may be null.
     */
    public String textMode = "none";
    public boolean bubbleShowing = false;
    public WindowManager windowManager;
    public WindowManager.LayoutParams bubbleParams;
    public BubbleView bubbleView;
    /**
     * Filled on ACTION_DOWN and reused by onDraw to turn thumbX into a screen x for the bubble.
     */
    public final int[] screenLocation = new int[2];

    // 设置监听事件
    public void setOnTouchStateChangeListener(TouchStateListener l) {

    }

    // 监听接口
    public interface TouchStateListener {
        void onTouchStateChanged();
    }
}
