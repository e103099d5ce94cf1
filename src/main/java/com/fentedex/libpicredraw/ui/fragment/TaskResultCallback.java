/*
 * Passes a redraw task result, with its code, task id and message, to a TaskResultRunnable on the
 * UI thread, where the history adapter is updated.
 */
package com.fentedex.libpicredraw.ui.fragment;

import ai.redraw.cache.IxnoZaManager;

/**
 * AI换图历史页面，获取任务执行状态回调
 * 在主线程中更新任务列表中的任务状态
 */
public final class TaskResultCallback implements IxnoZaManager.RedrawResultListener {
    public final IxnoZaHistoryFragment fragment;

    public TaskResultCallback(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(int resultCode, String taskId, String message) {
        fragment.fragmentActivity.runOnUiThread(new TaskResultRunnable(this, taskId, resultCode, message));
    }
}
