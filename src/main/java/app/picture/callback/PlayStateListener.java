/*
 * Callback for player state: loading changes, a reset, and prepared with a has-video flag.
 */
package app.picture.callback;

public interface PlayStateListener {
    void onLoadingChanged(boolean isLoading);

    void onReset();

    void onPrepared(boolean hasVideo);
}
