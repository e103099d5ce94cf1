/*
 * A queued action whose invoke casts its argument to PlayerListener and calls onVolume; a
 * non-listener argument throws ClassCastException.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerVolumeAction implements ActionQueue.Action {
    public PlayerVolumeAction(PlayerListener.PlayerListenerCallback callback, float percent) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onVolume();
    }
}
