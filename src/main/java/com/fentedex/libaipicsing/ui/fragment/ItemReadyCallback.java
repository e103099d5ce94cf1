/*
 * Receives task updates from CalnoVikManager after the fragment's onResume installs it as
 * taskListener. The item refresh is posted to the activity's UI thread, so the adapter is only
 * touched on the main thread, whichever thread delivers the update.
 */
package com.fentedex.libaipicsing.ui.fragment;

import app.calnovik.CalnoVikManager;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

public final class ItemReadyCallback implements CalnoVikManager.OnTaskListener {
    public final CalnoVikHistoryFragment fragment;

    public ItemReadyCallback(CalnoVikHistoryFragment fragment) {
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
