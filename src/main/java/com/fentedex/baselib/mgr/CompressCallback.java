/*
 * Receives ffmpeg callbacks for a video compression, logs each stage and reports timing and size
 * events, then hands the result to a PathCallback. On completion the callback gets outputPath. On
 * error it gets an empty string, which callers such as ActivityResultCallback treat as failure.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;

public final class CompressCallback implements IFFmpegCallBack {
    /**
     * Set in onStart and subtracted from the current time in onComplete to give timeMillis. It
     * stays 0 if onStart never runs.
     */
    public long startTime;
    public final File file;
    public final MediaFileUtils.PathCallback callback;
    public final String outputPath;

    public CompressCallback(Activity activity, File file, MediaFileUtils.PathCallback callback, String outputPath) {
        this.file = file;
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public final void onStart() {
        AppLog.info("开始执行压缩视频的命令");
        startTime = System.currentTimeMillis();
        UserManage.logEventWithParam("compress_video_time_use", "&zipState=start_zip");
    }

    @Override
    public final void onProgress(int progress, long l) {
        AppLog.info("命令执行进度 = " + progress + '/' + l);
    }

    @Override
    public final void onComplete() {
        AppLog.info("命令执行完成");
        // The size is converted from bytes to megabytes, e.g. 5,242,880 bytes logs 5.0mb. The file
        // is measured after ffmpeg has written it.
        UserManage.logEventWithParam("compress_video_time_use",
                "&timeMillis=" + (System.currentTimeMillis() - startTime) +
                        "&fileSize=" + file.length() / 1024.0F / 1024.0F + "mb");
        callback.onPath(outputPath);
    }

    @Override
    public final void onError(int i, String errorMsg) {
        AppLog.info("命令执行异常 = " + i + "; msg = " + errorMsg);
        UserManage.logEventWithParam("compress_video_time_use", "&zipState=zip_error&error=" + errorMsg);
        callback.onPath("");
    }

    @Override
    public final void onCancel() {
        AppLog.info("命令执行取消");
        UserManage.logEventWithParam("compress_video_time_use", "&zipState=cancel_zip");
    }
}
