/*
 * Updates a seek overlay for one of two player activities from a single target position. It makes
 * the overlay visible, writes "played / total" text, sets the progress bar from the played
 * fraction, and flips the direction icon by comparing against the last position the activity
 * stored. The two branches mirror each other, differing only in activity type, text view, string
 * resource and the field holding the last position. When the position changes, the run writes it
 * back into that field, so the next run compares against this seek.
 */
package app.calnovik.handlers;

import android.view.View;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

/**
 * Shows the fast-forward/rewind overlay for a seek position. Kind 0 targets
 * CalnoVikPlayActivity, any other kind AiImgVideoPlayActivity.
 */
public final class PlaybackProgressTask implements Runnable {
    /**
     * Shows the fast-forward/rewind overlay for a seek position. Kind 0 casts the activity to
     * CalnoVikPlayActivity and any other kind to AiImgVideoPlayActivity, so a mismatched pair
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as the common base class; the branch in run picks the concrete cast.
     */
    public final BaseBindActivity activity;
    /**
     * Target position, compared and divided against the video view's duration, so both must share
     * the same units.
     */
    public final long position;

    public PlaybackProgressTask(BaseBindActivity activity, long position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            CalnoVikPlayActivity playActivity = (CalnoVikPlayActivity) activity;
            long playedDuration = position;
            // The overlay layout is null-checked, but the text view, bar and icon used below are
            // not.
            if (playActivity.fastProgressLayout != null) {
                playActivity.fastProgressLayout.setVisibility(View.VISIBLE);
            }
            // If the duration is 0, the float division below yields Infinity, or NaN for position
            // 0. The int cast then turns these into Integer.MAX_VALUE or 0.
            int totalDuration = playActivity.videoView.getDuration();
            String playedText = AppInfo.formatDuration(playedDuration);
            String totalText = AppInfo.formatDuration(totalDuration);
            playActivity.timeText.setText(playActivity.getString(
                    com.fentedex.libaipicsing.R.string.format_ai_sing_current_char_total_video_duration, playedText,
                    totalText));
            // Fraction of the video reached; for example, 30000 of 120000 gives 0.25.
            float ratio = playedDuration / (float) totalDuration;
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 playedDuration = ");
            logBuilder.append(playedDuration);
            AppLog.debug(logBuilder.toString());
            logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 totalDuration = ");
            logBuilder.append(totalDuration);
            AppLog.debug(logBuilder.toString());
            logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 ratio = ");
            logBuilder.append(ratio);
            AppLog.debug(logBuilder.toString());
            logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 = ");
            logBuilder.append(ratio);
            AppLog.debug(logBuilder.toString());
            // Scaled to hundredths of the whole, and the cast truncates rather than rounds, so
            // 0.999 becomes 99 and 0.25 becomes 25.
            playActivity.progressBar.setProgress((int) (ratio * 100.0F));
            long lastPosition = playActivity.seekPosition;
            // Only a changed position touches the icon. A new position smaller than the stored one
            // shows the back icon, a larger one the forward icon, and an equal one leaves the icon
            // and field untouched.
            if (playedDuration != lastPosition) {
                if (lastPosition > playedDuration) {
                    playActivity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_back);
                } else {
                    playActivity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_forward);
                }

                // Stored so the next run compares against this seek.
                playActivity.seekPosition = playedDuration;
            }

        } else {
            // Same steps as the kind 0 branch, against this activity's own views and resources.
            AiImgVideoPlayActivity videoActivity = (AiImgVideoPlayActivity) activity;
            long playedDuration = position;
            if (videoActivity.fastProgressLayout != null) {
                videoActivity.fastProgressLayout.setVisibility(View.VISIBLE);
            }

            int totalDuration = videoActivity.videoView.getDuration();
            String playedText = AppInfo.formatDuration(playedDuration);
            String totalText = AppInfo.formatDuration(totalDuration);
            videoActivity.progressText.setText(videoActivity.getString(
                    com.fentedex.libimgvideo.R.string.format_current_char_total_video_duration, playedText, totalText));
            float ratio = playedDuration / (float) totalDuration;
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 playedDuration = ");
            logBuilder.append(playedDuration);
            AppLog.debug(logBuilder.toString());
            logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 totalDuration = ");
            logBuilder.append(totalDuration);
            AppLog.debug(logBuilder.toString());
            logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 ratio = ");
            logBuilder.append(ratio);
            AppLog.debug(logBuilder.toString());
            logBuilder = new StringBuilder();
            logBuilder.append("devxiao 快进/快退进度 = ");
            logBuilder.append(ratio);
            AppLog.debug(logBuilder.toString());
            videoActivity.progressBar.setProgress((int) (ratio * 100.0F));
            // pendingTime plays the role that seekPosition plays above.
            long lastPosition = videoActivity.pendingTime;
            if (playedDuration != lastPosition) {
                if (lastPosition > playedDuration) {
                    videoActivity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_back);
                } else {
                    videoActivity.fastStateIcon.setImageResource(R.mipmap.fullscreen_video_forward);
                }

                videoActivity.pendingTime = playedDuration;
            }
        }

    }
}
