/*
 * A queued action whose kind picks the listener callback: 0 calls onReady, 1 calls
 * onPlaybackEnded, and any other value calls onStopped. The target object is kept in a public
 * field.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerTrigger implements ActionQueue.Action {
    public final Object target;
    public final int kind;
    public PlayerTrigger(PlayerListener.PlayerListenerCallback callback, Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                ((PlayerListener)listener).onReady();
                break;
            case 1:
                ((PlayerListener)listener).onPlaybackEnded();
                break;
            default:
                ((PlayerListener)listener).onStopped();
        }
    }
}
