/*
 * Completion listener that restarts VideoIntroFragment's video view whenever playback ends, so the
 * intro video loops.
 */
package app.guide;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoIntroFragment fragment;
    public VideoCompletionListener(VideoIntroFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // 当视频播放结束时重新播放
        ((VideoView) fragment.binding.videoView).start();
    }
}
