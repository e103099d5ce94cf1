/*
 * Receives a saved file path as a MediaFileUtils.PathCallback and posts it, with 12, to the
 * restore activity's UI thread in a PickedMediaAndUiActions runnable.
 */
package com.fentedex.libpicdance.ui;

import androidx.appcompat.app.PickedMediaAndUiActions;

import com.fentedex.baselib.utils.MediaFileUtils;

public final class UploadCallback implements MediaFileUtils.PathCallback {
    public final CalleDorRestoreActivity activity;

    public UploadCallback(CalleDorRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPath(String path) {
        // runOnUiThread runs the action immediately if called on the UI thread, otherwise it
        // queues it there.
        activity.runOnUiThread(new PickedMediaAndUiActions(this, 12, path));
    }
}
