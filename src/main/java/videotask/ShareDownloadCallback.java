package videotask;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;

import app.media2.LoadingHolder;
import toast.ToastUtils;

/**
 * Download of a video that is to be shared: the loading popup is closed and, once the file is
 * there, the system share sheet opens for it.
 */
public final class ShareDownloadCallback implements MediaFileUtils.ResultCallback {

    public final LoadingHolder holder;

    public ShareDownloadCallback(LoadingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(String path, Boolean result) {
        Activity activity = AppContextHolder.getCurrentActivity();
        activity.runOnUiThread(() -> {
            if (holder.loadingView != null && holder.loadingView.isShowing()) {
                holder.loadingView.dismiss();
            }
            if (Boolean.TRUE.equals(result)) {
                ExternalOpenUtil.shareFile(activity, path, "video/*");
            } else {
                ToastUtils.showToast("视频下载失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }
}
