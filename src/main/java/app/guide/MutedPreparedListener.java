/*
 * Prepared listener that mutes playback by setting both channel volumes to zero.
 */
package app.guide;

import android.media.MediaPlayer;

/**
 * 视频准备完成时静音
 */
public final class MutedPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setVolume(0, 0);
    }
}
