/*
 * Receives the result of saving a scaled-down source picture and then starts the upload for the
 * task. onPath moves to the current activity's UI thread. It then uploads the saved file, or the
 * original picture when the saved path is empty.
 */
package ui.picdance;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

public final class CompressedImageCallback implements MediaFileUtils.PathCallback {
    public final String originalPath;
    public final String taskId;

    /**
     * The first argument is the task id and the second is the original picture path, the order
     * PicDanceManager passes them in.
     */
    public CompressedImageCallback(String str, String str2) {
        this.taskId = str;
        this.originalPath = str2;
    }

    @Override // com.fentedex.baselib.utils.MediaFileUtils.PathCallback
    public final void onPath(final String path) {
        com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                String str = path;
                if (!str.isEmpty()) {
                    AppLog.info("dev 压缩图片下载成功");
                    PicDanceManager.uploadOriginalPic(str, taskId);
                    return;
                }
                AppLog.info("dev 压缩图片下载失败,直接上传原图");
                String str2 = originalPath;
                PicDanceManager.uploadOriginalPic(str2, taskId);
            }
        });
    }
}
