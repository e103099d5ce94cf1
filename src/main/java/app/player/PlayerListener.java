package app.player;

/**
 * Receives the player's listener events; the queued actions (ActionQueue.Action) each call one
 * or more of these on every registered listener.
 */
public interface PlayerListener {

    /**
     * The moment an event is reported for; the actions take it when built.
     */
    final class PlayerListenerCallback {
    }

    void onPlayerEvent();

    void onLoadIntent();

    void onDrawDelete();

    void onDeleteBegin();

    void onDeleteDone();

    void onDeleteAll();

    void onDataLoad();

    void onDataDone();

    void onDraw();

    void onRecordHit();

    void onRecordSave();

    void onTrackUpdate();

    void onPermissionStart();

    void onPermissionEnd();

    void onTrack();

    void onTrackInit();

    void onTrackEnd();

    void onStarted();

    void onSeekDone();

    void onFinished();

    void onBufferState();

    void onReady();

    void onPlaybackEnded();

    void onStopped();

    void onRetry();

    void onTracksUpdated();

    void onTimeline();

    void onError();

    void onWindow();

    void onStartCheck();

    void onCancel();

    void onVolume();

    void onSkipNext();

    void onLoop();

    void onPrepare();

    void onRefresh();

    void onSeekStart();

    void onInit();

    void onReset();

    void onRelease();

    void onReplay();

    void onWindowSwitch();

    void onFlag();

    void onBuffering();

    void onPrepared();

    void onSkipped();
}
