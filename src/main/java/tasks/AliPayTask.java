package tasks;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import pay.wechat.WechatPay;

/**
 * Runs an Alipay payment off the main thread and hands its result status (9000 paid, 6001
 * cancelled, others failed) to the pay instance's result handler as the message code. kind tells
 * which screen started it.
 */
public final class AliPayTask implements Runnable {
    public final WechatPay wechatPay;
    public final Activity activity;
    public final String orderInfo;
    public final int kind;

    public AliPayTask(WechatPay wechatPay, Activity activity, String orderInfo, int kind) {
        this.wechatPay = wechatPay;
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        String status = result.get("resultStatus");
        int code = TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
        wechatPay.resultHandler.sendEmptyMessage(code);
    }
}
