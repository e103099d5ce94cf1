/*
 * Shows a short toast asking the user to pick a different image and try again; callers post it to
 * a UI thread.
 */
package app.picture.permission;

import toast.ToastUtils;

public final class ImageRetryToastRunnable implements Runnable {

    @Override
    public void run() {
        ToastUtils.showToast("请更换图片后重试", 0);
    }
}
