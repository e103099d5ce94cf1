package control;

import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

/**
 * Pushes the current playback position to the seek bar every 10 ms.
 */
public final class ProgressRunnable implements Runnable {
    public final CalleDorPlayActivity activity;

    public ProgressRunnable(CalleDorPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentPosition = this.activity.videoView.getCurrentPosition();
        this.activity.seekBar.updateProgress(currentPosition);
        // The task reschedules itself, so polling only stops once it is removed from the handler.
        this.activity.handler.postDelayed(this, 10L);
    }
}
