/*
 * Each time the watched view animation repeats, fades fadeView from fully opaque to transparent
 * over 300 ms. Fill-after keeps it transparent once the fade ends.
 */
package app.activity.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.picture.callback.AnimationEndAdapter;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

/**
 * 动画序列：渐隐
 */
public final class PayVipFadeAnimator extends AnimationEndAdapter {
    public final PayVipActivity activity;

    public PayVipFadeAnimator(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AlphaAnimation animation2 = new AlphaAnimation(1, 0);
        animation2.setDuration(300);
        animation2.setFillAfter(true);
        activity.binding.fadeView.startAnimation(animation2);
    }
}
