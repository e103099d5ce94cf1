/*
 * Listener that, when the Lottie animation started by GenderFragment.onChecked ends, stops and
 * hides it and prints subtitleText again, whose print callback is TypewriterDoneCallback from
 * initListener.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import app.picture.callback.AnimatorEndAdapter;

public final class HidePanelEndListener extends AnimatorEndAdapter {

    public final GenderFragment fragment;

    public HidePanelEndListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.animationView.cancelAnimation();
        fragment.binding.animationView.setVisibility(View.GONE);
        fragment.binding.subtitleText.startPrint();
    }
}
