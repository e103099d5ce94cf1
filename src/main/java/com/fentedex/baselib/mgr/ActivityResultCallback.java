/*
 * Turns a finished media path into a gallery save on the UI thread through ActionRunnable code 0.
 * A null or empty path, which CompressCallback sends on failure, is dropped.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.text.TextUtils;

import com.fentedex.baselib.utils.MediaFileUtils;

public final class ActivityResultCallback implements MediaFileUtils.PathCallback {
    public final Activity activity;

    public ActivityResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        activity.runOnUiThread(new ActionRunnable(this, activity, path, 0));
    }
}
