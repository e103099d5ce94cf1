/*
 * Listens for a launched page's result and, only when it comes back as a success, has the history
 * fragment's activity reload the first history page on the UI thread.
 */
package com.fentedex.libpicdance.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 实现ActivityResultCallback接口
 * 返回成功结果时刷新历史列表
 */
public final class ActivityResultListener implements ActivityResultCallback {
    public final PicDanceHistoryFragment owner;

    public ActivityResultListener(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK, so cancelled or failed results leave the list untouched.
        if (resultCode != -1) {
            return;
        }

        owner.fragmentActivity.runOnUiThread(new ReloadRunnable(this));
    }
}
