/*
 * Show handler for TopMoreDialog. It starts the auto-hide timer the moment the dialog appears, so
 * without interaction the dialog dismisses after 3 s, and it applies thumbs to both sliders.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.content.DialogInterface;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final TopMoreDialog dialog;

    public ShowListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog1) {
        // 重置自动隐藏定时器
        TopMoreDialog.resetAutoHideTimer(dialog);

        // 设置缩放滑块的样式
        dialog.zoomSeekBar.setThumb(2131755405);

        // 设置曝光滑块的样式
        dialog.exposureSeekBar.setThumb(2131755035);
    }
}
