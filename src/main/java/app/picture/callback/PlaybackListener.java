/*
 * Callback for playback changes: playing, ended, seeking and buffering flags.
 */
package app.picture.callback;

public interface PlaybackListener {
    void onPlayingChanged(boolean isPlaying);

    void onEnded();

    void onSeekChanged(boolean seeking);

    void onBufferingChanged(boolean isBuffering);
}
