/*
 * When the VIP animation ends, sets animationFinished on the pay screen before calling
 * afterVipAnim, so the flag is already true while that method runs.
 */
package app.activity.listeners;

import android.animation.Animator;

import app.picture.callback.AnimatorEndAdapter;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

public final class VipAnimationEndListener extends AnimatorEndAdapter {
    private final PayVipActivity activity;

    public VipAnimationEndListener(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.animationFinished = true;
        activity.afterVipAnim();
    }
}
