/*
 * A queued action whose move value picks the listener callback: 0 calls onStartCheck, and any
 * other value, such as 1 or -1, calls onCancel.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerNavigationAction implements ActionQueue.Action {
    public final int kind;

    public PlayerNavigationAction(PlayerListener.PlayerListenerCallback callback, int move) {
        this.kind = move;
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                ((PlayerListener)listener).onStartCheck();
                break;
            default:
                ((PlayerListener)listener).onCancel();
        }

    }
}
