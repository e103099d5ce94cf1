/*
 * Applies an animator's current value as both the X and Y scale of one view, so the scale stays
 * uniform.
 */
package com.fentedex.baselib.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleAnimatorListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator has to produce Float values, e.g. ValueAnimator.ofFloat(1f, 1.2f); any
        // other type fails this cast.
        float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
