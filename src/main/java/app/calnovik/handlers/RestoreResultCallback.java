/*
 * Receives the path of a saved restore image and finishes the restore activity on the UI thread. A
 * non-empty path is stored in the activity's pictureResult, which is returned as the
 * KEY_BUNDLE_DATA extra with result -1. An empty path shows a retry toast and finishes without
 * setting a result.
 */
package app.calnovik.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;

public final class RestoreResultCallback implements MediaFileUtils.PathCallback {
    public final CalnoVikRestoreActivity activity;

    public RestoreResultCallback(CalnoVikRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPath(String path) {
        // All view and activity calls run on the UI thread of whichever activity AppContextHolder
        // reports as current.
        AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.hideLoading();
                if (!path.isEmpty()) {
                    AppLog.info("保存成功");
                    Intent intent = new Intent();
                    activity.pictureResult.setRestoreFilePath(path);
                    intent.putExtra("KEY_BUNDLE_DATA", activity.pictureResult);
                    // -1 equals Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                AppLog.info("保存失败");
                Toast.makeText(AppContextHolder.getCurrentActivity(), "截取失败，请重试", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }
}
