/*
 * Shows the history page's loading indicator for true and hides it for false, matching
 * LoadingStateObserver but for IxnoZaHistoryFragment.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.lifecycle.Observer;

/**
 * AI换图历史页面，观察加载状态变化
 */
public final class LoadingStateObserverAlt implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public LoadingStateObserverAlt(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if ((Boolean) obj) {
            fragment.showLoading();
        } else {
            fragment.hideLoading();
        }
    }
}
