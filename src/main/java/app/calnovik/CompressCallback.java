/*
 * Receives the result of saving the shrunken picture and, on the UI thread, uploads it for the
 * task; when the saved path is empty it uploads the original picture instead.
 */
package app.calnovik;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

public final class CompressCallback implements MediaFileUtils.PathCallback {

    public final String taskId;

    public final String originalPath;

    public CompressCallback(String taskId, String originalPath) {
        this.taskId = taskId;
        this.originalPath = originalPath;
    }

    @Override
    public void onPath(String path) {

        //切换到主线程上传
        AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An empty path marks a failed save.
                if (!path.isEmpty()) {
                    AppLog.info("dbg 压缩图片下载成功");
                    CalnoVikManager.uploadOriginalPic(path, taskId);
                } else {
                    AppLog.info("dbg 压缩图片下载失败,直接上传原图");
                    CalnoVikManager.uploadOriginalPic(originalPath, taskId);
                }
            }
        });

    }
}
