/*
 * Final step of GuideFragmentOne's typed sequence, run when content2 finishes printing. ctlBottom1
 * and ctlBottom2 are made visible and fade in together, over 500 ms and 2000 ms, so the first is
 * fully shown 1.5 s before the second. The click and check listeners for those controls are wired
 * here, after the text is done.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

public final class PrintEndListener implements AiBoxPrinterEditText.OnPrintCallback {

    public final GuideFragmentOne fragment;

    public PrintEndListener(GuideFragmentOne guideFragmentOne) {
        fragment = guideFragmentOne;
    }

    @Override
    public void onPrintFinished() {
        Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
        animationAlpha.setDuration(500);
        fragment.binding.ctlBottom1.setVisibility(View.VISIBLE);
        fragment.binding.ctlBottom1.startAnimation(animationAlpha);
        fragment.binding.ctlBottom1.setOnCheckedListener(fragment);
        Animation animationAlpha2 = new AlphaAnimation(0.0f, 1.0f);
        animationAlpha2.setDuration(2000);
        fragment.binding.ctlBottom2.setVisibility(View.VISIBLE);
        fragment.binding.ctlBottom2.startAnimation(animationAlpha2);
        fragment.binding.checkButton.setOnClickListener(fragment);
        fragment.binding.btnPay.setOnClickListener(fragment);
    }

    @Override
    public void onPrinting() {
    }
}
