/*
 * Shows a toast announcing that an image-to-video history request is starting.
 */
package com.fentedex.baselib.presenters;

import toast.ToastUtils;

public final class HistoryRequestRunnable implements Runnable {

    @Override
    public void run() {
        ToastUtils.showToast("开始请求图生视频历史记录", 0);
    }
}
