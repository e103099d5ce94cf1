/*
 * Animation end listener for GuideFragmentTwo that, when its animation finishes, makes the
 * binding's fadeInView visible and fades it in from fully transparent to opaque over 300 ms.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.picture.callback.AnimationEndAdapter;

public final class GuideFragmentTwoFadeListener extends AnimationEndAdapter {
    public final GuideFragmentTwo fragment;
    public GuideFragmentTwoFadeListener(final GuideFragmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束时淡入显示视图
        Animation animation1 = new AlphaAnimation(0f, 1f);
        animation1.setDuration(300);
        // Visibility is set before the fade starts so the view is drawn while its alpha rises.
        fragment.binding.fadeInView.setVisibility(View.VISIBLE);
        fragment.binding.fadeInView.startAnimation(animation1);
    }
}
