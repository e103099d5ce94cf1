/*
 * A queued action for load errors: invoke casts its argument to PlayerListener and calls onError,
 * which takes no arguments.
 */
package app.player;

import app.player.action.ActionQueue;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public final class PlayerErrorAction implements ActionQueue.Action {
    public PlayerErrorAction(PlayerListener.PlayerListenerCallback callback, LoadEventInfo loadEvent, MediaLoadData data, IOException error, boolean fatal) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onError();
    }
}
