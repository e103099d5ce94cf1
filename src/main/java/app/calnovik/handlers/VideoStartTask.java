/*
 * Starts playback of the given path in the play activity's video view, registering the activity as
 * info, error and prepared listener. start is called last, after the path and all three listeners
 * are in place.
 */
package app.calnovik.handlers;

import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

public final class VideoStartTask implements Runnable {
    public final CalnoVikPlayActivity activity;
    public final String videoPath;

    public VideoStartTask(CalnoVikPlayActivity activity, String videoPath) {
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public final void run() {
        this.activity.videoView.setVideoPath(this.videoPath);
        this.activity.videoView.setOnInfoListener(this.activity);
        this.activity.videoView.setOnErrorListener(this.activity);
        this.activity.videoView.setOnPreparedListener(this.activity);
        this.activity.videoView.start();
    }
}
