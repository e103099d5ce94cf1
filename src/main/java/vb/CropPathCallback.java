package vb;

import android.content.Intent;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libpicdance.ui.CalleDorRestoreActivity;

/**
 * Receives the path of the saved crop of CalleDorRestoreActivity and returns it to the caller.
 */
public final class CropPathCallback implements MediaFileUtils.PathCallback {
    public final CalleDorRestoreActivity activity;

    public CropPathCallback(CalleDorRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPath(final String path) {
        // The result is handled on the UI thread because it finishes the activity.
        AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // An empty path means the save failed; the page closes without a result.
                if (!path.isEmpty()) {
                    AppLog.info("保存成功");
                    Intent intent = new Intent();
                    activity.pictureResult.setRestoreFilePath(path);
                    intent.putExtra("KEY_BUNDLE_DATA", activity.pictureResult);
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
