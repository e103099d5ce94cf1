/*
 * Listener that, when GenderFragment's robot image finishes fading in, shows extraText and fades
 * it in over 300 ms, so the two views appear one after the other.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.picture.callback.AnimationEndAdapter;

public final class FadeInEndListener extends AnimationEndAdapter {

    public final GenderFragment fragment;

    public FadeInEndListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation animation1 = new AlphaAnimation(0, 1);
        animation1.setDuration(300);

        fragment.binding.extraText.setVisibility(View.VISIBLE);
        fragment.binding.extraText.startAnimation(animation1);
    }
}
