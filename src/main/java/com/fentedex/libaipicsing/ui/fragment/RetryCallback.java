/*
 * Reloads page 1 of the history whenever it is told a retried task's video is ready. The path
 * argument is ignored.
 */
package com.fentedex.libaipicsing.ui.fragment;

import app.calnovik.CalnoVikManager;

public final class RetryCallback implements CalnoVikManager.OnVideoListener {
    public final CalnoVikHistoryFragment fragment;

    public RetryCallback(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVideoReady(String path) {
        fragment.viewModel.loadSingHistory(1, "");
    }
}
