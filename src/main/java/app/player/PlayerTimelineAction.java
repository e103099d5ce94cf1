/*
 * A queued action created with a timeline and a node index; invoke casts its argument to
 * PlayerListener and calls onTimeline.
 */
package app.player;

import androidx.media3.common.Timeline;
import app.player.action.ActionQueue;

public final class PlayerTimelineAction implements ActionQueue.Action {
    public PlayerTimelineAction(PlayerListener.PlayerListenerCallback callback, Timeline timeline, int nodeIndex) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener)listener).onTimeline();
    }
}
