package com.fentedex.baselib.utils;

import common.StringBuilders;

public final class ServiceConfigTask implements Runnable {
    @Override
    public final void run() {
        // Posted to the UI thread for the moying channel when kfLink is used.
        StringBuilders.showToast("采用service配置", 0);
    }
}
