/*
 * Builds one endless rotation in the constructor and shares it through rotateAnimation; attaching
 * to a window starts it and detaching clears it, so it only runs while the view can be shown.
 */
package com.fentedex.baselib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.baselib.R;

/**
 * Loading indicator: its picture turns round without end while the view is attached. The
 * android:tint attribute colours the picture.
 */
public class TalreViaLoadAnimWidget extends AppCompatImageView {

    public RotateAnimation rotateAnimation;

    public TalreViaLoadAnimWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TalreViaLoadAnimWidget);
        if (a.hasValue(R.styleable.TalreViaLoadAnimWidget_android_tint)) {
            // The default 0 is never used, because hasValue is checked first; the one-colour
            // filter paints over the picture's non-transparent pixels.
            setColorFilter(a.getColor(R.styleable.TalreViaLoadAnimWidget_android_tint, 0));
        }
        a.recycle();
        // Pivots at half the view's own width and height, so the picture turns about its centre.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // A linear speed keeps each turn even, with no slowing as one repeat ends and the next
        // begins.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(rotateAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing before super stops the endless animation off screen; the next attach starts it
        // again.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
