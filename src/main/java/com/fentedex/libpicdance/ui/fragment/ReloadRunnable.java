/*
 * Runs on the UI thread after a successful page result and requests the history list again from
 * the start, with 1 and an empty task id.
 */
package com.fentedex.libpicdance.ui.fragment;

/**
 * 重新加载数据的Runnable
 * 用于在页面返回成功结果后刷新历史列表
 */
public final class ReloadRunnable implements Runnable {
    public final ActivityResultListener owner;

    public ReloadRunnable(ActivityResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.viewModel.loadDanceHistory(1, "");
    }
}
