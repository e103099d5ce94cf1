package app.imgvideo;

import com.fentedex.baselib.mgr.AppLog;

/**
 * Runs on the UI thread after a retry was accepted (kind 0). The presenter asks for the retried
 * record right after, so the page turns to polling: that reply and the following ones are read as
 * poll results for the record, and its completion is checked for the comment prompt.
 */
public final class RetryResultRunnable implements Runnable {
    /**
     * Id of the retried record.
     */
    public final int id;
    public final ImgVideoHistoryFragment fragment;
    public final int kind;

    public RetryResultRunnable(int id, ImgVideoHistoryFragment fragment, int kind) {
        this.id = id;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLog.info("wdc 重试成功 id = " + id);
        fragment.checkCount = 0;
        fragment.checkRunnable = null;
        fragment.isPolling = true;
        fragment.needCheckTask = true;
    }
}
