package control;

import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

/**
 * Plays a local path or url in the play screen's video view.
 */
public final class UrlPlayRunnable implements Runnable {
    public final CalleDorPlayActivity activity;
    public final String videoPath;

    public UrlPlayRunnable(CalleDorPlayActivity activity, String videoPath) {
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public final void run() {
        this.activity.videoView.setVideoPath(this.videoPath);
        // Listeners are attached before start(), so info, error and prepared events all reach the
        // activity.
        this.activity.videoView.setOnInfoListener(this.activity);
        this.activity.videoView.setOnErrorListener(this.activity);
        this.activity.videoView.setOnPreparedListener(this.activity);
        this.activity.videoView.start();
    }
}
