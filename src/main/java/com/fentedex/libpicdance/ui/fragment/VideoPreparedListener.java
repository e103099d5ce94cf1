/*
 * Handles the preview video becoming ready: it hands the MediaPlayer to the fragment so the audio
 * button can control it, applies a mute chosen earlier, then after a 200 ms delay hides the cover
 * frame and shows the audio button. The delayed change runs on a Timer thread, so it is posted
 * back to the UI thread of the current activity.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.fentedex.baselib.mgr.AppContextHolder;

import java.util.Timer;
import java.util.TimerTask;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CalleDorUploadFragment fragment;
    public VideoPreparedListener(CalleDorUploadFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.mediaPlayer = mp;
        if (!fragment.audioEnabled) {
            mp.setVolume(0f, 0f);
        }

        final Timer timer = new Timer();
        long delay = 200l;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer fires once; cancelling it lets its background thread end.
                timer.cancel();
                AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((ImageView) fragment.binding.imgFuncFrame).setVisibility(View.GONE);
                        ((ImageView) fragment.binding.imgPlayAudioBtn).setVisibility(View.VISIBLE);

                    }

                });
            }
        }, delay);

    }
}
