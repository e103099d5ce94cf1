// Stand-in for FFmpegCommand (com.coder.ffmpeg, not served here): only the calls the app makes.
// The library runs a command on its native ffmpeg, which does not load here, so every command
// ends in onError and nothing is written.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

public final class FFmpegCommand {
    private FFmpegCommand() {
    }

    public static void runCmd(String[] cmd, IFFmpegCallBack callBack) {
        if (callBack == null) return;
        callBack.onStart();
        callBack.onError(-1, "ffmpeg is not available");
    }

    /** No command is ever left running, so there is nothing to cancel. */
    public static void cancel() {
    }
}
