/*
 * Handles the login server reply on the first-login screen. An empty reply means no network; code
 * 1 records login way 1, saves the user, sets user state 0 and closes the screen; any other code
 * shows the server's msg.
 */
package app.activity.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;

import json.JsonObjectWrapper;
import json.JsonParser;
import toast.ToastUtils;

public final class LoginFirstObserver implements Observer<String> {
    private final LoginFirstActivity activity;

    public LoginFirstObserver(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        // A null or empty reply is treated as a network failure, and only the toast is shown.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast("无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT);
        } else {
            AppLog.debug("jrk wxLoginData received");
            JsonObjectWrapper obj = JsonParser.parse(s);
            if (obj.getInteger("code").intValue() == 1) {
                UserManage.getUserBean().loginWay = 1;
                UserManage.saveUserBean();
                PrefsUtils.setUserState(0);
                // Unlike the plain login observer, this one also calls isVivoChannel after saving,
                // and ignores its return value.
                UserManage.isVivoChannel();
                // Result 1006 reaches the caller only when fromHwAiAnswer is set; otherwise the
                // screen finishes without setting a result.
                if (activity.fromHwAiAnswer) {
                    activity.setResult(1006);
                    activity.finish();
                } else {
                    activity.finish();
                }
                return;
            }

            // A failed reply without msg gives the user no feedback.
            String msg = obj.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
            }
        }
    }
}
