/*
 * Logs whether the history page is hidden on every page action, then passes the action to
 * handleAction only while the fragment is attached and visible.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.lifecycle.Observer;

import app.feature.PageAction;
import com.fentedex.baselib.mgr.AppLog;

/**
 * AI换图历史页面，页面可见时处理页面动作
 */
public final class IxnoZaVisibilityObserver implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public IxnoZaVisibilityObserver(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PageAction action = (PageAction) obj;
        AppLog.info(new StringBuilder("wdc pic_redraw_isHidden=").append(fragment.isHidden()).toString());
        // Actions that arrive while hidden are dropped, not kept for later.
        if (fragment.isAdded() && !fragment.isHidden()) {
            fragment.handleAction(action);
        }
    }
}
