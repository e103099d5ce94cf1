package app.media2;

import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 打开视频文件处理器
 *
 * 收到视频路径后：关闭加载弹窗并使用外部应用打开视频。
 */
public final class OpenVideoHandler implements MediaFileUtils.PathCallback {

    public final LoadingHolder holder;
    public OpenVideoHandler(LoadingHolder holder) {
        this.holder = holder;
    }

    /**
     * 文件路径就绪回调
     *
     * @param path 视频文件的本地路径
     */
    @Override
    public final void onPath(String path) {
        // 如果当前有加载弹窗，则关闭它
        if (holder.loadingView != null) {
            // When this callback runs off the UI thread, the dismissal is queued and runs after
            // the open call below has already been made.
            AppContextHolder.getCurrentActivity().runOnUiThread(new androidx.activity.FileDownloadAndUiActions(16, holder));
        }
        // 使用外部应用打开视频文件
        ExternalOpenUtil.openFile(AppContextHolder.getCurrentActivity(), path, "video/*");
    }

}
