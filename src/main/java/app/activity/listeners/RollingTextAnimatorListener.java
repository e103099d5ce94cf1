/*
 * When an animator ends, updates the scan-count rolling text in the pay screen's first goods item,
 * rolling its digits downward to offset plus 20.
 */
package app.activity.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

public final class RollingTextAnimatorListener extends AnimatorListenerAdapter {
    private final PayVipActivity activity;
    /**
     * Base count for the shown number; for example, an offset of 35 shows 55.
     */
    private final int offset;

    public RollingTextAnimatorListener(PayVipActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        RollingTextView scanSumView = (RollingTextView) activity.binding.goodsWidget.getFirstGoodHolder().findView(R.id.ic_scan_sum);
        // CarryBitAnimation with SCROLL_DOWN rolls the changed digits downward to the new value.
        scanSumView.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_DOWN));
        scanSumView.setText(String.valueOf(offset + 20));
    }
}
