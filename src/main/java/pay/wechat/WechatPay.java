/*
 * Starts a payment through the WeChat Open SDK and turns result codes into UI actions. startPay
 * registers the app, stores the listener, parses payInfo into a key/value map and sends a PayReq
 * built from that map. PayResultHandler runs on the main looper and acts on each Message's what
 * code. One code shows a cancellation toast; another logs success, posts a UiTask to the current
 * activity and calls the listener. WechatPay itself is a lazily created singleton.
 */
package pay.wechat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.lang.ref.WeakReference;

import app.picture.callback.MainPageHolder;
import tasks.UiTask;
import com.fentedex.baselib.mgr.AppContextHolder;

public final class WechatPay {

    public static MainPageHolder payConfig;
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile WechatPay instance;

    /**
     * 支付结果监听器
     */
    public interface PayResultListener {
        /**
         * 支付回调
         */
        void onPayResult(boolean notifyOnSuccess);
    }

    public boolean payInProgress;
    public PayResultListener resultListener;
    public PayResultHandler resultHandler;
    public boolean initialized;
    /**
     * Set when the payment buys points rather than VIP.
     */
    public boolean isPointsPay;

    /**
     * The unsynchronized test skips the lock after the first creation, and the second test inside
     * the lock keeps two threads from both creating an instance.
     */
    public static WechatPay getInstance() {
        if (instance == null) {
            synchronized (WechatPay.class) {
                if (instance == null) {
                    instance = new WechatPay();
                }
            }
        }
        return instance;
    }

    public final void startPay(Context context, String payInfo, PayResultListener payResultListener)   {
        this.payInProgress = false;
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Replaces any earlier listener, so only the one from the latest startPay call is kept.
        this.resultListener = payResultListener;

        // payInfo looks like "{key=value, key=value, ...}"
        HashMap<String, String> payParams = new HashMap<>();
        // The braces are stripped only when both are present, so a bare "k=v, k=v" string is
        // parsed the same way.
        if (payInfo.startsWith("{") && payInfo.endsWith("}")) {
            payInfo = payInfo.substring(1, payInfo.length() - 1);
        }

        // Each comma-separated entry is trimmed and split on "=". A three-part result is joined
        // back, so "a=b=c" gives key a and value "b=c".
        for (String entry : payInfo.split(",")) {
            String[] pair = entry.trim().split("=");
            if (pair.length > 2) {
                payParams.put(pair[0], pair[1] + "=" + pair[2]);
            } else {
                payParams.put(pair[0], pair[1]);
            }
        }
        PayReq payReq = new PayReq();
        StringBuilder sb = new StringBuilder();
        sb.append("开始请求微信支付页面 request body size -> ");
        sb.append(payParams.size());
        AppLog.info(sb.toString());
        // Keys are looked up exactly as sent, in lower case, and a missing key leaves that PayReq
        // field null.
        payReq.appId = payParams.get("appid");
        payReq.partnerId = payParams.get("partnerid");
        payReq.prepayId = payParams.get("prepayid");
        payReq.packageValue = payParams.get("packagevalue");
        payReq.nonceStr = payParams.get("noncestr");
        payReq.timeStamp = payParams.get("timestamp");
        payReq.sign = payParams.get("sign");
        // startPay reads no result; it returns right after sending.
        api.sendReq(payReq);
    }

    /**
     * Handler that maps Message.what codes to user feedback; any code other than the two tested
     * does nothing after the base call.
     */
    public static final class PayResultHandler extends Handler {
        public final Context context;
        public boolean resultHandled;
        public final boolean notifyOnSuccess;
        public final PayResultListener listener;
        public boolean isPointsPay;

        public PayResultHandler(Context context, boolean notifyOnSuccess, PayResultListener listener) {
            // Bound to the main looper, so toasts and the listener run on the UI thread whichever
            // thread sends the message.
            super(Looper.getMainLooper());
            this.context = new WeakReference<>(context).get();
            this.notifyOnSuccess = notifyOnSuccess;
            this.listener = listener;
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            // This code only informs the user; the listener is not called.
            if (what == 6001) {
                AppLog.info("支付宝支付: 您已取消支付");
                AppLog.info("您已取消支付");
                Toast.makeText(this.context, "您已取消支付", Toast.LENGTH_SHORT).show();
            } else if (what == 9000) {
                AppLog.info("支付宝支付: 支付成功");
                // The no_attribution event is logged only for users whose is_register flag is
                // false.
                if (!UserManage.getUserBean().is_register) {
                    UserManage.logEventWithParam("no_attribution", "");
                }
                Activity activity = AppContextHolder.getCurrentActivity();
                // The UI task is queued on the current activity before the listener runs, and a
                // null listener simply ends handling here.
                activity.runOnUiThread(new UiTask(this, 9, activity));
                PayResultListener payResultListener = this.listener;
                if (payResultListener == null) {
                    return;
                }
                payResultListener.onPayResult(this.notifyOnSuccess);
            }
        }
    }
}
