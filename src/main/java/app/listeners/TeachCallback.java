/*
 * Callback for the PopKFTeach popup. When the user picks contact service, it shows the container's
 * loading popup, calls openWxCustomerService, then dismisses the loading popup.
 */
package app.listeners;

import com.fentedex.baselib.pop.PopKFTeach;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// PopKFTeach 弹窗回调
public final class TeachCallback implements PopKFTeach.KfTeachListener {
    public final TalreViaPersonalCenterFuncContainer container;

    public TeachCallback(TalreViaPersonalCenterFuncContainer container) {
        this.container = container;
    }

    @Override
    public void onContactService() {
        container.loadingView.showPopupWindow();
        CustomerServiceHelper.getInstance().openWxCustomerService();
        // Dismiss runs as soon as that call returns, so the loading popup stays up only while the
        // call runs on this thread.
        container.loadingView.dismiss();
    }
}
