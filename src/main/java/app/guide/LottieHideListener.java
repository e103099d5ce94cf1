/*
 * When an animator ends, removes GuideFragmentOne's Lottie view from the layout with GONE and
 * starts printing content1. This follows the same hide-then-type pattern that LottieEndListener
 * uses for IntroFragment.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import app.picture.callback.AnimatorEndAdapter;

public final class LottieHideListener extends AnimatorEndAdapter {
    public final GuideFragmentOne fragment;

    public LottieHideListener(GuideFragmentOne guideFragmentOne) {
        super();
        this.fragment = guideFragmentOne;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.lottieAnim.c();
        fragment.binding.lottieAnim.setVisibility(View.GONE);
        fragment.binding.content1.startPrint();
    }
}
