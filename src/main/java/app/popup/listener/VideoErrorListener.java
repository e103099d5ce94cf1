/*
 * Logs media player errors and returns false, so the player treats the error as unhandled and
 * calls its completion listener, if one is set.
 */
package app.popup.listener;

import android.media.MediaPlayer;

import com.fentedex.baselib.mgr.AppLog;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    final public boolean onError(MediaPlayer mp, int what, int extra) {
        /*报错 就是这里了*/
        AppLog.debug("wdc initVideoListenermediaPlayer_onError");
        return false;
    }
}
