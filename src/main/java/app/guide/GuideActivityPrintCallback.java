/*
 * Sequences the guide screen's hint images once the typewriter text has finished printing: the
 * guide image fades in over 1500 ms, and 1000 ms after printing ends the tap hint fades out while
 * the option hint fades in, each over 500 ms. The later pair is posted on the activity's shared
 * handler, so it begins when the guide image is two-thirds through its fade.
 */
package app.guide;

import android.widget.ImageView;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;

public final class GuideActivityPrintCallback implements AiBoxPrinterEditText.OnPrintCallback {
    public final GuideActivity activity;
    public GuideActivityPrintCallback(GuideActivity guideActivity) {
        activity = guideActivity;
    }
    @Override
    public void onPrinting() {
    }
    @Override
    public void onPrintFinished() {
        ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
        viewAnimatorHelper.init(activity);
        viewAnimatorHelper.imageView = (ImageView) activity.binding.guideImage;
        viewAnimatorHelper.animateAlpha(0, 0f, 1f);
        viewAnimatorHelper.start(1500);
        // The 1000 ms delay counts from print completion, not from the end of the 1500 ms fade.
        activity.handler.postDelayed(() -> {
            // 隐藏第一层动画（界面点击）
            ViewAnimatorHelper viewAnimatorHelper2 = new ViewAnimatorHelper();
            viewAnimatorHelper2.init(activity);
            viewAnimatorHelper2.imageView = (ImageView) activity.binding.tapHintImage;
            viewAnimatorHelper2.animateAlpha(0, 1f, 0f);
            viewAnimatorHelper2.start(500);

            // 显示第二层动画（引导项按钮）
            ViewAnimatorHelper viewAnimatorHelper3 = new ViewAnimatorHelper();
            viewAnimatorHelper3.init(activity);
            viewAnimatorHelper3.imageView = (ImageView) activity.binding.optionHintImage;
            viewAnimatorHelper3.animateAlpha(0, 0f, 1f);
            viewAnimatorHelper3.start(500);
        }, 1000);
    }
}
