/*
 * Animator end listener for GuideFragmentFour that, once its animation ends, stops and hides the
 * fragment's Lottie view and then starts the typewriter text.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import app.picture.callback.AnimatorEndAdapter;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

public final class GuideFragmentFourEndListener extends AnimatorEndAdapter {
    public final GuideFragmentFour fragment;
    public GuideFragmentFourEndListener(final GuideFragmentFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.binding.lottieView.cancelAnimation();
        // GONE also frees the Lottie view's layout space before printing begins.
        fragment.binding.lottieView.setVisibility(View.GONE);
        // 开始打印
        fragment.binding.printerText.startPrint();
    }
}
