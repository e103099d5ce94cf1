/*
 * Mutable holder through which callers share or replace one ValueAnimator reference.
 */
package com.fentedex.baselib.utils;

import android.animation.ValueAnimator;

public final class AnimatorHolder {
    public ValueAnimator animator;
}
