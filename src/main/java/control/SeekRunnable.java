/*
 * Updates the play screen's fast-forward/rewind overlay for one seek position. It makes the
 * container visible, writes the played and total times into the format string, sets the progress
 * bar to a percentage of the video view's duration, and swaps the direction icon. The activity's
 * timestamp field is shared state: it holds the last position shown here, and run advances it
 * after each change so the next run compares against it.
 */
package control;

import android.view.View;

import com.fentedex.baselib.R;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

/**
 * Shows the fast-forward/rewind overlay of the play screen for a seek position.
 */
public final class SeekRunnable implements Runnable {
    public final CalleDorPlayActivity activity;
    public final long position;
    public final int kind;

    public SeekRunnable(CalleDorPlayActivity activity, long position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CalleDorPlayActivity playActivity = this.activity;
        long playedDuration = this.position;
        playActivity.fastProgressContainer.setVisibility(View.VISIBLE);
        int totalDuration = playActivity.videoView.getDuration();
        playActivity.progressText.setText(playActivity.getString(
                com.fentedex.libpicdance.R.string.format_current_char_total_video_duration,
                AppInfo.formatDuration(playedDuration), AppInfo.formatDuration(totalDuration)));
        // Position 30000 against duration 120000 gives 25 percent.
        float ratio = playedDuration / (float) totalDuration;
        // The percentage is truncated toward zero, so 29990 of 120000 (24.99 percent) shows 24.
        playActivity.progressBar.setProgress((int) (ratio * 100.0F));
        // Direction is judged against the last seek position: earlier means rewind.
        long lastPosition = playActivity.timestamp;
        // An unchanged position keeps both the icon and the timestamp. With timestamp 40000 and
        // position 30000, the back icon is shown and 30000 is stored.
        if (playedDuration != lastPosition) {
            if (lastPosition > playedDuration) {
                playActivity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_back);
            } else {
                playActivity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_forward);
            }
            playActivity.timestamp = playedDuration;
        }
    }
}
