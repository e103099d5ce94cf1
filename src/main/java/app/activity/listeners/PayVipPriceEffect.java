/*
 * Another step of the pay screen's animation. It hides the hint, shows the original price as text,
 * rolls priceRoll down to the current price plus 20 and pulses the price area.
 * RollingTextAnimatorListener gets the real price, and a RedrawAndUiActions task is timed to the
 * end of the pulse.
 */
package app.activity.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.RedrawAndUiActions;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.yy.mobile.rollingtextview.CharOrder;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import app.picture.callback.AnimatorEndAdapter;

/**
 * 动画序列：价格翻牌与缩放
 */
public final class PayVipPriceEffect extends AnimatorEndAdapter {
    public final PayVipActivity activity;

    public PayVipPriceEffect(PayVipActivity activity) {
        this.activity = activity;
    }

    /**
     * 进入翻牌动画
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        GoodsEntity pricInfo = activity.binding.goodsWidget.getForeverGoodsEntity();
        // Both prices are truncated to int: 29.5 and 99.9 become 29 and 99.
        int price = (int) pricInfo.price;
        int oprice = (int) pricInfo.oPrice;
        activity.binding.hintLayout.setVisibility(View.GONE);
        activity.binding.originalPriceText.setText("￥" + oprice);

        RollingTextView priceRoll = activity.binding.priceRoll;
        priceRoll.setAnimationDuration(1500L);
        priceRoll.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
        priceRoll.addCharOrder(CharOrder.Number);
        priceRoll.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        // The listener receives the real price while the roll targets price + 20, which is 49 for
        // a price of 29.
        priceRoll.addAnimatorListener(new RollingTextAnimatorListener(activity, price));
        priceRoll.setText(String.valueOf(((int) pricInfo.price + 20)));

        //价格区域缩放效果
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(activity.binding.priceLayout, "scaleX", 1, 1.4f, 1.4f, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(activity.binding.priceLayout, "scaleY", 1, 1.4f, 1.4f, 1);
        AnimatorSet patternAnimatorSet = new AnimatorSet();
        patternAnimatorSet.playTogether(animator1);
        patternAnimatorSet.playTogether(animator2);
        patternAnimatorSet.setDuration(1500);
        // The delay equals the set's 1500 ms, so task code 18 runs about when the pulse finishes;
        // it is posted by timer rather than tied to the animator's end.
        activity.handler.postDelayed(new RedrawAndUiActions(18, activity), patternAnimatorSet.getDuration());
        patternAnimatorSet.start();
    }
}
