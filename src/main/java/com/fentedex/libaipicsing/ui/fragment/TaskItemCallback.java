/*
 * Receives task updates from CalnoVikManager after HistoryLoadObserver installs it as taskListener
 * for the first pending item. The adapter row refresh is posted to the activity's UI thread, so
 * the adapter is only touched on the main thread.
 */
package com.fentedex.libaipicsing.ui.fragment;

import app.calnovik.CalnoVikManager;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

public final class TaskItemCallback implements CalnoVikManager.OnTaskListener {
    public final CalnoVikHistoryFragment fragment;

    public TaskItemCallback(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTaskUpdated(final CalnoVikHistoryItemEntity item) {
        this.fragment.fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                fragment.adapter.refreshItem(item);
            }
        });
    }
}
