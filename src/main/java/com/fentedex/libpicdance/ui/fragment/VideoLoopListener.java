/*
 * Restarts the upload fragment's preview VideoView each time playback completes, so the preview
 * loops; it reaches the view through the fragment's binding.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final CalleDorUploadFragment fragment;
    public VideoLoopListener(CalleDorUploadFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        ((VideoView) fragment.binding.videoViewFunc).start();
    }
}
