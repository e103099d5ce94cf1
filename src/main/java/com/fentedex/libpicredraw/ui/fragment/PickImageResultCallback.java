package com.fentedex.libpicredraw.ui.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the redraw result page opened from the history list. RESULT_OK means the record
 * changed there, so the first page of the history is loaded again.
 */
public final class PickImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final IxnoZaHistoryFragment fragment;

    public PickImageResultCallback(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.historyViewModel.loadRecordList("", "1");
        }
    }
}
