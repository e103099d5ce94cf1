/*
 * Print callback for GenderFragment's subtitleText. After the subtitle finishes, it fades
 * genderGroup in over 1500 ms, and when that fade ends it makes promptText print with
 * ShowOptionsCallback as its finish handler.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.picture.callback.AnimationEndAdapter;

import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

public final class TypewriterDoneCallback implements AiBoxPrinterEditText.OnPrintCallback {

    public final GenderFragment fragment;

    public TypewriterDoneCallback(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrintFinished() {
        // Made visible before the fade starts so the alpha animation is drawn.
        fragment.binding.genderGroup.setVisibility(View.VISIBLE);
        Animation appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(1500);
        appearAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Attached just before printing starts so the end of promptText's print reaches
                // ShowOptionsCallback.
                fragment.binding.promptText.setOnPrintCallback(new ShowOptionsCallback(fragment));
                fragment.binding.promptText.startPrint();
            }
        });
        fragment.binding.genderGroup.startAnimation(appearAnimation);
    }

    @Override
    public void onPrinting() {
    }
}
