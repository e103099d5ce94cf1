package app.media;

import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's state as the playback thread's updates are applied to it: the pending operation
 * count, a pending discontinuity, the masked window and position, the sources' timelines and the
 * current playback info.
 */
public final class PlayerImpl {

    /**
     * One media source of the playlist with the timeline it last reported.
     */
    public static final class SourceHolder {
        public Timeline timeline;
    }

    public final List<SourceHolder> mediaSourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public MediaPeriodInfo playbackInfo = new MediaPeriodInfo();
    public int pendingCount;
    public boolean hasPendingPosition;
    public int pendingPosition;
    public int pendingSpeed;
    public int currentWindowIndex = -1;
    public long currentPositionUs;
    public float volume = 1.0f;

    public static Tracks buildTracks(MediaPeriodInfo playbackInfo) {
        return playbackInfo.tracks;
    }

    /**
     * Makes the given playback info current. The reasons and the discontinuity position describe
     * the change for the listeners.
     */
    public final void updatePlaybackInfo(MediaPeriodInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        this.playbackInfo = playbackInfo;
    }
}
