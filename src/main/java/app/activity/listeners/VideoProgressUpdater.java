/*
 * Self-repeating task that copies the video's current position, in milliseconds, to the seek bar
 * every 10 ms.
 */
package app.activity.listeners;

import com.fentedex.onetapaicameraplus.ui.AiVideoPlayActivity;

public final class VideoProgressUpdater implements Runnable {
    public final AiVideoPlayActivity activity;

    public VideoProgressUpdater(AiVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int currentPosition = activity.videoView.getCurrentPosition();
        activity.seekBar.updateProgress(currentPosition);
        activity.videoView.getCurrentPosition();
        // Reposts itself; nothing here ends the loop, so it stops only when it is removed from the
        // handler.
        activity.handler.postDelayed(this, 10L);
    }
}
