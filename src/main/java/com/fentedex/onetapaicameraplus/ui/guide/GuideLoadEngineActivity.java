/*
 * Engine-loading guide screen with six rows. Each row has a spinning status icon and a label built
 * from a format resource, a model name and a percent. initData creates the main-thread handler,
 * maps the six icons onto the binding's spinners and starts one repeating rotation on all of them.
 * initView then fills the labels, runs a FadeInRunnable for each icon and label pair, and posts a
 * LoadProgressTicker on the handler. updateProgress is a static helper: it turns a count and a
 * speed into a capped percent, and once that reaches 100 it swaps the icon from spinner to a still
 * image.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

import guidebinding.HomeFragmentBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.guide.FadeInRunnable;

import app.guide.LoadProgressTicker;

import app.picture.list.UserReporter;

import views.ViewFinder;

public class GuideLoadEngineActivity extends BaseBindActivity<UserReporter> {

    public Handler handler; // 主线程 Handler
    public static final int INITIAL_PROGRESS = 0;

    public HomeFragmentBinding binding;
    /**
     * Icons in row order. They are assigned in initData, so initView needs initData to have run
     * first.
     */
    public ImageView icon1, icon2, icon3, icon4, icon5, icon6;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Each lookup first records its id in missingId, so the exception names the first absent
        // view.
        View root = getLayoutInflater().inflate(2131558470, null, false);
        int missingId = 2131361941;
        AiRobotImageView robotView = (AiRobotImageView) ViewFinder.findChildViewById(2131361941, root);
        if (robotView != null) {
            missingId = 2131362461;
            ImageView statusIcon1 = (ImageView) ViewFinder.findChildViewById(2131362461, root);
            if (statusIcon1 != null) {
                missingId = 2131362462;
                ImageView statusIcon2 = (ImageView) ViewFinder.findChildViewById(2131362462, root);
                if (statusIcon2 != null) {
                    missingId = 2131362463;
                    ImageView statusIcon3 = (ImageView) ViewFinder.findChildViewById(2131362463, root);
                    if (statusIcon3 != null) {
                        missingId = 2131362464;
                        ImageView statusIcon4 = (ImageView) ViewFinder.findChildViewById(2131362464, root);
                        if (statusIcon4 != null) {
                            missingId = 2131362465;
                            ImageView statusIcon5 = (ImageView) ViewFinder.findChildViewById(2131362465, root);
                            if (statusIcon5 != null) {
                                missingId = 2131362466;
                                ImageView statusIcon6 = (ImageView) ViewFinder.findChildViewById(2131362466, root);
                                if (statusIcon6 != null) {
                                    missingId = 2131362484;
                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362484, root);
                                    if (imageView != null) {
                                        missingId = 2131363332;
                                        TextView label1 = (TextView) ViewFinder.findChildViewById(2131363332, root);
                                        if (label1 != null) {
                                            missingId = 2131363333;
                                            TextView label2 = (TextView) ViewFinder.findChildViewById(2131363333, root);
                                            if (label2 != null) {
                                                missingId = 2131363334;
                                                TextView label3 = (TextView) ViewFinder.findChildViewById(2131363334, root);
                                                if (label3 != null) {
                                                    missingId = 2131363335;
                                                    TextView label4 = (TextView) ViewFinder.findChildViewById(2131363335, root);
                                                    if (label4 != null) {
                                                        missingId = 2131363336;
                                                        TextView label5 = (TextView) ViewFinder.findChildViewById(2131363336, root);
                                                        if (label5 != null) {
                                                            missingId = 2131363337;
                                                            TextView label6 = (TextView) ViewFinder.findChildViewById(2131363337, root);
                                                            if (label6 != null) {
                                                                missingId = 2131363578;
                                                                // Only checked for presence; the binding does not
                                                                // hold this view.
                                                                if (ViewFinder.findChildViewById(2131363578, root) != null) {
                                                                    binding = new HomeFragmentBinding((ConstraintLayout) root, robotView,
                                                                            statusIcon1, statusIcon2, statusIcon3, statusIcon4,
                                                                            statusIcon5, statusIcon6, imageView, label1, label2,
                                                                            label3, label4, label5, label6);
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initView() {

        // initView reads icon1 to icon6 and handler, which initData assigns. If initView ran
        // before initData, both would still be null here.
        TextView text1 = binding.text1;
        text1.setText(getString(2131886239, "千亿参数神经网络语言模型", "0%"));
        TextView text2 = binding.text2;
        text2.setText(getString(2131886239, "ControlNet精细化控制", "0%"));
        TextView text3 = binding.text3;
        text3.setText(getString(2131886239, "VideoDiff动图视频扩散算法", "0%"));
        TextView text4 = binding.text4;
        text4.setText(getString(2131886239, "Lora低秩自适应模型", "0%"));
        TextView text5 = binding.text5;
        text5.setText(getString(2131886239, "RNN循环神经网络", "0%"));
        TextView text6 = binding.text6;
        text6.setText(getString(2131886239, "思维链Adapter多模态", "0%"));


        // Each call hands its pair to runOnUiThread. That runs the task at once when already on
        // the main thread and posts it otherwise.
        startIconUpdate(icon1, text1);
        startIconUpdate(icon2, text2);
        startIconUpdate(icon3, text3);
        startIconUpdate(icon4, text4);
        startIconUpdate(icon5, text5);
        startIconUpdate(icon6, text6);

        // The ticker gets the whole activity and is posted to the shared handler, so it runs after
        // the current main-thread work finishes.
        LoadProgressTicker loadProgressTicker = new LoadProgressTicker(this);
        handler.post(loadProgressTicker);
    }

    @Override
    public final void initData() {
        handler = new Handler(Looper.getMainLooper());
        CountManager.getInstance().reportFunnelEvent(6,CountManager.FUNNEL_ID_1678);
        // icon4 to icon6 take spinner5, spinner6 and spinner7 from the binding.
        icon1 = binding.spinner1;
        icon2 = binding.spinner2;
        icon3 = binding.spinner3;
        icon4 = binding.spinner5;
        icon5 = binding.spinner6;
        icon6 = binding.spinner7;

        // A full turn about the view's centre (pivot at half width and half height) in 1000 ms at
        // constant speed, repeating until cleared.
        RotateAnimation rotate1 = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate1.setInterpolator(new LinearInterpolator());
        rotate1.setDuration(1000);
        rotate1.setRepeatCount(Animation.INFINITE);

        // One Animation instance is started on all six icons. updateProgress stops an icon on its
        // own with clearAnimation.
        icon1.startAnimation(rotate1);
        icon2.startAnimation(rotate1);
        icon3.startAnimation(rotate1);
        icon4.startAnimation(rotate1);
        icon5.startAnimation(rotate1);
        icon6.startAnimation(rotate1);
    }

    public final void startIconUpdate(ImageView icon, TextView text) {
        runOnUiThread(new FadeInRunnable(icon, text));
    }

    /**
     * Computes floor(currentProgress × 8 ÷ speed) with BigDecimal and caps it at 100. For example,
     * currentProgress 30 and speed 2 give 240 ÷ 2 = 120, so the icon stops, loses its tint, gets a
     * new image, and 100 is returned. currentProgress 10 and speed 4 give 80 ÷ 4 = 20, and the
     * icon is untouched.
     */
    public static int updateProgress(GuideLoadEngineActivity activity, int currentProgress, int speed, ImageView icon) {

        BigDecimal currentProgressBig = AppInfo.toBigDecimal(currentProgress);
        BigDecimal speedBig = AppInfo.toBigDecimal(speed);
        BigDecimal hundredBig = AppInfo.toBigDecimal(8);

        BigDecimal currentProgressSpeeBig = currentProgressBig.multiply(hundredBig);

        // Scale 0 with RoundingMode.DOWN drops the fraction, so 7 × 8 ÷ 3 = 56 ÷ 3 ≈ 18.67 becomes
        // 18.
        BigDecimal newProgressBig = currentProgressSpeeBig.divide(speedBig, 0, RoundingMode.DOWN);

        int newProgress = newProgressBig.intValue();

        // This runs on every call that reaches 100, not only the first, so the swap is reapplied
        // each time. Setting the tint list to null lets the new image show its own colours.
        if (newProgress >= 100) {
            icon.clearAnimation();
            icon.setImageTintList(null);
            icon.setImageResource(2131755348);
        }
        // Values above 100 are clamped, so callers never get more than 100.
        return Math.min(newProgress, 100);
    }


    @Override
    public final void releaseResources() {

    }
}
