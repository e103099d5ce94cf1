/*
 * Loops playback: when the media player finishes, it seeks back to the start and plays again.
 */
package app.popup.listener;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    final public void onCompletion(MediaPlayer mp) {
        /*循环播放*/
        mp.seekTo(0);
        mp.start();
    }
}
