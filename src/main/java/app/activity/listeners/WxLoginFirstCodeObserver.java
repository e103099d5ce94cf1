/*
 * Passes each WeChat authorization code observed on the first-login screen to the view model's
 * wxLogin call, logging its arrival first. The code is passed on unchecked, even when null or
 * empty.
 */
package app.activity.listeners;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;

public final class WxLoginFirstCodeObserver implements Observer<String> {
    private final LoginFirstActivity activity;

    public WxLoginFirstCodeObserver(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {  // 微信授权码 s
        AppLog.debug("jrk wxLogin_code received");
        activity.viewModel.wxLogin(s);
    }
}
