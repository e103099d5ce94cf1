/*
 * Forwards a file path delivered through MediaFileUtils.PathCallback to the activity's UI thread
 * by running a UiTask there with the path and this callback.
 */
package com.fentedex.libaipicsing.ui;

import com.fentedex.baselib.utils.MediaFileUtils;

import tasks.UiTask;

public final class UiCallback implements MediaFileUtils.PathCallback {
    public final CalnoVikRestoreActivity activity;

    public UiCallback(CalnoVikRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPath(String filePath) {
        activity.runOnUiThread(new UiTask(14, filePath, this));
    }
}
