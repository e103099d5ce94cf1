/*
 * Timed loading screen. A main-thread runnable steps a counter from 0 to 100 and updates a
 * progress bar and a percent label at each step. At 100 it sets MainActivity.isGuideEnter, opens
 * MainActivity and finishes. The runnable reposts itself with a delay that depends on the current
 * value. BackPressCallback blocks back presses for the whole run, and the printer view is started
 * alongside. releaseResources clears the handler, so the chain stops if the screen goes away
 * first.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

import app.picture.list.UserReporter;

import views.ViewFinder;

import loadbinding.GuideLoadBinding;

public class GuideLoadActivity extends BaseBindActivity<UserReporter> {
    /**
     * Current percent, advanced only by the runnable in initData.
     */
    public int progress = 0;
    public Handler handler;
    public GuideLoadBinding binding;

    @Override
    public final void initView() {

    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // missingId tracks the view being looked up, so the exception names the first absent one.
        View root = getLayoutInflater().inflate(2131558469, null, false);
        int missingId = 2131361823;
        AiBoxPrinterEditText printer = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361823, root);
        if (printer != null) {
            missingId = 2131361941;
            AiRobotImageView robotView = (AiRobotImageView) ViewFinder.findChildViewById(2131361941, root);
            if (robotView != null) {
                missingId = 2131362845;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(2131362845, root);
                if (progressBar != null) {
                    missingId = 2131363409;
                    TextView percentText = (TextView) ViewFinder.findChildViewById(2131363409, root);
                    if (percentText != null) {
                        binding = new GuideLoadBinding((ConstraintLayout) root, printer, robotView, progressBar, percentText);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        handler = new Handler(Looper.getMainLooper());
        CountManager.getInstance().reportFunnelEvent(8,CountManager.FUNNEL_ID_1678);
        Runnable uiUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                // The first post is immediate, so the bar shows 1% right away. Each later step
                // follows the delay chosen below.
                progress++;
                binding.progressBar.setProgress(progress);
                binding.percentText.setText(progress + "%");

                // An exact match works because progress only ever rises by one. Once it reaches
                // 100 no further post is made.
                if (progress == 100) {
                    // Drops any copy of this runnable still queued before leaving the screen.
                    handler.removeCallbacks(this);

                    MainActivity.isGuideEnter = true;
                    startActivity(new Intent(GuideLoadActivity.this, MainActivity.class));
                    GuideLoadActivity.this.finish();
                } else {
                    // 越接近90%，越慢
                    if (progress >= 85 && progress < 90) {
                        handler.postDelayed(this, 160);
                    }else if (progress >= 90 && progress < 95) {
                        handler.postDelayed(this, 1000);
                    } else {
                        // Below 85 and from 95 to 99 the step is 80 ms. In total 84×80 + 5×160 +
                        // 5×1000 + 5×80 = 12920 ms pass between 1% and 100%.
                        handler.postDelayed(this, 80);
                    }
                }
            }
        };
        handler.post(uiUpdateRunnable);
        // Registered right after the first post. While it stays enabled, no back press can leave
        // this screen.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback());
        binding.printer.startPrint();
    }

    @Override
    public final void releaseResources() {
        // handler is created only in initData, so it may still be null here.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
