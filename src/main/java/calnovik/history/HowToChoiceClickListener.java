/*
 * Opens the guide through the CustomerServiceHelper singleton on any tap, and holds no state.
 */
package calnovik.history;

import android.view.View;

import com.fentedex.baselib.utils.CustomerServiceHelper;

/**
 * 如何挑选点击事件 监听器
 */
public final class HowToChoiceClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        CustomerServiceHelper.getInstance().showCalnoVikGuide();
    }

}
