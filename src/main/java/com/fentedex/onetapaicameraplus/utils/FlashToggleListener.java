/*
 * Flash button handler for TopMoreDialog. It restarts the auto-hide timer and hides whichever
 * adjustment panel is open. It then flips the flash on the streaming context according to its
 * current state and swaps the icon to match.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.view.View;

public final class FlashToggleListener implements View.OnClickListener {
    public final TopMoreDialog dialog;

    public FlashToggleListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 重置自动隐藏定时器
        TopMoreDialog.resetAutoHideTimer(dialog);

        // 隐藏缩放面板
        if (dialog.zoomPanel.getVisibility() == View.VISIBLE) {
            dialog.zoomPanel.setVisibility(View.INVISIBLE);
        }

        // 隐藏曝光面板
        if (dialog.exposurePanel.getVisibility() == View.VISIBLE) {
            dialog.exposurePanel.setVisibility(View.INVISIBLE);
        }

        // 切换闪光灯状态
        if (dialog.streamingContext.isFlashOn()) {
            // 关闭闪光灯
            dialog.streamingContext.toggleFlash(false);
            // 更新闪光灯图标
            dialog.flashIcon.setImageResource(2131755037);
            // Alpha is set to 255, fully opaque, in both branches, so the icon shows at full
            // opacity whatever alpha it had before.
            dialog.flashIcon.setImageAlpha(255);
        } else {
            // 打开闪光灯
            dialog.streamingContext.toggleFlash(true);
            // 更新闪光灯图标
            dialog.flashIcon.setImageResource(2131755038);
            dialog.flashIcon.setImageAlpha(255);
        }
    }
}
