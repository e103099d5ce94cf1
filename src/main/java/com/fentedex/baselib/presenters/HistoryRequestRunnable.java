package com.fentedex.baselib.presenters;

import helpers.StringBuilders;

/**
 * Shows a fixed start notice; getImgVideoHistory runs it on the UI thread.
 */
public final class HistoryRequestRunnable implements Runnable {

    @Override
    public void run() {
        StringBuilders.showText("开始请求图生视频历史记录", 0);
    }
}
