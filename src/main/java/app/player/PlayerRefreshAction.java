/*
 * A queued action built from a load event and its media data; invoke casts its argument to
 * PlayerListener and calls onRetry.
 */
package app.player;

import app.player.action.ActionQueue;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class PlayerRefreshAction implements ActionQueue.Action {
    public PlayerRefreshAction(PlayerListener.PlayerListenerCallback callback, LoadEventInfo loadEvent, MediaLoadData data) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onRetry();
    }
}
