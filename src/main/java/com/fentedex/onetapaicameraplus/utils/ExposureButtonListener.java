/*
 * Click handler that switches TopMoreDialog to exposure adjustment. Mode 3 is the value
 * ExposureSeekListener checks before changing exposure, so until this runs, moving the exposure
 * slider only moves its label.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.view.View;

public final class ExposureButtonListener implements View.OnClickListener {
    public final TopMoreDialog dialog;

    public ExposureButtonListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 隐藏缩放面板
        dialog.zoomPanel.setVisibility(View.INVISIBLE);
        // 显示曝光面板
        dialog.exposurePanel.setVisibility(View.VISIBLE);
        // 设置模式为曝光调节
        dialog.mode = 3;
        // 重置自动隐藏定时器
        TopMoreDialog.resetAutoHideTimer(dialog);
    }
}
