/*
 * Copies the playback position into the seek bar and re-posts itself on the activity's handler 10
 * ms later, so it keeps repeating until removed from that handler. Posting it twice starts two
 * loops.
 */
package app.picture.permission;

import com.fentedex.baselib.ui.VideoPlayActivity;

public final class VideoProgressPollRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public VideoProgressPollRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int currentPosition = activity.videoView.getCurrentPosition();
        // 更新进度条
        activity.seekBar.updateProgress(currentPosition);

        // 每隔10ms检查一次播放进度
        activity.handler.postDelayed(this, 10L);
    }
}
