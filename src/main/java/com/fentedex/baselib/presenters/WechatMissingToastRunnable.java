/*
 * Shows a toast on the given activity. addOrder2 posts it with runOnUiThread because Toast needs a
 * looper thread. Mode 0 shows a long toast saying WeChat is not installed, so WeChat pay is not
 * possible; any other mode shows a short no-network message.
 */
package com.fentedex.baselib.presenters;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toast;

import com.fentedex.baselib.utils.AppInfo;

public final class WechatMissingToastRunnable implements Runnable {

    public final Activity activity;
    public final int mode;

    public WechatMissingToastRunnable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Toast.makeText(activity, "您还没有安装微信，无法进行微信支付", Toast.LENGTH_LONG).show();
                return;
            default:
                WebView webView = AppInfo.webView;
                Toast.makeText(activity, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }
    }
}
