/*
 * Handles ffmpeg callbacks for a crop command whose result is at videoPath, logging the elapsed
 * time and output size before passing the path on. Output over 20 MB goes to a runnable posted on
 * the manager's main handler one second later. Smaller output goes to the callback at once, and
 * the manager's cached pool is then shut down.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;

public final class CropCallback implements IFFmpegCallBack {
    public long startTime;
    public final VideoCacheManager cache;
    public final String videoPath;
    public final MediaFileUtils.PathCallback callback;

    public CropCallback(VideoCacheManager cache, String videoPath, Activity activity, MediaFileUtils.PathCallback callback) {
        this.cache = cache;
        this.videoPath = videoPath;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        AppLog.info("开始执行裁剪视频的命令");
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onProgress(int progress, long l) {
        AppLog.info("命令执行进度 = " + progress + '/' + l);
    }

    @Override
    public final void onComplete() {
        AppLog.info("命令执行完成");
        File compressFile = new File(videoPath);
        // Bytes to megabytes, e.g. 26,214,400 bytes gives 25.0, which takes the delayed branch.
        float compressFileSize = compressFile.length() / 1024.0F / 1024.0F;
        AppLog.info("文件大小 = " + compressFileSize + "mb");
        UserManage.logEventWithParam("crop_video_time_use",
                "&timeMillis=" + (System.currentTimeMillis() - startTime) +
                        "&fileSize=" + compressFileSize + "mb");
        // 文件大于 20MB 时延迟 1 秒后再处理
        if (compressFileSize > 20) {
            cache.mainHandler.postDelayed(new androidx.emoji2.text.UploadOrDeliverPathRunnable(this, videoPath, callback, 1), 1000);
        } else {
            callback.onPath(videoPath);
            // After this shutdown, the next getCachedPool call builds a fresh pool instead of
            // returning this one.
            cache.cachedPool.shutdown();
        }
    }

    @Override
    public final void onError(int i, String errorMsg) {
        AppLog.info("命令执行异常 = " + i + "; msg = " + errorMsg);
        // An empty path tells the callback the crop failed.
        if (null != callback) {
            callback.onPath("");
        }
    }

    @Override
    public final void onCancel() {
        AppLog.info("命令执行取消");
    }
}
