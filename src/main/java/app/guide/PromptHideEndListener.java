/*
 * Listener that, when an animator it is attached to ends, stops and hides PromptFragment's Lottie
 * view and starts printing printerText, whose finish callback reveals the options panel.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import app.picture.callback.AnimatorEndAdapter;

import com.airbnb.lottie.LottieAnimationView;

public final class PromptHideEndListener extends AnimatorEndAdapter {

    public final PromptFragment fragment;

    public PromptHideEndListener(PromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LottieAnimationView animationview = fragment.binding.animationview;
        animationview.cancelAnimation();
        animationview.setVisibility(View.GONE);
        fragment.binding.printerText.startPrint();
    }
}
