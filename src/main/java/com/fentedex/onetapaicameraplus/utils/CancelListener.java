/*
 * Cancel handler for TopMoreDialog. It drops every pending message on the dialog's dismiss
 * handler, so a queued auto-hide cannot fire after the user cancels.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final TopMoreDialog dialog;

    public CancelListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog1) {
        // 移除所有未完成的回调和消息
        dialog.dismissHandler.removeCallbacksAndMessages(null);

        TopMoreDialog.TopMoreListener callback = dialog.callback;
    }
}
