package saving;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.utils.AppInfo;

import app.media2.LoadingHolder;
import toast.ToastUtils;

/**
 * Posted to the UI thread once a video file sits at dir/fileName. Kind 5: the file is copied into
 * the gallery, the loading popup of the holder is closed and the outcome is told with a toast.
 */
public final class BitmapSaveTask implements Runnable {

    public final LoadingHolder holder;

    public final String dir;

    public final String fileName;

    public final int kind;

    public BitmapSaveTask(LoadingHolder holder, String dir, String fileName, int kind) {
        this.holder = holder;
        this.dir = dir;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        Activity activity = AppContextHolder.getCurrentActivity();
        AppInfo.saveVideoToGallery(activity, dir + "/" + fileName, (code, path) -> activity.runOnUiThread(() -> {
            if (holder.loadingView != null && holder.loadingView.isShowing()) {
                holder.loadingView.dismiss();
            }
            ToastUtils.showToast(code == 1 ? "视频已保存至相册" : "视频保存失败，请稍后重试", Toast.LENGTH_SHORT);
        }));
    }
}
