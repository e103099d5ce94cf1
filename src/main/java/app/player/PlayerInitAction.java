/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onInit; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerInitAction implements ActionQueue.Action {
    public PlayerInitAction(PlayerListener.PlayerListenerCallback callback, boolean autoPlay) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onInit();
    }
}
