// Stand-in for FFmpegCommand's callback interface (com.coder.ffmpeg, not served here): the members
// the app implements.
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {
    void onStart();

    void onProgress(int progress, long pts);

    void onComplete();

    void onError(int errorCode, String errorMsg);

    void onCancel();
}
