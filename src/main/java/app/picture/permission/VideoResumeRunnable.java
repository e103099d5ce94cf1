/*
 * Hides the player controls if they are currently shown. If they are already hidden it does
 * nothing, so running it more than once has no further effect.
 */
package app.picture.permission;

import com.fentedex.baselib.ui.VideoPlayActivity;

public final class VideoResumeRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public VideoResumeRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.controlsVisible) {
            activity.hideControls();
        }
    }
}
