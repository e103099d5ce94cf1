/*
 * Forwards each loading flag from the observed LiveData to the fragment: true shows its loading
 * indicator and false hides it.
 */
package com.fentedex.libpicdance.ui.fragment;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final CalleDorUploadFragment view;

    public LoadingStateObserver(CalleDorUploadFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        boolean isLoading = (Boolean) t;
        if (isLoading) {
            this.view.showLoading();
        } else {
            this.view.hideLoading();
        }

    }
}
