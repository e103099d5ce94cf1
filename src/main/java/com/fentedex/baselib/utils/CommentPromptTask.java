/*
 * Runs one of three steps of the home-entry review prompt, chosen by kind. Kind 0 queries the
 * comment config and, if it is allowed, posts kind 1 to the main handler. Kind 1 shows the comment
 * popup. Any other kind, such as 2 from CommentManager.showCommentPrompt, checks the skip rules,
 * entry count, VIP status and hour to decide which path to take.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;

import java.util.Calendar;
import java.util.concurrent.Executors;

public final class CommentPromptTask implements Runnable {
    public final int kind;
    public final CommentManager manager;

    public CommentPromptTask(CommentManager commentManager, int i) {
        this.kind = i;
        this.manager = commentManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CommentManager commentManager = this.manager;
                commentManager.getClass();
                // Blocks on the network, so kind 0 is only started on a cached thread pool.
                if (CommentManager.fetchShouldShowComment()) {
                    // Hands the popup back to the main thread, since this line runs on a pool
                    // thread.
                    commentManager.mainHandler.post(new CommentPromptTask(commentManager, 1));
                    break;
                }
                break;
            }
            case 1: {
                this.manager.showCommentPop(0);
                break;
            }
            default: {
                CommentManager commentManager2 = this.manager;
                commentManager2.getClass();
                UserBean userBean = UserManage.cachedUser;
                if (!CommentManager.shouldSkipComment()) {
                    int i = UserManage.getUserBean().appEnterCount;
                    AppLog.debug("abc comment 登录首页次数 = " + i);
                    if (i == 2 || i == 5 || i == 10) {
                        boolean isVip = UserManage.isVip();
                        Calendar instance = Calendar.getInstance();
                        // Daytime means hours 7 through 20. Example: entry count 5 at 21:30 for a
                        // non-VIP user on another channel shows the star popup with source 0.
                        int i2 = instance.get(11);
                        if (isVip) {
                            if (AppInfo.isHuaweiChannel()) {
                                Executors.newCachedThreadPool().execute(new androidx.core.widget.ProtocolPageAndUiActions(10, commentManager2));
                                break;
                            } else {
                                commentManager2.showCommentPop(0);
                                break;
                            }
                        } else if (i2 >= 7 && i2 < 21) {
                            if (AppInfo.isHuaweiChannel()) {
                                Executors.newCachedThreadPool().execute(new CommentPromptTask(commentManager2, 0));
                                break;
                            } else {
                                commentManager2.showCommentPop(0);
                                break;
                            }
                        } else if (AppInfo.isHuaweiChannel()) {
                            // Non-VIP users on this channel at night go through CommentPopTask
                            // kind 0, which first asks the server.
                            Executors.newCachedThreadPool().execute(new CommentPopTask(commentManager2, 0));
                            break;
                        } else {
                            commentManager2.showStarCommentPop(0);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
