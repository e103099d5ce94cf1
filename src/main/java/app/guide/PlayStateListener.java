/*
 * Keeps GuideFragment's play icon in step with the main video: hidden while playing and shown for
 * every other play state except paused, which leaves the icon as it was, so a pause right after
 * playing keeps it hidden.
 */
package app.guide;

import android.view.View;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class PlayStateListener implements BaseVideoView.OnStateChangeListener {

    public final GuideFragment fragment;

    public PlayStateListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            fragment.binding.playIcon.setVisibility(View.GONE);
        } else if (playState != VideoView.STATE_PAUSED) {
            fragment.binding.playIcon.setVisibility(View.VISIBLE);
        }
    }
}
