package com.fentedex.libpicdance.ui.fragment;

import androidx.lifecycle.Observer;

import app.feature.PageAction;

/**
 * This is an anonymous inner class implementation extracted to a separate class
 * to represent the observer for the view state changes in the PicDanceHistoryFragment.
 */
public final class ViewStateObserver implements Observer {
    public final PicDanceHistoryFragment owner;

    public ViewStateObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object action) {
        // Excuting operation
        owner.handleEvent((PageAction) action);
    }
}
