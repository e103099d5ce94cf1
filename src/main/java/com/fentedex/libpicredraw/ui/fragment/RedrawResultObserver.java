package com.fentedex.libpicredraw.ui.fragment;

import androidx.lifecycle.Observer;

import app.feature.PageAction;

/**
 * AI换图历史页面，观察页面动作
 */
public final class RedrawResultObserver implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public RedrawResultObserver(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every action is passed on, without the attached and hidden checks that
     * IxnoZaVisibilityObserver makes.
     */
    @Override
    public final void onChanged(Object obj) {
        PageAction action = (PageAction) obj;
        int i = IxnoZaHistoryFragment.MODE_DEFAULT;
        fragment.handleAction(action);
    }
}
