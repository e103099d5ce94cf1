/*
 * Runnable that shows a toast saying the video was saved to the photo album.
 */
package ui.picdance;

import toast.ToastUtils;

public final class SavedToastRunnable implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showToast("视频已保存至相册", 0);
    }
}
