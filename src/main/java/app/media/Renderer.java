/*
 * Declares the contract a player uses to drive a renderer: enabling it with formats and a
 * SampleStream, swapping streams, rendering at a position, starting, stopping, resetting, and
 * querying state, readiness and end of stream. Because it extends PlayerMessage.Target, it also
 * receives player messages, and it nests a listener for ready and position changes.
 */
package app.media;

import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.source.SampleStream;

public interface Renderer extends androidx.media3.exoplayer.PlayerMessage.Target {
    void disable();

    void enable(OptionalFlag optionalFlag, androidx.media3.common.Format[] formats, SampleStream sampleStream, long timeUs, boolean firstFlag, boolean secondFlag, long startUs, long offsetUs);

    MediaClock getMediaClock();

    String getName();

    long getReadingPositionUs();

    FormatSupportSource getRouter();

    SampleStream getStream();

    int getState();

    int getTrackType();

    boolean hasReadStreamToEnd();

    void setIndex(int index);

    boolean isCurrentStreamFinal();

    boolean isEnded();

    boolean isReady();

    void maybeThrowStreamError();

    void render(long positionUs, long elapsedUs);

    void replaceStream(androidx.media3.common.Format[] formats, SampleStream sampleStream, long startUs, long offsetUs);

    void reset();

    void resetPosition(long positionUs);

    void setCurrentStreamFinal();

    void setPlaybackSpeed(float currentSpeed, float targetSpeed);

    void start();

    void stop();

    /**
     * Callbacks an implementation can use to report readiness and a new position in microseconds.
     */
    interface RendererListener {
        void onReady();

        void onPositionChanged(long positionUs);
    }
}
