/*
 * Middle step of GuideFragmentOne's typed sequence. When a print finishes, btnPayTransform is
 * shown and fades in over 1500 ms, and only when that fade ends does content2 get PrintEndListener
 * and start printing.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import app.picture.callback.AnimationEndAdapter;

public final class PrintStartListener implements AiBoxPrinterEditText.OnPrintCallback {
    public final GuideFragmentOne fragment;

    public PrintStartListener(GuideFragmentOne guideFragmentOne) {
        fragment = guideFragmentOne;
    }

    @Override
    public void onPrintFinished() {
        // 按钮渐现
        fragment.binding.btnPayTransform.setVisibility(View.VISIBLE);
        Animation animAlpha = new AlphaAnimation(0f, 1f);
        animAlpha.setDuration(1500);
        animAlpha.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                //开始执行打字机效果
                fragment.binding.content2.setOnPrintCallback(new PrintEndListener(fragment));
                fragment.binding.content2.startPrint();
            }
        });
        fragment.binding.btnPayTransform.startAnimation(animAlpha);
    }

    @Override
    public void onPrinting() {
    }
}
