/*
 * A queued action that calls onReset, onRelease and onReplay on one listener in that order; an
 * exception in one of them stops the later calls.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerRestartAction implements ActionQueue.Action {
    public PlayerRestartAction(PlayerListener.PlayerListenerCallback callback, String tag, long startMs, long durationMs) {
    }

    @Override
    public final void invoke(Object listenerObject) {
        PlayerListener listener = (PlayerListener)listenerObject;
        listener.onReset();
        listener.onRelease();
        listener.onReplay();
    }
}
