package com.fentedex.onetapaicameraplus;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's media player (robolectric.properties names it for every test and the start):
 * Robolectric's, except that a clip has one end pending at a time, as on a device. Robolectric's
 * schedules a looping clip's next end twice at each end (once restarting, once after the event), so
 * a looping video's ends doubled each pass and filled the main looper within seconds.
 */
@Implements(MediaPlayer.class)
public class DeviceMediaPlayer extends ShadowMediaPlayer {
    @Override
    public void doStart() {
        for (Object playbackEvent : getMediaInfo().events.values()) {
            getHandler().removeMessages(1, playbackEvent);
        }
        super.doStart();
    }
}
