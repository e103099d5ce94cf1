/*
 * This guide screen runs the print of two text boxes one after another and then reveals the rest
 * of the content. createContentView builds the binding, and initData sets up a main-thread handler
 * and the ordered list of printers. startPrinting then chains itself through each printer's finish
 * callback. The first printer starts through a delayed task; the next starts directly, 200 ms
 * after the one before it finishes. The last finish scrolls down and fades in the content layout.
 * The next button moves on to the loading screen, and releaseResources clears every queue the
 * chain posts to.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

import guidebinding.AiStartBinding;

import java.util.ArrayList;

import app.picture.list.UserReporter;

import tasks.DelayedTask;

import views.ViewFinder;

public class GuideAiStartActivity extends BaseBindActivity<UserReporter> {
    public AiStartBinding binding;
    public Handler handler;
    /**
     * Printers in the order they run: printerFirst at index 0, then printerSecond. startPrinting
     * indexes into this list.
     */
    public ArrayList<View> printerViews;
    public static final int START_INDEX = 0;

    @Override
    public final void initView() {

    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // The layout is inflated without a parent, then each required view is looked up in turn.
        // missingId is set before every lookup, so the thrown exception names the first view that
        // is absent.
        View root = getLayoutInflater().inflate(2131558468, null, false);
        int missingId = 2131361819;
        AiBoxPrinterEditText printerSecond = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361819, root);
        if (printerSecond != null) {
            missingId = 2131361824;
            AiBoxPrinterEditText printerFirst = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361824, root);
            if (printerFirst != null) {
                missingId = 2131362095;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362095, root);
                if (contentLayout != null) {
                    missingId = 2131362484;
                    // This view, the AiRobotImageView and the last looked-up view are only checked
                    // for presence. None of the three is passed to the binding.
                    if ((ImageView) ViewFinder.findChildViewById(2131362484, root) != null) {
                        missingId = 2131362667;
                        LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(2131362667, root);
                        if (lottieView != null) {
                            missingId = 2131362673;
                            if ((AiRobotImageView) ViewFinder.findChildViewById(2131362673, root) != null) {
                                missingId = 2131362848;
                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(2131362848, root);
                                if (scrollView != null) {
                                    missingId = 2131363462;
                                    TextView nextButton = (TextView) ViewFinder.findChildViewById(2131363462, root);
                                    if (nextButton != null) {
                                        missingId = 2131363578;
                                        if (ViewFinder.findChildViewById(2131363578, root) != null) {
                                            binding = new AiStartBinding((ConstraintLayout) root, printerSecond, printerFirst,
                                                    contentLayout, lottieView, scrollView, nextButton);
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
        // Reached only when some lookup returned null. getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        // Main-looper handler shared by the print chain and cleared in releaseResources. It and
        // the binding from createContentView must exist before startPrinting runs.
        handler = new Handler(Looper.getMainLooper());
        CountManager.getInstance().reportFunnelEvent(7,CountManager.FUNNEL_ID_1678);
        printerViews = new ArrayList<>();
        printerViews.add(binding.printerFirst);
        printerViews.add(binding.printerSecond);

        startPrinting(START_INDEX);
    }

    public final void startPrinting(final int index) {
        // index must be within printerViews. The callback below captures it to decide whether
        // another printer follows.
        final AiBoxPrinterEditText currentView = (AiBoxPrinterEditText) printerViews.get(index);
        currentView.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public final void onPrintFinished() {
                // With two printers, finishing index 0 gives 0 < 1, so index 1 starts after 200
                // ms. Finishing index 1 gives 1 < 1, which is false, so the reveal branch runs.
                if (index < printerViews.size() - 1) {
                    handler.postDelayed(() -> startPrinting(index + 1), 200); // 延迟一下再开始下一个
                } else {
                    // Scrolls to 558 dp converted to pixels, then makes the content layout visible
                    // before fading it from alpha 0 to 1 over 1500 ms. fillAfter keeps it at full
                    // alpha once the animation ends.
                    binding.scrollView.smoothScrollTo(0, ImageLayoutUtils.dpToPx(558));
                    //加载渐出渐进动画
                    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(1500);
                    animation.setFillAfter(true);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.startAnimation(animation);
                }
            }

            @Override
            public final void onPrinting() {

            }
        });
        // The first printer waits 1500 ms and is started through DelayedTask. Later printers start
        // at once, because the 200 ms gap was already spent before this call.
        if (index==START_INDEX){
            handler.postDelayed(new DelayedTask(this,12,currentView),1500);
        }else {
            currentView.startPrint();
        }
        // This runs on every call, which just replaces the listener with the same activity.
        binding.nextButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.nextButton) {
            // Finishing after starting the loading screen removes this screen from the task.
            startActivity(new Intent(this, GuideLoadActivity.class));
            finish();
        }
    }

    @Override
    public final void releaseResources() {
        // Queued print steps would otherwise keep this screen alive and update its views later.
        binding.printerFirst.printHandler.removeCallbacksAndMessages(null);
        binding.printerSecond.printHandler.removeCallbacksAndMessages(null);
        // This also drops any pending 200 ms or 1500 ms post, so no printer starts after the
        // screen is released.
        handler.removeCallbacksAndMessages(null);
    }


}
