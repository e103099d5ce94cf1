package com.fentedex.libpicdance.ui.fragment;

import androidx.lifecycle.Observer;

/**
 * This is an anonymous inner class implementation extracted to a separate class
 * to represent the observer for the loading state in the history loading process.
 * It observes the loading state and shows or hides the loading UI accordingly.
 */
public final class HistoryLoadingObserver implements Observer {
    public final PicDanceHistoryFragment owner;

    public HistoryLoadingObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object loading) {
        // A null value would throw on unboxing. TRUE shows the history fragment's loading UI and
        // FALSE hides it.
        if ((Boolean) loading) {
            owner.showLoading();
        } else {
            owner.hideLoading();
        }
    }
}
