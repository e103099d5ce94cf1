package androidx.core.app;

import android.media.MediaPlayer;

/**
 * Outlined API 26 call: the player seeks to a position in ms given as a long.
 */
public final class i_2 {

    /**
     * Moves to the frame closest to position, not only to the nearest key frame.
     */
    public static void j(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
