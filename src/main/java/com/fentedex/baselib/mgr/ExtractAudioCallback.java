/*
 * Receives ffmpeg callbacks for an audio extraction, logs each stage and reports start, timing,
 * error and cancel events under one event name. On completion the PathCallback receives
 * outputPath. The file field is the one measured for the size parameter.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;

public final class ExtractAudioCallback implements IFFmpegCallBack {
    /**
     * Timestamp taken in onStart; onComplete subtracts it from the current time to get timeMillis.
     */
    public long startTime;
    public final File file;
    public final MediaFileUtils.PathCallback callback;
    public final String outputPath;

    public ExtractAudioCallback(Activity activity, File file, MediaFileUtils.PathCallback callback, String outputPath) {
        this.file = file;
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public final void onStart() {
        AppLog.info("开始执行提取音频的命令");
        startTime = System.currentTimeMillis();
        // Event parameters are query-style pairs joined into one string, each starting with an
        // ampersand.
        UserManage.logEventWithParam("extract_audio_time_use", "&extractState=start_extract");
    }

    @Override
    public final void onProgress(int progress, long l) {
        AppLog.info("命令执行进度 = " + progress + '/' + l);
    }

    @Override
    public final void onComplete() {
        AppLog.info("命令执行完成");
        // The size is bytes divided by 1024 twice, e.g. 3,145,728 bytes logs 3.0mb.
        UserManage.logEventWithParam("extract_audio_time_use",
                "&timeMillis=" + (System.currentTimeMillis() - startTime) +
                        "&fileSize=" + file.length() / 1024.0F / 1024.0F + "mb");
        callback.onPath(outputPath);
    }

    @Override
    public final void onError(int i, String errorMsg) {
        AppLog.info("命令执行异常 = " + i + "; msg = " + errorMsg);
        UserManage.logEventWithParam("extract_audio_time_use", "&extractState=extract_error&error=" + errorMsg);
    }

    @Override
    public final void onCancel() {
        AppLog.info("命令执行取消");
        UserManage.logEventWithParam("extract_audio_time_use", "&extractState=cancel_extract");
    }
}
