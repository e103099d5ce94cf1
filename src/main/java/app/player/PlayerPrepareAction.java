/*
 * A queued action that keeps the value it was given in a public field and calls onPrepare on the
 * listener when invoked.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerPrepareAction implements ActionQueue.Action {
    public final Object value;
    public PlayerPrepareAction(PlayerListener.PlayerListenerCallback callback, Object value, long unused) {
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onPrepare();
    }
}
