/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onLoop; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerLoopAction implements ActionQueue.Action {
    public PlayerLoopAction(PlayerListener.PlayerListenerCallback callback, boolean repeat, int mode) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onLoop();
    }
}
