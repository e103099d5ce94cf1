package app.player;

import androidx.media3.common.k_2;
import app.player.action.ActionQueue;

public final class PlayerTimelineAction implements ActionQueue.Action {
    public PlayerTimelineAction(PlayerListener.PlayerListenerCallback callback, k_2 timeline, int nodeIndex) {
    }

    /**
     * Calls onTimeline once; the listener must be a PlayerListener.
     */
    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onTimeline();
    }
}
