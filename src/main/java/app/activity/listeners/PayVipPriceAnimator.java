/*
 * Price-flip step of the pay screen's animation chain. It sets foreverPriceRoll to the plan's
 * original price, then rolls it downward to the current price plus 20. PayVipRollingListener takes
 * over when the roll ends.
 */
package app.activity.listeners;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.yy.mobile.rollingtextview.CharOrder;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.NormalAnimation;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import app.picture.callback.AnimatorEndAdapter;

/**
 * 动画序列：翻牌动画
 */
public final class PayVipPriceAnimator extends AnimatorEndAdapter {
    public final PayVipActivity activity;

    public PayVipPriceAnimator(PayVipActivity activity) {
        this.activity = activity;
    }

    /**
     * 翻牌动画
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        GoodsEntity entity = activity.binding.goodsWidget.getForeverGoodsEntity();
        //翻牌
        RollingTextView priceRoll = activity.binding.foreverPriceRoll;
        //字符翻牌动画：数字
        priceRoll.setCharStrategy(new NormalAnimation());
        // Prices are cut to int before display: an oPrice of 99.9 shows as 99.
        priceRoll.setText(String.valueOf((int) entity.oPrice));
        //先切换到原价，再开始翻牌动画
        priceRoll.setAnimationDuration(1500L);
        priceRoll.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
        priceRoll.addCharOrder(CharOrder.Number);
        priceRoll.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        priceRoll.addAnimatorListener(new PayVipRollingListener(activity));
        // The cast binds before the addition: a price of 29.5 becomes 29 + 20 = 49.
        priceRoll.setText(String.valueOf((int) entity.price + 20));

        // Also posts a ProtocolPageAndUiActions task with code 21 for the activity 400 ms later,
        // while the 1500 ms roll is still running.
        activity.handler.postDelayed(new androidx.core.widget.ProtocolPageAndUiActions(21, activity), 400);
    }
}
