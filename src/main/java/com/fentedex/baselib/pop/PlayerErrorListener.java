/*
 * Error handler for MediaPlayer that logs a debug line and reports the error as handled by
 * returning true.
 */
package com.fentedex.baselib.pop;

import android.media.MediaPlayer;

import com.fentedex.baselib.mgr.AppLog;

//如果返回true，则不调用onCompletion
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppLog.debug("wdc initVideoListenermediaPlayer_onError");
        return true;
    }
}
