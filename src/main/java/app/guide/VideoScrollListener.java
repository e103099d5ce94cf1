/*
 * Controls grid playback while GuideFragment's list scrolls. Any non-idle state pauses the visible
 * items whose videos are playing, and returning to idle lets the adapter update videos for
 * whichever rows are now visible.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.GuideVideoAdapter;

import com.fentedex.baselib.mgr.AppLog;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {

    public final GuideFragment fragment;

    public VideoScrollListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        AppLog.log("abc onScrollStateChanged_newState=" + newState);

        // Idle is the only state that restarts playback, while dragging and settling both take the
        // pause branch.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.adapter.updateVisibleVideos(fragment.recyclerView);
        } else {
            RecyclerView list = fragment.recyclerView;
            // pause every visible item whose video is still playing
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every attached child is cast to GuideVideoAdapter.ViewHolder, and only videos
                // that report isPlaying are paused.
                GuideVideoAdapter.ViewHolder holder = (GuideVideoAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
                if (holder != null) {
                    BaseVideoView videoView = holder.videoView;
                    if (videoView != null && videoView.isPlaying()) {
                        holder.pauseVideo();
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {

    }
}
