/*
 * When the animation it listens to ends, hides the guide's Lottie view and calls its c(). It then
 * sets the printer text's interval to 30, gives it a GuideActivityPrintCallback bound to the
 * activity, and starts printing.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

import app.guide.GuideActivityPrintCallback;
import app.picture.callback.AnimatorEndAdapter;

public final class PrintAnimatorListener extends AnimatorEndAdapter {

    /**
     * Its binding is read when the animation ends, so the activity's content view must already
     * have been created.
     */
    public final GuideActivity activity;

    public PrintAnimatorListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ((LottieAnimationView) activity.binding.lottieAnimationView).setVisibility(View.GONE);
        ((LottieAnimationView) activity.binding.lottieAnimationView).c();
        ((AiBoxPrinterEditText) activity.binding.printerText3).setPrintTimeInterval(30);
        ((AiBoxPrinterEditText) activity.binding.printerText3).setOnPrintCallback(new GuideActivityPrintCallback(activity));
        ((AiBoxPrinterEditText) activity.binding.printerText3).startPrint();
    }
}
