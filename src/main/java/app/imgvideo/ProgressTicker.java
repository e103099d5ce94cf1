/*
 * Reads the video view's current position, passes it to the seek bar, and reposts itself on the
 * activity's handler 10 ms later, so it repeats until removed from that handler.
 */
package app.imgvideo;

import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

public final class ProgressTicker implements Runnable {
    public final AiImgVideoPlayActivity activity;

    public ProgressTicker(AiImgVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int currentPosition = this.activity.videoView.getCurrentPosition();
        this.activity.seekBar.updateProgress(currentPosition);
        this.activity.handler.postDelayed(this, 10L);
    }
}
