package app.player.action;

import androidx.media3.common.FlagSet;

/**
 * The player's listener events: an action runs once for each registered listener, and the
 * tracks listener runs after an iteration with the flags of the events that were sent.
 */
public final class ActionQueue {

    public interface Action {
        void invoke(Object listener);
    }

    public interface TracksListener {
        void onTracksChanged(Object listener, FlagSet flags);
    }
}
