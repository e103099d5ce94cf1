/*
 * Builds property animations on one view and plays them together. init must run first, because it
 * creates the animators list that every animate method appends to. Each animate method adds
 * ObjectAnimators with its own duration and the current repeatCount. start wraps them in an
 * AnimatorSet with the optional listener and interpolator, makes the view visible, and starts
 * them.
 */
package com.fentedex.baselib.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import app.picture.callback.AnimatorEndAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ViewAnimatorHelper {
    public ArrayList animators;
    public AnimatorEndAdapter animatorListener;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public View view;

    /**
     * The values are keyframes: duration 300 with 0f and 1f fades in over 300 ms.
     */
    public void animateAlpha(int duration, float... values) {
        ObjectAnimator animObj = ObjectAnimator.ofFloat(this.view, "alpha", values);
        animObj.setDuration(duration);
        animObj.setRepeatCount(repeatCount);
        animators.add(animObj);
    }

    public void animateRotation(int duration, float... values) {
        ObjectAnimator animObj = ObjectAnimator.ofFloat(this.view, "rotation", values);
        animObj.setDuration(duration);
        animObj.setRepeatCount(repeatCount);
        animators.add(animObj);
    }

    public void animateScale(int duration, float... values) {
        // Two animators with identical values keep the X and Y scale in step.
        ObjectAnimator animObjX = ObjectAnimator.ofFloat(this.view, "scaleX", values);
        animObjX.setDuration(duration);
        animObjX.setRepeatCount(repeatCount);
        animators.add(animObjX);
        ObjectAnimator animObjY = ObjectAnimator.ofFloat(this.view, "scaleY", values);
        animObjY.setDuration(duration);
        animObjY.setRepeatCount(repeatCount);
        animators.add(animObjY);
    }

    public void animateTranslationX(int duration, float... values) {
        ObjectAnimator animObj = ObjectAnimator.ofFloat(this.view, "translationX", values);
        animObj.setDuration(duration);
        animObj.setRepeatCount(repeatCount);
        animators.add(animObj);
    }

    public void animateTranslationY(int duration, float... values) {
        ObjectAnimator animObj = ObjectAnimator.ofFloat(this.view, "translationY", values);
        animObj.setDuration(duration);
        animObj.setRepeatCount(repeatCount);
        animators.add(animObj);
    }

    public void start(int duration) {
        final AnimatorSet animSet = new AnimatorSet();
        if (this.animatorListener != null) {
            animSet.addListener(this.animatorListener);
        }
        animSet.setInterpolator(this.interpolator);
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ObjectAnimator animObj = (ObjectAnimator) it.next();
            // repeatCount is applied again here, so its value at start time overrides whatever was
            // set when each animator was added.
            animObj.setRepeatCount(repeatCount);
            // Each animator is added to play alongside the rest, so all of them start at the same
            // moment.
            animSet.playTogether(animObj);
        }
        // A duration of 0 or less keeps each animator's own duration; a positive value overrides
        // every child.
        if (duration > 0) {
            animSet.setDuration(duration);
        }
        // The view is made visible first, so animations on a hidden view, such as a fade-in, can
        // be seen.
        this.view.setVisibility(View.VISIBLE);
        animSet.start();
    }

    public void init(Context context) {
        // The context is only checked for null; it is not stored.
        Objects.requireNonNull(context);
        this.animators = new ArrayList();
    }
}
