/*
 * Runs when a PopCornerVideoPreview's player is prepared. It marks the player prepared, starts
 * playback if a surface has already requested it, and hides the cover image 200 ms later.
 */
package app.popup.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.pop.PopCornerVideoPreview;

import java.util.Timer;
import java.util.TimerTask;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PopCornerVideoPreview preview;

    public VideoPreparedListener(PopCornerVideoPreview popCornerVideoPreview) {
        preview = popCornerVideoPreview;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        AppLog.debug("wdc initVideoListener_mediaPlayer_onPrepared");
        // Together with VideoTextureListener, this means whichever comes second, preparation or
        // surface availability, starts playback.
        preview.isPrepared = true;
        if (!mediaPlayer.isPlaying() && preview.autoPlay) {
            mediaPlayer.start();
        }
        // The TimerTask runs on the timer's own thread, so it cancels the timer to end that thread
        // and posts the view change to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preview.coverImage.setVisibility(View.GONE);
                    }
                });
            }
        }, 200);
    }
}
