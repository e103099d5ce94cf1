package com.fentedex.baselib.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Builds one property animation on target: set target, pick the animation, set listener, then
 * start.
 */
public final class AnimationHelper {
    public Context context;
    public View target;
    public Animator.AnimatorListener listener;
    public Animator animator;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Fades target from the alpha from to the alpha to over duration ms.
     */
    public void alpha(int duration, float from, float to) {
        animator = ObjectAnimator.ofFloat(target, View.ALPHA, from, to);
        animator.setDuration(duration);
    }

    /**
     * Starts after delay ms; the listener hears the animation from its start to its end.
     */
    public void start(long delay) {
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setStartDelay(delay);
        animator.start();
    }
}
