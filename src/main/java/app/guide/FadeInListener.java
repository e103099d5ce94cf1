/*
 * Chains a second fade after some view animation ends: it makes ctlTransform visible and fades it
 * from transparent to opaque over 300 ms. Visibility is set first because a hidden view would not
 * show the animation.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.picture.callback.AnimationEndAdapter;

public final class FadeInListener extends AnimationEndAdapter {

    public final GuideFragmentOne fragment;

    public FadeInListener(GuideFragmentOne fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation secondAlphaAnim = new AlphaAnimation(0f, 1f);
        secondAlphaAnim.setDuration(300);
        fragment.binding.ctlTransform.setVisibility(View.VISIBLE);
        fragment.binding.ctlTransform.startAnimation(secondAlphaAnim);
    }
}
