/*
 * Scales a video so that its longer side is 768 pixels, and passes the output path to a
 * PathCallback through CompressCallback. The frame's width and height decide which side is fixed.
 * The first frame comes from the manager's bitmap cache, or is decoded with MediaMetadataRetriever
 * and stored in that cache. Any command the ffmpeg library is already running is cancelled before
 * this one starts.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;
import java.util.Locale;

import files.FileCheck;

public final class FrameScaleTask implements Runnable {
    public final VideoCacheManager videoCache;
    public final String videoPath;
    public final String outputPath;
    public final Activity activity;
    public final MediaFileUtils.PathCallback callback;

    public FrameScaleTask(VideoCacheManager videoCache, String videoPath, String outputPath, Activity activity, MediaFileUtils.PathCallback callback) {
        this.videoCache = videoCache;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap bitmap = videoCache.bitmapCache.get(videoPath);
        AppLog.info("获取第一帧 - cache=" + bitmap);
        AppLog.info("获取第一帧 - 路径=" + videoPath);
        AppLog.info("获取第一帧 - 线程=" + Thread.currentThread().getName());
        // A missing file or a decoding exception leaves bitmap null. release runs even when
        // setDataSource or the frame grab throws.
        if (null == bitmap && FileCheck.exists(videoPath)) {
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(videoPath);
                    bitmap = mediaMetadataRetriever.getFrameAtTime(0);
                    videoCache.bitmapCache.put(videoPath, bitmap);
                } finally {
                    mediaMetadataRetriever.release();
                }
            } catch (Exception ignore) {
            }
        }
        // With no frame the video cannot be scaled: the callback gets "", as on an ffmpeg error.
        if (bitmap == null) {
            callback.onPath("");
            return;
        }
        // Landscape or square video fixes the width, e.g. 1920x1080 gives scale=768:-2, about
        // 768x432, and 1080x1920 gives -2:768. In ffmpeg, -2 derives that side from the aspect
        // ratio, rounded to an even number.
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        boolean widthIsBig = width >= height;
        String outputWidth, outputHeight;
        if (widthIsBig) {
            outputWidth = "768";
            outputHeight = "-2";
        } else {
            outputWidth = "-2";
            outputHeight = "768";
        }
        File outputFile = new File(outputPath);
        // ffmpeg run without -y stops to ask before overwriting, so any old output file is deleted
        // first.
        if (outputFile.exists()) {
            AppLog.debug("压缩文件存在，立即删除 = " + outputFile.delete());
        }
        String[] cmdArray = new String[]{"ffmpeg", "-i", videoPath, "-vf",
                String.format(Locale.CHINA, "scale=%s:%s", outputWidth, outputHeight), outputPath};
        // The joined string is used only for the log line; ffmpeg receives the array itself.
        StringBuilder builder = new StringBuilder();
        for (String part : cmdArray) {
            builder.append(part);
            builder.append(" ");
        }
        String command = builder.toString();
        AppLog.info(new StringBuilder("执行 FFmpeg 命令行：[").append(command.trim()).append(']').toString());
        FFmpegCommand.cancel();
        FFmpegCommand.runCmd(cmdArray, new CompressCallback(activity, outputFile, callback, outputPath));
    }
}
