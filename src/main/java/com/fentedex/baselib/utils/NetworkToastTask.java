/*
 * Runnable with two modes: kind 0 shows a short toast, and any other kind fills AppInfo.userAgent
 * from a shared WebView. Both touch UI classes, so it is meant to run on the main thread.
 */
package com.fentedex.baselib.utils;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

public final class NetworkToastTask implements Runnable {

    public final int kind;
    public final Context context;

    public NetworkToastTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Toast.makeText(this.context, "网络连接不可用", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Context context = this.context;
                // The WebView is created once and reused, so later runs only re-read its user
                // agent.
                if (AppInfo.webView == null) {
                    AppInfo.webView = new WebView(context);
                }
                AppInfo.userAgent = AppInfo.webView.getSettings().getUserAgentString();
                break;
            }
        }
    }
}
