/*
 * Handles the OkHttp reply of the attribution report. The body is logged and parsed as JSON, and a
 * code other than 1 is reported with the server's msg. A network failure, or a body that cannot be
 * parsed, is reported with the exception message.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 应用内激活上报（/service/androidAppAttribution）的回调：只记录结果，失败时上报错误。
 */
public final class AttributionCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        UserManage.reportError("androidAppAttribution", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String text = response.body().string();
        AppLog.debug("androidAppAttribution response = " + text);
        try {
            JSONObject obj = new JSONObject(text);
            // A missing code reads as 0, so a reply without it is reported as a failure.
            int code = obj.optInt("code", 0);
            if (code != 1) {
                UserManage.reportRequestError("androidAppAttribution", obj.optString("msg", ""), "&code=" + code);
            }
        } catch (Exception e) {
            UserManage.reportError("androidAppAttribution", e.getMessage());
        }
    }
}
