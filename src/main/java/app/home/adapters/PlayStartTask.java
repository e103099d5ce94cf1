/*
 * A delayed retry posted by updateVisibleVideos: when it runs, it starts the holder's player again
 * if it is still not playing, then logs the resulting state.
 */
package app.home.adapters;

import com.fentedex.baselib.mgr.AppLog;

public final class PlayStartTask implements Runnable {
    public final GuideVideoAdapter.ViewHolder holder;

    public PlayStartTask(GuideVideoAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (!holder.videoView.isPlaying()) {
            holder.videoView.start();
            String str = "wdc specaila_start_name=" + holder.nameText.getText() + ",videoUrl=" + holder.videoUrl + ",mVideoView.getCurrentPlayState()=" + holder.videoView.getCurrentPlayState();
            AppLog.log(str);
        }
    }
}
