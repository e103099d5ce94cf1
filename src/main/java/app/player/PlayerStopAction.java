/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onRefresh; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerStopAction implements ActionQueue.Action {
    public PlayerStopAction(PlayerListener.PlayerListenerCallback callback, int flag, int unused) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onRefresh();
    }
}
