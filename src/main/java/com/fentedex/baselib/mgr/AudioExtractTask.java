/*
 * Runs a prepared FFmpeg command and passes its outcome to a CropCallback built from the stored
 * extractor, output path, activity and path callback. All five values are fixed at construction
 * and run only reads them, so running the task again repeats the same command.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.fentedex.baselib.utils.MediaFileUtils;


public final class AudioExtractTask implements Runnable {
    public final VideoCacheManager extractor;
    public final Activity activity;
    public final MediaFileUtils.PathCallback callback;
    public final String[] command;
    public final String outputPath;
    public AudioExtractTask(VideoCacheManager extractor, String[] command, String outputPath, Activity activity, MediaFileUtils.PathCallback callback) {
        this.extractor = extractor;
        this.command = command;
        this.outputPath = outputPath;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VideoCacheManager extractor = this.extractor;
        String[] command = this.command;
        String outputPath = this.outputPath;
        Activity activity = this.activity;
        // Each run builds a new CropCallback, so each FFmpeg run reports to its own callback,
        // which carries the output path the task was given.
        CropCallback callback = new CropCallback(extractor, outputPath, activity, this.callback);

        // 执行 FFmpeg 命令，结束后回调 CropCallback
        FFmpegCommand.runCmd(command, callback);
    }
}
