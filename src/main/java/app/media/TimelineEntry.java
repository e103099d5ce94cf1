package app.media;

import androidx.media3.common.Timeline;

/**
 * One media source of a playlist: its uid and its current timeline.
 */
public interface TimelineEntry {
    Object getUid();

    Timeline getTimeline();
}
