/*
 * Refreshes the fast-forward and rewind overlay for a target position. It shows the indicator,
 * writes the current and total time text, and sets the progress bar as a percentage of the
 * duration. It then flips the direction icon by comparing the position with the activity's
 * lastPosition, which it updates.
 */
package app.picture.permission;

import android.view.View;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.ui.VideoPlayActivity;
import com.fentedex.baselib.utils.AppInfo;

public final class VideoProgressUpdateRunnable implements Runnable {
    public final VideoPlayActivity activity;
    public final long position;

    public VideoProgressUpdateRunnable(VideoPlayActivity activity, long position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // 显示快进/快退指示器
        View indicator = activity.fastProgressContainer;
        if (indicator != null) {
            indicator.setVisibility(View.VISIBLE);
        }

        // 计算播放时间
        int duration = activity.videoView.getDuration();
        String currentTime = AppInfo.formatDuration(position);
        String totalTime = AppInfo.formatDuration(duration);
        activity.progressText.setText(activity.getString(R.string.format_current_char_total_video_duration, currentTime, totalTime));

        // 更新进度条
        float playedDuration = (float) position / duration;
        AppLog.debug("devliu 快进/快退进度 playedDuration = " + position);
        AppLog.debug("devliu 快进/快退进度 totalDuration = " + duration);
        AppLog.debug("devliu 快进/快退进度 ratio = " + playedDuration);
        float percent = playedDuration;
        AppLog.debug("devliu 快进/快退进度 = " + percent);

        activity.progressBar.setProgress((int) (percent * 100.0f));

        // 根据快进/快退方向设置图标
        long lastPosition = activity.lastPosition;
        // An equal position keeps both the current icon and lastPosition. A position below the
        // previous one means rewinding; a higher one means forwarding.
        if (position != lastPosition) {
            if (lastPosition > position) {
                // 快退
                activity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_back);
            } else {
                // 快进
                activity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_forward);
            }
            activity.lastPosition = position;
        }
    }
}
