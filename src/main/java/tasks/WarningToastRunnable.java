package tasks;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Warning toasts shown on the UI thread of the given activity, picked by kind:
 * 4, a generate request was rejected by the content check; argument holds the flagged words,
 * comma-joined, or is empty when the rejection named none.
 */
public final class WarningToastRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String argument;

    public WarningToastRunnable(Activity activity, int kind, String argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                String message = TextUtils.isEmpty(argument)
                        ? "内容审核未通过，请修改后重试"
                        : "内容包含违规词：" + argument;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
