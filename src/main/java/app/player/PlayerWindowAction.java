/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onWindowSwitch; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerWindowAction implements ActionQueue.Action {
    public PlayerWindowAction(PlayerListener.PlayerListenerCallback callback, boolean shuffle) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onWindowSwitch();
    }
}
