package ui.picdance;

/**
 * SaveResultCallback posts this to the UI thread for every errorCode other than 1.
 */
public final class SaveFailedToastRunnable implements Runnable {
    @Override
    public final void run() {
        helpers.StringBuilders.showToast("视频保存失败，请稍后重试", 0);
    }
}
