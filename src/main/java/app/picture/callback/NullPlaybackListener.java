package app.picture.callback;

import playback.PlaybackObserver;

/**
 * Declares no members, so it compiles only while every PlaybackObserver method has a default.
 */
public final class NullPlaybackListener implements PlaybackObserver {
}
