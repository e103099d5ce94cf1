/*
 * Timer task that posts true to the history page's loading state; postValue is used because a
 * TimerTask runs on the timer's own thread.
 */
package com.fentedex.libpicredraw.ui.fragment;

import java.util.TimerTask;

/**
 * AI换图历史页面，定时发送显示加载通知的 TimerTask 实现。
 */
public final class ShowLoadingTimerTask extends TimerTask {
    public final IxnoZaHistoryFragment fragment;

    public ShowLoadingTimerTask(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.taskViewModel.loadingState.postValue(true);
    }
}
