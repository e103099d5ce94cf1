/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onSeekStart; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerSeekAction implements ActionQueue.Action {
    public PlayerSeekAction(PlayerListener.PlayerListenerCallback callback, int seekMs) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onSeekStart();
    }
}
