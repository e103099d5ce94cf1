package videotask;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;

import app.media2.LoadingHolder;
import saving.BitmapSaveTask;
import toast.ToastUtils;

/**
 * Download of a video that is to be saved: once the file is there it is saved to the gallery on
 * the UI thread; a failed download closes the loading popup and says so.
 */
public final class SaveDownloadCallback implements MediaFileUtils.ResultCallback {

    public final LoadingHolder holder;

    public final Activity activity;

    public SaveDownloadCallback(LoadingHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onResult(String path, Boolean result) {
        if (Boolean.TRUE.equals(result) && path != null) {
            File file = new File(path);
            activity.runOnUiThread(new BitmapSaveTask(holder, file.getParent(), file.getName(), 5));
        } else {
            activity.runOnUiThread(() -> {
                if (holder.loadingView != null && holder.loadingView.isShowing()) {
                    holder.loadingView.dismiss();
                }
                ToastUtils.showToast("视频下载失败，请稍后重试", Toast.LENGTH_SHORT);
            });
        }
    }
}
