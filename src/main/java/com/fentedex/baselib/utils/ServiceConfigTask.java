/*
 * Runnable that shows a short toast announcing that the service configuration is in use.
 */
package com.fentedex.baselib.utils;

import toast.ToastUtils;

public final class ServiceConfigTask implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showToast("采用service配置", 0);
    }
}
