/*
 * Implements the barrage widget's host interface by holding the pay screen activity in a public
 * field; it adds no behavior of its own.
 */
package app.activity.listeners;

import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.widgets.AiBoxBarrageWidget;

public final class BarrageCallback implements AiBoxBarrageWidget.BarrageHost {
    public final PayVipActivity activity;

    public BarrageCallback(PayVipActivity activity) {
        this.activity = activity;
    }
}
