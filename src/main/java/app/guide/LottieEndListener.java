/*
 * Ends IntroFragment's intro fade. Once the alpha animation from ActionRunnable type 0 finishes,
 * it stops Lottie playback, removes the view with GONE and starts txt1, which begins the
 * typed-text chain built in initListener.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import app.picture.callback.AnimatorEndAdapter;

public final class LottieEndListener extends AnimatorEndAdapter {
    public final IntroFragment fragment;

    public LottieEndListener(IntroFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.lottieAnim.cancelAnimation();
        fragment.binding.lottieAnim.setVisibility(View.GONE);
        //开始执行打字机效果
        fragment.binding.txt1.startPrint();
    }
}
