/*
 * One Runnable type serves two jobs, chosen by which constructor builds it. Mode 0 extracts the
 * audio track of a media file into outputPath with FFmpeg and reports through
 * ExtractAudioCallback. Mode 1 sizes a history item's frame and container for an image URL, then
 * loads that URL into its image view. The fields are plain Objects shared by both modes, and run
 * casts them back according to mode, so they must come from the matching constructor.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imagecheck.DrawHistoryAdapter;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiMpClipCornerImageView;

import java.io.File;


public final class RunnableTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object holder;
    public final String path;
    public final Object extra;
    public final KeyEvent.Callback view;

    @Override
    public final void run() {
        // Every mode other than 0 takes the image branch.
        switch (mode) {
            case 0:
                VideoCacheManager extractor = (VideoCacheManager) this.target;
                String outputPath = this.path;
                String path = (String) this.extra;
                Activity activity = (Activity) this.view;
                MediaFileUtils.PathCallback callback = (MediaFileUtils.PathCallback) this.holder;
                File outputFile = new File(outputPath);
                /*
                 * 先判断文件是否存在，如果存在那么删除
                 */
                if (outputFile.exists()) {
                    AppLog.log("音频文件存在，立即删除 = " + outputFile.delete());
                }
                // Equivalent to "ffmpeg -i <path> -q:a 0 -map a <outputPath>". "-map a" keeps only
                // the audio streams, and "-q:a 0" asks for the highest variable audio quality. The
                // output format follows the extension of outputPath.
                String[] command = new String[8];
                command[0] = "ffmpeg";
                command[1] = "-i";
                command[2] = path;
                command[3] = "-q:a";
                command[4] = "0";
                command[5] = "-map";
                command[6] = "a";
                command[7] = outputPath;

                // The joined string is used only for the log. runCmd receives the array, so a path
                // containing spaces stays one argument.
                StringBuilder commandBuilder = new StringBuilder();
                for (String part : command) {
                    commandBuilder.append(part).append(" ");
                }
                String fullCommand = commandBuilder.toString();
                AppLog.log(new StringBuilder("执行 FFmpeg 命令行：[").append(fullCommand.trim()).append("]").toString());
                FFmpegCommand.runCmd(command, new ExtractAudioCallback(activity, outputFile, callback, outputPath));
                return;
            default:
                DrawHistoryAdapter adapter = (DrawHistoryAdapter) this.target;
                FrameLayout fl = (FrameLayout) this.extra;
                String url = this.path;
                ConstraintLayout cl = (ConstraintLayout) this.view;
                AiMpClipCornerImageView iv = (AiMpClipCornerImageView) this.holder;
                // The frame and the container are both sized from the same URL before the image
                // load starts.
                adapter.adjustLayoutSize(fl, url);
                adapter.adjustLayoutSize(cl, url);
                iv.setImageGlide(url);
        }
    }

    public RunnableTask(DrawHistoryAdapter adapter, FrameLayout fl, String url, ConstraintLayout cl, AiMpClipCornerImageView iv) {
        mode = 1;
        target = adapter;
        extra = fl;
        path = url;
        view = cl;
        holder = iv;
    }

    /**
     * Watch the order: outputPath is stored in path and the source path in extra, which is how
     * mode 0 reads them back.
     */
    public RunnableTask(VideoCacheManager extractor, String outputPath, String path, Activity activity, MediaFileUtils.PathCallback callback) {
        mode = 0;
        target = extractor;
        this.path = outputPath;
        extra = path;
        view = activity;
        holder = callback;
    }
}
