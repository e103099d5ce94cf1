/*
 * Handles the response to the attribution-init request made for GuideActivity and steers the guide
 * flow from it. A body whose code is "1" passes its result to UserManage.reportAttribution and
 * tells the activity the task completed. Any other code reports the error and restarts attribution
 * for FirstStartApp with the static listener cleared. A transport failure reports, notifies the
 * activity, logs an attribution_fail event and restarts the same way. A body that cannot be parsed
 * only notifies and reports, with no restart.
 */
package app.guide;

import android.util.Log;

import app.feature.ReportType;
import app.network.HttpResponseCallback;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;

import org.json.JSONObject;

public final class AttributionInitCallback implements HttpResponseCallback {
    public final GuideActivity activity;

    public AttributionInitCallback(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }
    @Override
    public void onAttributionFailed(int errorCode, String message) {
        Log.e("wdc", "注册接口 catch 3333333 异常：" + errorCode + "_" + message);
        UserManage.reportRequestError("attributioninit", message, "&code=" + errorCode);
        // Activity callbacks go through runOnUiThread so they reach the main thread whichever
        // thread delivers this response.
        activity.runOnUiThread(() -> activity.onTaskFailed(errorCode, message));
        String message2 = message;
        // The event message is capped at 100 characters: a 250-character message is cut to its
        // first 100, while a null or shorter message passes to urlEncode unchanged.
        if (message != null && message.length() > 100) {
            message2 = message.substring(0, 100);
        }
        UserManage.logEventWithParam("attribution_fail", "&message=" + AppInfo.urlEncode(message2) + "&errorType=0");
        AttributionManager.listener = null;
        AttributionManager.startAttribution(ReportType.FirstStartApp);
    }

    @Override
    public void onConfigLoaded(String response) {
        try {
            JSONObject json = null;
            Log.d("wdc", "initConfigUrl=" + response);
            json = new JSONObject(response);
            // getString throws when code, msg or result is absent, which sends the response to the
            // catch block below.
            String code = json.getString("code");
            String msg = json.getString("msg");
            String result = json.getString("result");
            if ("1".equals(code)) {
                UserManage.reportAttribution(result);
                activity.runOnUiThread(() -> {
                    activity.onTaskComplete();
                });
            } else {
                UserManage.reportRequestError("attributioninit", msg, "&code=0");
                AttributionManager.listener = null;
                AttributionManager.startAttribution(ReportType.FirstStartApp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> activity.onTaskFailed(0, e.getMessage()));
            AppLog.log("注册接口 catch 2222222 异常：" + e);
            UserManage.reportRequestError("attributioninit", e.getMessage(), "&error=try");
        }
    }
}
