/*
 * Shows a toast on the given activity. AddOrderPresenter posts it with runOnUiThread because Toast
 * needs a looper thread. Mode 0 shows the order-failed message asking the user to contact online
 * support; any other mode shows a no-network message.
 */
package com.fentedex.baselib.presenters;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toast;

import com.fentedex.baselib.utils.AppInfo;

public final class OrderFailureHintRunnable implements Runnable {

    public final Activity activity;
    public final int mode;

    public OrderFailureHintRunnable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Toast.makeText(activity, "下单失败，请联系在线客服", Toast.LENGTH_SHORT).show();
                return;
            default:
                WebView webView = AppInfo.webView;
                Toast.makeText(activity, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }
    }
}
