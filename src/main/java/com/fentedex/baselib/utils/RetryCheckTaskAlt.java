/*
 * Mirror of RetryCheckTask. Mode 0 checks fetchShouldShowComment and, only when it returns true,
 * posts a mode-1 RetryCheckTask to the main handler. Any other mode calls showCommentPop with 1.
 */
package com.fentedex.baselib.utils;

public final class RetryCheckTaskAlt implements Runnable {
    public final int taskType;
    public final CommentManager host;

    public RetryCheckTaskAlt(CommentManager host, int taskType) {
        this.taskType = taskType;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                CommentManager host = this.host;
                CommentManager host2 = this.host;
                if (CommentManager.fetchShouldShowComment()) {
                    host.mainHandler.post(new RetryCheckTask(host2, 1));
                    return;
                }
                return;
            default:
                this.host.showCommentPop(1);
        }
    }
}
