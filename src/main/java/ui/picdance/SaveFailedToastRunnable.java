/*
 * Runnable that shows a toast saying the video could not be saved and to try later.
 */
package ui.picdance;

import toast.ToastUtils;

public final class SaveFailedToastRunnable implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showToast("视频保存失败，请稍后重试", 0);
    }
}
