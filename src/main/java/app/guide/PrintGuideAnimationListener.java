/*
 * Animator end callback for PrintGuideFragment that stops the fragment's loading animation, hides
 * it, and then starts printing its printer text view, in that order.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

import app.picture.callback.AnimatorEndAdapter;

public final class PrintGuideAnimationListener extends AnimatorEndAdapter {
    public final PrintGuideFragment fragment;
    public PrintGuideAnimationListener(PrintGuideFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.binding.loadingAnimation.cancelAnimation();
        fragment.binding.loadingAnimation.setVisibility(View.GONE);
        fragment.binding.printerText.startPrint();
    }
}
