package app.player.action;

/**
 * Hands one value to a callback, such as an error to the player's error handler.
 */
public interface ValueCallback {
    void accept(Object value);
}
