/*
 * Dismiss handler for TopMoreDialog. It hides the zoom and exposure panels if either is visible,
 * then clears every pending message on the dismiss handler, so no auto-hide timer stays queued
 * once the dialog has closed.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.content.DialogInterface;
import android.view.View;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final TopMoreDialog dialog;

    public DismissListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        // 如果缩放面板可见，则隐藏它
        if (dialog.zoomPanel.getVisibility() == View.VISIBLE) {
            // INVISIBLE hides the panel but keeps its space in the layout, unlike GONE.
            dialog.zoomPanel.setVisibility(View.INVISIBLE);
        }

        // 如果曝光面板可见，则隐藏它
        if (dialog.exposurePanel.getVisibility() == View.VISIBLE) {
            dialog.exposurePanel.setVisibility(View.INVISIBLE);
        }

        // 移除所有未完成的回调和消息
        dialog.dismissHandler.removeCallbacksAndMessages(null);

        TopMoreDialog.TopMoreListener callback = dialog.callback;
    }
}
