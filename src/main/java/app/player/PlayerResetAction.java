/*
 * A queued action whose kind picks the callbacks: 0 calls onBuffering and then onPrepared on the
 * same listener, and any other kind calls onSkipped. The target is kept in a public field.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerResetAction implements ActionQueue.Action {
    public final Object target;
    public final int kind;
    public PlayerResetAction(PlayerListener.PlayerListenerCallback callback, Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listenerObject) {
        switch(this.kind) {
            case 0:
                PlayerListener listener = (PlayerListener)listenerObject;
                listener.onBuffering();
                listener.onPrepared();
                break;
            default:
                ((PlayerListener)listenerObject).onSkipped();
        }

    }
}
