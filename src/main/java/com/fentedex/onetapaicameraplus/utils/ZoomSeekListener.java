/*
 * Seek listener for the zoom slider. It applies zoom only during a user drag, between onStart and
 * onStop, and only in mode 2. Every progress change still repositions the label and restarts the
 * auto-hide timer.
 */
package com.fentedex.onetapaicameraplus.utils;

import com.fentedex.onetapaicameraplus.widgets.VerticalSeekBar;

public final class ZoomSeekListener implements VerticalSeekBar.OnSeekChangeListener {
    public final TopMoreDialog dialog;
    public boolean tracking;

    public ZoomSeekListener(TopMoreDialog dialog) {
        this.dialog = dialog;
        this.tracking = false;
    }

    @Override
    public void onStart() {
        tracking = true; // 开始拖动
    }

    @Override
    public void onStop() {
        tracking = false; // 停止拖动
    }

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress) {
        TopMoreDialog.resetAutoHideTimer(dialog);
        // Subtracting half the label height centers the label vertically on the thumb position.
        dialog.zoomLabel.setY((float) seekBar.getLocationY() - ((float) dialog.zoomLabel.getHeight() * 1.0f / 2.0f));
        if (tracking) {
            if (dialog.mode == 2) {
                dialog.streamingContext.setZoom(progress);
                // The label shows 1 + progress / 10, while setZoom receives the raw progress.
                // Progress 15 shows "2.5X", and progress 0 shows "1.0X".
                float zoomScale = 1.0F + (float) progress / 10.0F;
                dialog.zoomLabel.setText(zoomScale + "X");
            }
        }
    }
}
