/*
 * Count-limit notice shown over a PayVipActivity, fading in and out with alpha animators. Each
 * showPopupWindow call also schedules a VideoScanAndMiscActions runnable, built from 24 and this
 * popup, on a main-looper handler to run two seconds later.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.VideoScanAndMiscActions;

import razerdp.util.animation.AnimationHelper.AnimatorBuilder;
import razerdp.util.animation.AlphaConfig;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import razerdp.basepopup.BasePopupWindow;

public class PopCountLimitRemind extends BasePopupWindow {
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread no matter which
     * thread shows the popup.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int DEFAULT_COUNT = 0;
    public PopCountLimitRemind(PayVipActivity activity) {
        super(activity);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_count_limit_remind);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Posted after super.showPopupWindow with a 2000 ms delay. Showing the popup twice queues
        // two runnables.
        handler.postDelayed(new VideoScanAndMiscActions(24,this),2000L);
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Builds Animator objects, not the Animation objects the other popups here return, so it
        // overrides the Animator hooks.
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }
}
