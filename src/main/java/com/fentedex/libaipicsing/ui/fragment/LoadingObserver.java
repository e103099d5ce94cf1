/*
 * Maps each value of the history view model's loading LiveData to the fragment's showLoading when
 * true and hideLoading when false.
 */
package com.fentedex.libaipicsing.ui.fragment;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {
    public final CalnoVikHistoryFragment fragment;

    public LoadingObserver(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            this.fragment.showLoading();
        } else {
            this.fragment.hideLoading();
        }
    }
}
