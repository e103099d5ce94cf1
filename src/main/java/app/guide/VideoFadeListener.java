/*
 * Animator end callback for VideoIntroFragment. It stops and hides the loading animation, then
 * starts printing the first of the fragment's printer text views. That print is the first link of
 * the chain set up in the fragment's initListener.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

import app.picture.callback.AnimatorEndAdapter;

public final class VideoFadeListener extends AnimatorEndAdapter {
    public final VideoIntroFragment fragment;
    public VideoFadeListener(VideoIntroFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        ((LottieAnimationView) fragment.binding.loadingAnimation).cancelAnimation();
        ((LottieAnimationView) fragment.binding.loadingAnimation).setVisibility(View.GONE);
        ((AiBoxPrinterEditText) fragment.binding.firstPrintText).startPrint();
    }
}
