/*
 * Receives the outcome of one remain report: a failure is logged and handed to
 * UserManage.reportRequestError, while a success response is only logged.
 */
package androidx.window.layout;

import app.network.HttpResponseCallback;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;

/**
 * 留存上报（/tracking/remain）的结果回调：成功只记录响应，失败上报错误。
 */
public final class RemainReportCallback implements HttpResponseCallback {

    @Override
    public final void onAttributionFailed(int errorCode, String message) {
        AppLog.error("remain report failed: " + errorCode + "_" + message);
        // The code is sent as a suffix, so error 500 becomes &code=500.
        UserManage.reportRequestError("remain", message, "&code=" + errorCode);
    }

    @Override
    public final void onConfigLoaded(String response) {
        AppLog.debug("remain report response = " + response);
    }
}
