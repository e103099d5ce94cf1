/*
 * Reloads page 1 of the history through the fragment held by the given ResultOkCallback. That
 * callback posts it to the UI thread.
 */
package com.fentedex.libaipicsing.ui.fragment;

public final class ReloadRunnable implements Runnable {
    public final ResultOkCallback fragment;

    public ReloadRunnable(ResultOkCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.fragment.viewModel.loadSingHistory(1, "");
    }
}
