/*
 * Once the Lottie animation ends, this listener hides the Lottie view and calls startPrint on the
 * given printer. It reads the view through the activity's binding, so that binding must already be
 * built.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.animation.Animator;
import android.view.View;

import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

import app.picture.callback.AnimatorEndAdapter;

public final class AnimatorEndListener extends AnimatorEndAdapter {
    public final GuideAiStartActivity activity;
    public final AiBoxPrinterEditText printer;

    public AnimatorEndListener(GuideAiStartActivity activity, AiBoxPrinterEditText printer) {
        this.activity = activity;
        this.printer = printer;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // cancelAnimation stops any further frames before GONE takes the view out of the layout.
        activity.binding.lottieView.cancelAnimation();
        activity.binding.lottieView.setVisibility(View.GONE);
        printer.startPrint();
    }
}
