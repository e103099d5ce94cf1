package app.picture.callback;

import android.view.animation.Animation;

/**
 * View-animation listener whose callbacks all do nothing; subclasses override the ones they need,
 * mostly onAnimationEnd.
 */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
