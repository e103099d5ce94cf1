package app.media;

/**
 * Updates sent from the playback thread to the player.
 */
public final class PlaybackUpdates {

    /**
     * One batch: how many pending operations it acknowledges, a position discontinuity and a
     * play-when-ready change reason when it carries them, and the new playback info.
     */
    public static final class UpdateInfo {
        public MediaPeriodInfo playbackInfo;
        public int ackCount;
        public boolean hasPosition;
        public int position;
        public boolean hasSpeed;
        public int speed;
    }
}
