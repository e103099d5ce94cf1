/*
 * Empties the history adapter's list, redraws it, then requests the first page of records again;
 * ReloadHistoryResultCallback posts it to the UI thread.
 */
package com.fentedex.libpicredraw.ui.fragment;

import java.util.ArrayList;

/**
 * AI换图历史页面，清空列表并重新加载历史记录时使用的 Runnable 实现。
 * @see ReloadHistoryResultCallback#onActivityResult(Object)
 */
public final class ClearStylesRunnable implements Runnable {
    public final ReloadHistoryResultCallback holder;

    public ClearStylesRunnable(ReloadHistoryResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.fragment.adapter.items = new ArrayList();
        holder.fragment.adapter.notifyDataChanged();
        // Same arguments as the full reload in RefreshObserver: an empty cursor and mode "1".
        holder.fragment.historyViewModel.loadRecordList("", "1");
    }
}
