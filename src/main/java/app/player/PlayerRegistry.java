package app.player;

import android.util.SparseArray;

/**
 * Keeps, per event flag, the moment the event was last reported; TrackSelectionListener reads it
 * when the tracks listener runs.
 */
public final class PlayerRegistry {
    public final SparseArray<PlayerListener.PlayerListenerCallback> callbacks = new SparseArray<>();
}
