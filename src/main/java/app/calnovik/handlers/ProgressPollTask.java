/*
 * Self-rescheduling loop: each run copies the video view's position into the seek bar and then
 * re-posts itself on the activity's handler. It continues until something removes it from that
 * handler.
 */
package app.calnovik.handlers;

import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

/**
 * Pushes the current playback position every 10 ms.
 */
public final class ProgressPollTask implements Runnable {
    public final CalnoVikPlayActivity activity;

    public ProgressPollTask(CalnoVikPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentPosition = this.activity.videoView.getCurrentPosition();
        this.activity.seekBar.updateProgress(currentPosition);
        this.activity.handler.postDelayed(this, 10L);
    }
}
