package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

/**
 * Stand-in for RollingText's RollingTextView (not served). Only the members the app calls: the
 * text is shown at once; each new text runs the view's animator for the animation duration, so
 * its listeners hear the start and end as they would of the rolling animation.
 */
public class RollingTextView extends TextView {

    public CharOrderStrategy charStrategy;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(750L);
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.charStrategy = strategy;
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /** The characters the text rolls through (CharOrder); the stand-in shows the text at once. */
    public void addCharOrder(CharSequence order) {
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's constructor sets the text before the animator exists
        if (animator != null) {
            animator.cancel();
            animator.start();
        }
    }
}
