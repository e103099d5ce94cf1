/*
 * Zoom button handler. It opens the zoom panel, hides the exposure panel, sets mode 2 so
 * ZoomSeekListener applies zoom, and restarts the auto-hide timer.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.view.View;

public final class ZoomButtonListener implements View.OnClickListener {
    public final TopMoreDialog dialog;

    public ZoomButtonListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 显示缩放面板
        dialog.zoomPanel.setVisibility(View.VISIBLE);
        // 隐藏曝光面板
        dialog.exposurePanel.setVisibility(View.INVISIBLE);
        // 设置模式为缩放
        dialog.mode = 2;
        // 重置自动隐藏定时器
        TopMoreDialog.resetAutoHideTimer(dialog);
    }
}
