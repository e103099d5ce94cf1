package tasks;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.pop.PopCommentReminder;
import com.fentedex.baselib.pop.PopOppoCommentReminder;
import com.fentedex.baselib.utils.CommentManager;

/**
 * Runnable posted to the main thread, built as new DelayedCommentPopTask(target, kind, argument).
 * Kind 2: shows the comment reminder (the Oppo variant on Oppo channels) on the app context held
 * by the AppContextHolder argument.
 */
public final class DelayedCommentPopTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DelayedCommentPopTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                AppContextHolder holder = (AppContextHolder) argument;
                if (CommentManager.isOppoChannel()) {
                    new PopOppoCommentReminder(holder.app).showPopupWindow();
                } else {
                    new PopCommentReminder(holder.app).showPopupWindow();
                }
                break;
        }
    }
}
