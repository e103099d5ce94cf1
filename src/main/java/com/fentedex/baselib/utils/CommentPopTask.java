/*
 * Runnable for CommentManager popups. Kind 0 asks the server on the current thread and, if it is
 * allowed, posts follow-up work to the main handler; any other kind shows the comment popup with
 * source 0.
 */
package com.fentedex.baselib.utils;

public final class CommentPopTask implements Runnable {

    public final int kind;
    public final CommentManager manager;

    public CommentPopTask(CommentManager commentManager, int i) {
        this.kind = i;
        this.manager = commentManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CommentManager commentManager = this.manager;
                commentManager.getClass();
                // Blocking network call, so kind 0 must run on a worker thread.
                if (CommentManager.fetchShouldShowComment()) {
                    commentManager.mainHandler.post(new androidx.activity.FileDownloadAndUiActions(6, commentManager));
                    break;
                }
                break;
            }
            default: {
                this.manager.showCommentPop(0);
                break;
            }
        }
    }
}
