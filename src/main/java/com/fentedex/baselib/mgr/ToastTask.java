/*
 * Runnable that shows one short toast on the given activity, its text chosen by the kind passed to
 * the constructor: 0 says the service is busy and to retry later, 1 says there is no network, and
 * any other value says the picture is missing.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.widget.Toast;

public final class ToastTask implements Runnable {
    public final int type;
    public final Activity activity;

    public ToastTask(Activity context, int kind) {
        type = kind;
        activity = context;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Toast.makeText(activity, "当前时段使用人数较多，请稍后重试", android.widget.Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(activity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, "图片不存在，请更换图片后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
