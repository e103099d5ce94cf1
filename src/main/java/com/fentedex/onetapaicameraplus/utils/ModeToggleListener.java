/*
 * State button handler for TopMoreDialog. It flips the dialog's toggled flag, swaps the state icon
 * and forwards the change to the camera screen through the dialog's callback. Turning it on calls
 * CameraActivity.refreshFrameRate. Turning it off removes any pending message 1001 from the
 * camera's handler and hides the FPS text.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.os.Handler;
import android.view.View;

import com.fentedex.onetapaicameraplus.ui.CameraActivity;

public final class ModeToggleListener implements View.OnClickListener {
    public final TopMoreDialog dialog;

    public ModeToggleListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 重置自动隐藏定时器
        TopMoreDialog.resetAutoHideTimer(dialog);

        // 切换模式状态
        dialog.toggled = !dialog.toggled;

        // 更新状态图标
        if (dialog.toggled) {
            dialog.stateIcon.setImageResource(2131755042);
            dialog.stateIcon.setImageAlpha(255);
        } else {
            dialog.stateIcon.setImageResource(2131755041);
            dialog.stateIcon.setImageAlpha(255);
        }

        // 通知相机页面
        TopMoreDialog.TopMoreListener callback = dialog.callback;
        // With no callback set, only the flag and the icon change.
        if (callback != null) {
            boolean toggled = dialog.toggled;
            // The callback is cast to CameraActivity.TopMoreCallback, so any other TopMoreListener
            // set on the dialog throws ClassCastException here.
            CameraActivity.TopMoreCallback topMoreCallback = (CameraActivity.TopMoreCallback) callback;
            if (toggled) {
                CameraActivity.refreshFrameRate(topMoreCallback.cameraActivity);
            } else {
                CameraActivity cameraActivity = topMoreCallback.cameraActivity;
                Handler handler = cameraActivity.handler;
                if (handler != null) {
                    handler.removeMessages(1001);
                }
                cameraActivity.binding.fpsText.setVisibility(View.INVISIBLE);
            }
        }
    }
}
