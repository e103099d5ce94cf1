/*
 * Reloads history from the first page when a true refresh signal arrives and the fragment is not
 * hidden; false values and signals while hidden are ignored.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.lifecycle.Observer;

/**
 * AI换图历史页面，观察刷新通知，页面可见时重新加载历史记录
 */
public final class RefreshObserver implements Observer {

    public final IxnoZaHistoryFragment fragment;

    public RefreshObserver(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean refresh = (Boolean) obj;
        if (!fragment.isHidden() && refresh) {
            fragment.historyViewModel.loadRecordList("", "1");
        }
    }
}
