/*
 * Player.Listener that overrides nothing, so every event goes to the interface's empty default
 * methods.
 */
package app.picture.callback;

import androidx.media3.common.Player;

public final class NullPlaybackListener implements Player.Listener {
}
