/*
 * A queued action whose type value picks the callback: 0 calls onTrack, 1 calls onTrackInit, and
 * any other value calls onTrackEnd.
 */
package app.player;

import app.player.action.ActionQueue;

public final class PlayerTrackAction implements ActionQueue.Action {
    /**
     * Copied from the type argument and read only by invoke.
     */
    public final int kind;
    public PlayerTrackAction(PlayerListener.PlayerListenerCallback callback, int type) {
        this.kind = type;
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                ((PlayerListener)listener).onTrack();
                break;
            case 1:
                ((PlayerListener)listener).onTrackInit();
                break;
            default:
                ((PlayerListener)listener).onTrackEnd();
        }

    }
}
