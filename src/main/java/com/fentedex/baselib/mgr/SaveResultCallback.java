/*
 * Shows the result of a gallery save as a short toast on the UI thread. stateCode 1 counts as
 * success. Any other code shows a failure toast and logs a saveFail event.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.AppInfo;

public final class SaveResultCallback implements Contact.SaveVideoToLocationCallBack {
    public final Activity activity;

    public SaveResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaveResult(int stateCode, String msg) {
        if (stateCode == 1) {
            activity.runOnUiThread((Runnable) () -> Toast.makeText(activity, "视频已保存至相册", Toast.LENGTH_SHORT).show());
        } else {
            activity.runOnUiThread((Runnable) () -> Toast.makeText(activity, "视频保存失败，请稍后重试", Toast.LENGTH_SHORT).show());
            // The message is URL-encoded so that characters such as & or = in it cannot split the
            // parameter string.
            UserManage.logEventWithParam("saveFail", "&code=" + stateCode + "&msg=" + AppInfo.urlEncode(msg));
        }
    }
}
