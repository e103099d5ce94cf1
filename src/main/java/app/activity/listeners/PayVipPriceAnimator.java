package app.activity.listeners;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.yy.mobile.rollingtextview.RollingTextView;

import app.picture.callback.AnimatorEndAdapter;
import app.rolling.NormalCharStrategy;
import app.rolling.ScrollDirection;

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
        // Runs after the icon flight ends. It shows the original price, then rolls the price
        // digits downward.
        GoodsEntity entity = activity.binding.goodsData.getForeverGoodsEntity();
        //翻牌
        RollingTextView priceRoll = activity.binding.foreverPriceRoll;
        //字符翻牌动画：数字
        priceRoll.setCharStrategy(new NormalCharStrategy());
        // The price is truncated to an int before display, e.g. 99.9 shows as "99".
        priceRoll.setText(String.valueOf((int) entity.oPrice));
        //先切换到原价，再开始翻牌动画
        priceRoll.setAnimationDuration(1500L);
        priceRoll.setCharStrategy(androidx.activity.y_2.g(ScrollDirection.SCROLL_DOWN));
        priceRoll.c();
        priceRoll.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        // The rolling listener is attached before the new text is set.
        priceRoll.f.addListener(new PayVipRollingListener(activity));
        // The roll target is the truncated price plus 20, e.g. 68.5 rolls to "88".
        priceRoll.setText(String.valueOf((int) entity.price + 20));

        // Posted 400 ms in, while the 1500 ms roll is still running.
        activity.handler.postDelayed(new androidx.core.widget.a_2(21, activity), 400);
    }
}
