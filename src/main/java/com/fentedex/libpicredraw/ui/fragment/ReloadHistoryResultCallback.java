/*
 * When a launched activity returns success, posts a ClearStylesRunnable to the UI thread to empty
 * the history list and reload its first page.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * AI换图历史页面，活动返回成功时重新加载历史记录
 */
public final class ReloadHistoryResultCallback implements ActivityResultCallback {
    public final IxnoZaHistoryFragment fragment;

    public ReloadHistoryResultCallback(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or other result codes leave the list unchanged.
        if (result.getResultCode() == -1) {
            fragment.fragmentActivity.runOnUiThread(new ClearStylesRunnable(this));
        }
    }
}
