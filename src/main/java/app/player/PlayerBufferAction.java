/*
 * A queued action that calls onBufferState on the listener it is given, whatever values it was
 * constructed with.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerBufferAction implements ActionQueue.Action {
    public PlayerBufferAction(PlayerListener.PlayerListenerCallback callback, int volume, long transitionMs, long exchangeMs) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onBufferState();
    }
}
