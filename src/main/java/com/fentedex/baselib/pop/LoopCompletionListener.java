/*
 * Restarts the same MediaPlayer whenever playback completes, so a video loops without end.
 */
package com.fentedex.baselib.pop;

import android.media.MediaPlayer;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
