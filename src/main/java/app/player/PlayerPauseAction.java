/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onSkipNext, whatever
 * range it was constructed with.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerPauseAction implements ActionQueue.Action {
    public PlayerPauseAction(PlayerListener.PlayerListenerCallback callback, int from, long startMs, long endMs) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onSkipNext();
    }
}
