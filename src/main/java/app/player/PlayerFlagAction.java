/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onFlag; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerFlagAction implements ActionQueue.Action {
    public PlayerFlagAction(PlayerListener.PlayerListenerCallback callback, boolean confirm, int followup) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onFlag();
    }
}
