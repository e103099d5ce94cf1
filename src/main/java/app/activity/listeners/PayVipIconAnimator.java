/*
 * A step in the pay screen's intro animation, run when the previous animator ends. rotateIcon
 * tilts 10 degrees; then flyIcon is shown and flies from its start offset to iconTarget's position
 * while growing from zero to full size. PayVipPriceAnimator takes over when that flight ends.
 */
package app.activity.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import app.picture.callback.AnimationEndAdapter;
import app.picture.callback.AnimatorEndAdapter;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

/**
 * 动画序列：图标飞行
 */
public final class PayVipIconAnimator extends AnimatorEndAdapter {
    public final PayVipActivity activity;

    public PayVipIconAnimator(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The pivot sits at 1.0 of the view's own width and height, which is its bottom-right
        // corner, and the turn runs from 0 to 10 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 10,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1f);
        rotateAnimation.setDuration(400);
        // Fill-after leaves the icon tilted once the 400 ms turn is done.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                View iv1 = activity.binding.flyIcon;
                View iv2 = activity.binding.iconTarget;

                //图标从起点飞到目标位置并放大
                ObjectAnimator re1 = ObjectAnimator.ofFloat(iv1, "translationX", -100, iv2.getX());
                ObjectAnimator re2 = ObjectAnimator.ofFloat(iv1, "translationY", -337, iv2.getY());
                ObjectAnimator re3 = ObjectAnimator.ofFloat(iv1, "scaleX", 0, 1);
                ObjectAnimator re4 = ObjectAnimator.ofFloat(iv1, "scaleY", 0, 1);
                AnimatorSet patternAnimatorSet = new AnimatorSet();
                // Each animator is added with no ordering between them, so all four start together
                // and share the 500 ms duration set on the set.
                patternAnimatorSet.playTogether(re1);
                patternAnimatorSet.playTogether(re2);
                patternAnimatorSet.playTogether(re3);
                patternAnimatorSet.playTogether(re4);
                patternAnimatorSet.setDuration(500);
                patternAnimatorSet.addListener(new PayVipPriceAnimator(activity));
                activity.binding.flyIcon.setVisibility(View.VISIBLE);
                patternAnimatorSet.start();
            }
        });
        activity.binding.rotateIcon.startAnimation(rotateAnimation);
    }
}
