/*
 * Starts playback of a file path in the video player, registering the activity for info, error and
 * prepared callbacks.
 */
package app.activity.listeners;

import com.fentedex.onetapaicameraplus.ui.AiVideoPlayActivity;

public final class VideoPathPlayer implements Runnable {
    public final AiVideoPlayActivity activity;
    public final String path;

    public VideoPathPlayer(AiVideoPlayActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.videoView.setVideoPath(path);
        activity.videoView.setOnInfoListener(activity);
        activity.videoView.setOnErrorListener(activity);
        activity.videoView.setOnPreparedListener(activity);
        // Calling start before preparation only records the intent to play; VideoView begins
        // playing once it is prepared.
        activity.videoView.start();
    }
}
