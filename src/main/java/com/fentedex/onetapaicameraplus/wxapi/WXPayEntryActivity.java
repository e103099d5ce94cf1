/*
 * Receives WeChat Pay results. onCreate builds its own IWXAPI and gives it the launching intent,
 * and onNewIntent gives it later intents; the SDK then calls onReq or onResp. For a pay response
 * with errCode 0, it reads payInProgress, isPointsPay and resultListener from the WechatPay
 * singleton and the static WechatPay.payConfig. It then shows a success toast on the current
 * activity, notifies the listener and asks the main page to run signForPoints. Other codes map to
 * a tip string, and every pay response ends by finishing the activity and logging the tip.
 */
package com.fentedex.onetapaicameraplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import pay.wechat.WechatPay;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.fentedex.baselib.mgr.AppContextHolder;

import app.picture.callback.MainPageHolder;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate, which runs before any onNewIntent call can reach this instance.
     */
    private IWXAPI wxapi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and the activity stays open.
        AppLog.log("微信请求回调!");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WechatPay wechatPay = WechatPay.getInstance();
        AppLog.log("微信响应回调!");
        String tips;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0:
                    // Copied into locals so the UI-thread lambda captures effectively final
                    // values; isPointsPay chooses the toast text.
                    boolean isBuyPoints = wechatPay.payInProgress;
                    boolean flag = wechatPay.isPointsPay;

                    WechatPay.PayResultListener resultListener = wechatPay.resultListener;
                    // The toast is attached to the current activity and posted to its UI thread,
                    // because this activity finishes at the end of the method.
                    Activity activity = AppContextHolder.getCurrentActivity();
                    activity.runOnUiThread(() -> {
                        if(flag){
                            Toast.makeText(activity, "点数购买成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(activity, "恭喜您已成为尊贵的VIP用户", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The listener receives payInProgress, not isPointsPay.
                    if (resultListener != null) {
                        resultListener.onPayResult(isBuyPoints);
                    }
                    // A non-null payConfig is cast to MainActivity, so any other MainPageHolder
                    // here would throw ClassCastException.
                    MainPageHolder mainPageHolder = WechatPay.payConfig;
                    if (mainPageHolder != null) {
                        ((MainActivity) mainPageHolder).signForPoints();
                    }
                    tips = "微信支付成功";
                    break;

                // This is the only code whose tip is shown to the user; the other codes are only
                // logged.
                case -2:
                    tips = "您已取消支付";
                    Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -4:
                    tips = "可能是签名错误";
                    break;
                case -5:
                    tips = "不支持";
                    break;
                default:
                    tips = "未知错误";
                    break;
            }
            // Runs for every pay response, successful or not; responses of other types skip it and
            // leave the activity open.
            finish();
            AppLog.log("微信支付: " + tips);
        }

    }
}
