/*
 * Handles the ad-type lookup made on the splash screen. A reply with code 1 and a result stores
 * its ad type in AppStateHelpers.adType and sends it as an action log. A failed call, a successful
 * reply and a parse error all go on to start OAID polling.
 */
package app.activity.listeners;

import com.fentedex.baselib.entities.OppoAIABean;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.SplashActivity;

import java.io.IOException;

import androidx.appcompat.app.AppStateHelpers;
import json.GsonHelper;
import com.google.gson.JsonParseException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OPPO AIA 查询回调
 */
public final class OppoAiaCallback implements Callback {
    public final SplashActivity activity;

    public OppoAiaCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        SplashActivity.startOaidPolling(activity);
        AppLog.info("dev oppoAIA onError::: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // string() reads the whole body into memory; a body can be read this way only once.
        String result = body.string();
        AppLog.info("dev oppoAIA success::: " + result);
        GsonHelper gsonHelper = new GsonHelper();
        try {
            OppoAIABean bean = gsonHelper.fromJson(OppoAIABean.class, result);
            // Only code 1 with a non-null result counts; any other reply leaves adType unchanged.
            if (bean != null && bean.getCode() == 1 && bean.getResult() != null) {
                AppStateHelpers.adType = bean.getResult().getAdtype();
                UserManage.sendActionLog("oppoaia", "", "&OPPO_AIA=" + AppStateHelpers.adType);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        SplashActivity.startOaidPolling(activity);
        body.close();
    }
}
