/*
 * Makes cLingganTabView unclickable while the animation runs. When the animation ends, clicks are
 * restored and the host reloads its effects from config, so taps cannot land mid-transition.
 */
package app.brararel;

import android.view.animation.Animation;

public final class FadeAnimationListener implements Animation.AnimationListener {
    public final ImgVideoFragment host;
    public FadeAnimationListener(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
        host.binding.cLingganTabView.setClickable(true);
        host.loadEffectsFromConfig();
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {
    }
    @Override
    public void onAnimationStart(Animation arg0) {
        host.binding.cLingganTabView.setClickable(false);
    }
}
