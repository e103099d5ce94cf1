package app.player.control;

/**
 * The player's control side; its error handler is handed each error the player reports.
 */
public final class PlayerController {

    public interface ErrorHandler {
        void onError(Exception error);
    }
}
