/*
 * Seek listener for the exposure slider. Every progress change restarts the auto-hide timer and
 * moves the label beside the thumb. Only while the dialog is in mode 3, set by the exposure
 * button, is progress turned into an exposure compensation value, applied to the streaming context
 * and shown.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.util.Log;

import com.fentedex.onetapaicameraplus.widgets.VerticalSeekBar;

public final class ExposureSeekListener implements VerticalSeekBar.OnSeekChangeListener {
    public final TopMoreDialog dialog;

    public ExposureSeekListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        // 在拖动开始时调用
    }

    @Override
    public void onStop() {
        // 在拖动停止时调用
    }

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress) {
        // 重置自动隐藏定时器
        TopMoreDialog.resetAutoHideTimer(dialog);

        // 调整曝光标签的位置
        dialog.exposureLabel.setY((float) seekBar.getLocationY() - ((float) dialog.exposureLabel.getHeight() * 1.0f / 2.0f));

        // 检查当前模式是否为曝光模式
        if (dialog.mode == 3) {
            // 计算曝光值
            int exposeValue = (int) ((float) progress * 1.0f / 10.0f + (float) dialog.exposureBase);
            // The value is progress / 10 plus exposureBase, truncated toward zero. Progress 25
            // with base -2 gives 2.5 - 2 = 0.5, stored as 0, and the label reads "0.0"; the label
            // always ends in ".0".
            Log.e("TopMoreDialog", "exposeValue=" + exposeValue);

            // 设置曝光补偿
            dialog.streamingContext.setExposureCompensation(exposeValue);

            // 更新曝光标签文本
            dialog.exposureLabel.setText(exposeValue + ".0");
        }
    }
}
