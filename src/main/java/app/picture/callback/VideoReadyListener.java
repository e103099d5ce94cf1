/*
 * Single-method callback signalling that a video is ready.
 */
package app.picture.callback;

public interface VideoReadyListener {
    void onVideoReady();
}
