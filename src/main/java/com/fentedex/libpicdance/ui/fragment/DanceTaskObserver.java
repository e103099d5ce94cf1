package com.fentedex.libpicdance.ui.fragment;

import androidx.lifecycle.Observer;

import app.feature.PageAction;

/**
 * Passes the page actions sent to the dance history (edit, choose all, delete, refresh ...) on to
 * the fragment.
 */
public final class DanceTaskObserver implements Observer<PageAction> {
    public final PicDanceHistoryFragment owner;

    public DanceTaskObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(PageAction action) {
        owner.handleEvent(action);
    }
}
