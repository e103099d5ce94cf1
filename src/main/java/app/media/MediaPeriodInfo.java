package app.media;

import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * What the player is playing at one moment: the timeline, the period in it, the requested start
 * and the current position, and the tracks picked for that period.
 */
public final class MediaPeriodInfo {
    public Timeline timeline = Timeline.EMPTY;
    public MediaSource.MediaPeriodId periodId;
    public long startPositionUs;
    public long positionUs;
    public Tracks tracks = Tracks.EMPTY;
}
