/*
 * Handles the result of the image-picking launcher that the fragment registers in initListener. On
 * an OK result it posts a ReloadRunnable to the UI thread to reload page 1; any other result is
 * ignored.
 */
package com.fentedex.libaipicsing.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultOkCallback implements ActivityResultCallback {
    public final CalnoVikHistoryFragment fragment;

    public ResultOkCallback(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult res = (ActivityResult) result;
        // -1 is Activity.RESULT_OK, so cancelled picks do not trigger a reload.
        if (res.getResultCode() == -1) {
            this.fragment.fragmentActivity.runOnUiThread(new ReloadRunnable(this));
        }
    }
}
