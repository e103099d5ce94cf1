package com.fentedex.libpicdance.ui.fragment;

import androidx.lifecycle.Observer;

/**
 * A lambda class that implements Observer<Boolean> interface.
 * It simplifies handling loading state changes for PicDance feature.
 */
public final class PicDanceLoadingObserver implements Observer {
    public final CalleDorFragment fragment;

    /**
     * Constructor for the lambda observer.
     *
     * @param fragment The fragment reference for updating UI
     */
    public PicDanceLoadingObserver(CalleDorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the loading state changes.
     *
     * @param loading The current loading state (true = loading, false = not loading)
     */
    @Override
    public final void onChanged(Object loading) {
        // The value is unboxed directly, so a null posted to the loading LiveData would throw.
        // TRUE shows the indicator and FALSE hides it.
        if ((Boolean) loading) {
            fragment.showLoading();
        } else {
            fragment.hideLoading();
        }
    }
}
