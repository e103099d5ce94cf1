/*
 * Reports the outcome of saving a video to the gallery. It hides the play activity's loading
 * indicator, then shows a success toast for code 1 or a failure toast otherwise, each posted to
 * the current activity's UI thread. Failures are also logged as a saveFail event carrying the code
 * and URL-encoded message.
 */
package app.calnovik.handlers;

import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

import toast.ToastUtils;

public final class SaveVideoCallback implements Contact.SaveVideoToLocationCallBack {
    public final CalnoVikPlayActivity activity;

    public SaveVideoCallback(CalnoVikPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaveResult(int code, String msg) {
        // hideLoading runs on the callback's own thread, before either toast is posted.
        activity.hideLoading();
        if (code == 1) {
            AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils.showToast("视频已保存至相册", Toast.LENGTH_SHORT);
                }
            });
        } else {
            AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils.showToast("视频保存失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
            // URL-encoding keeps any "&" or "=" in the message from splitting this query-style
            // parameter string.
            UserManage.logEventWithParam("saveFail", "&code=" + code + "&msg=" + AppInfo.urlEncode(msg));
        }
    }
}
