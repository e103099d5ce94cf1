/*
 * Passes each WeChat authorization code observed on the login screen to the view model's wxLogin
 * call, logging its arrival first. The code is passed on unchecked, even when null or empty.
 */
package app.activity.listeners;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.ui.LoginActivity;

public final class WxLoginCodeObserver implements Observer<String> {
    private final LoginActivity activity;

    public WxLoginCodeObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {  // 微信授权码 s
        AppLog.debug("jrk wxLogin_code received");
        activity.viewModel.wxLogin(s);
    }
}
