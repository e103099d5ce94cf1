/*
 * Animator end listener for GuideFragmentTwo's 300 ms fade-out: when it ends, the first Lottie
 * view is stopped and hidden and the typewriter text starts printing.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import app.picture.callback.AnimatorEndAdapter;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

public final class GuideFragmentTwoEndListener extends AnimatorEndAdapter {
    public final GuideFragmentTwo fragment;

    public GuideFragmentTwoEndListener(GuideFragmentTwo guideFragmentTwo) {
        this.fragment = guideFragmentTwo;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.binding.firstLottie.cancelAnimation();
        // GONE also frees the Lottie view's layout space before printing begins.
        fragment.binding.firstLottie.setVisibility(View.GONE);

        // 开始打印
        fragment.binding.printerText.startPrint();
    }
}
