package app.player;

import app.player.action.ActionQueue;
import app.player.load.LoadEventInfo;
import app.player.load.MediaLoadData;

public final class PlayerRefreshAction implements ActionQueue.Action {
    public PlayerRefreshAction(PlayerListener.PlayerListenerCallback callback, LoadEventInfo loadEvent, MediaLoadData data) {
    }

    /**
     * Calls onRetry; a listener that is not a PlayerListener throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onRetry();
    }
}
