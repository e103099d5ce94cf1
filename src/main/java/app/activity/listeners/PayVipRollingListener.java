/*
 * When the price roll ends, reveals the original price layout and resets priceRoll to the original
 * price as an int. It then posts a DanceRequestAndUiActions task with code 23, run 100 ms later.
 */
package app.activity.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.NormalAnimation;

/**
 * 动画序列：价格翻牌
 */
public final class PayVipRollingListener extends AnimatorListenerAdapter {
    public final PayVipActivity activity;

    public PayVipRollingListener(PayVipActivity activity) {
        this.activity = activity;
    }

    /**
     * 翻牌结束后显示原价，并延时进入下一步
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.originalPriceLayout.setVisibility(View.VISIBLE);
        GoodsEntity entity = activity.binding.goodsWidget.getForeverGoodsEntity();
        // oPrice is truncated, so 99.9 shows as 99.
        int price = (int) entity.oPrice;
        RollingTextView priceRoll = activity.binding.priceRoll;
        priceRoll.setCharStrategy(new NormalAnimation());
        priceRoll.setText(String.valueOf(price));
        activity.handler.postDelayed(new androidx.core.widget.DanceRequestAndUiActions(23, activity), 100);
    }
}
